package unnamed;

import com.google.zxing.LuminanceSource;

/**
 * A LuminanceSource over an array of YUV data, cropped to a rectangle and
 * optionally mirrored horizontally.
 */
public final class CroppedYuvLuminanceSource extends LuminanceSource {

	/**
	 * Read as one byte per pixel, row-major with a stride of dataWidth, so only the leading
	 * luminance plane is used.
	 */
	public final byte[] data;
	public final int dataWidth;
	public final int dataHeight;
	public final int left;
	public final int top;

	public CroppedYuvLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight, int left, int top,
			int width, int height, boolean reverseHorizontal) {
		super(width, height);

		// Only the far edges are checked: dataWidth 640, left 600 and width 50 give 650 > 640,
		// which throws.
		if (left + width > dataWidth || top + height > dataHeight) {
			throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
		}

		this.data = yuvData;
		this.dataWidth = dataWidth;
		this.dataHeight = dataHeight;
		this.left = left;
		this.top = top;
		if (reverseHorizontal) {// 是否按照水平反向布局
			// Reverses each cropped row in place inside yuvData, so the caller's array is
			// modified.
			rotateCounterClockwise(width, height);
		}
	}

	@Override
	public byte[] getMatrix() {
		int width = getWidth();
		int height = getHeight();

		// If the caller asks for the entire underlying image, save the copy and
		// give them the original data.
		if (width == dataWidth && height == dataHeight) {
			// This is the backing array itself, so writes to it change this source.
			return data;
		}

		int area = width * height;
		byte[] matrix = new byte[area];
		// For example, top 10, dataWidth 640 and left 20 give an offset of 6420.
		int inputOffset = top * dataWidth + left;

		// If the width matches the full width of the underlying data, perform a
		// single copy.
		if (width == dataWidth) {
			// Width equal to dataWidth forces left to 0, so the cropped rows are contiguous.
			System.arraycopy(data, inputOffset, matrix, 0, area);
			return matrix;
		}

		// Otherwise copy one cropped row at a time.
		for (int y = 0; y < height; y++) {
			int outputOffset = y * width;
			System.arraycopy(data, inputOffset, matrix, outputOffset, width);
			inputOffset += dataWidth;
		}
		return matrix;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		if (y < 0 || y >= getHeight()) {
			throw new IllegalArgumentException("Requested row is outside the image: " + y);
		}
		int width = getWidth();
		// A row buffer that is long enough is reused; only its first width bytes are filled.
		if (row == null || row.length < width) {
			row = new byte[width];
		}
		int offset = (y + top) * dataWidth + left;
		System.arraycopy(data, offset, row, 0, width);
		return row;
	}

	/**
	 * Called for 水平翻转 reverseHorizontal
	 */
	public final void rotateCounterClockwise(int width, int height) {
		byte[] pixels = this.data;
        int cols = this.dataWidth;
        int rowStart = this.top * cols + this.left;

        for (int y = 0; y < height; ++y) {
            // For width 5, positions 0 and 4 and positions 1 and 3 are swapped, and the center
            // byte stays put.
            int middle = rowStart + width / 2;
            int x = rowStart;
            for (int x2 = rowStart + width - 1; x < middle; --x2) {
                byte temp = pixels[x];
                pixels[x] = pixels[x2];
                pixels[x2] = temp;
                ++x;
            }
            rowStart += cols;
        }
	}

}
