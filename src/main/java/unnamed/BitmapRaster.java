/*
 * Abstract raster of fixed width and height whose subclasses supply the backing buffer and each
 * row. toString renders the raster as text by asking fillRow for one row of width bytes at a time.
 */
package unnamed;

public abstract class BitmapRaster {

    public final int width;

    public final int height;

    public BitmapRaster(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return this.width;
    }

    public abstract byte[] getBuffer();

    public abstract byte[] fillRow(int y, byte[] row);

    public final int getHeight() {
        return this.height;
    }

    @Override
    public final String toString() {
        char c1 = 192;
        char c2 = 128;
        char c3 = 64;
        byte[] row = new byte[this.width];
        StringBuilder sb = new StringBuilder(this.height * (this.width + 1));

        for (int y = 0; y < this.height; y++) {
            // The returned array is reused as the buffer for the next row, so fillRow may fill the
            // given array or hand back another.
            row = this.fillRow(y, row);
            int x = 0;
            for (int w = this.width; x < w; x++) {
                int pixel = row[x] & 0xFF;
                // Each byte is read as 0..255, and darker values get denser glyphs: below 64 '#',
                // below 128 '+', below 192 '.', else a space; e.g. 100 gives '+'.
                char c = pixel < c3 ? '#' : pixel < c2 ? '+' : pixel < c1 ? '.' : ' ';
                sb.append(c);
            }
            sb.append('\n');
        }

        return sb.toString();
    }
}
