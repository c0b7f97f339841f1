/*
 * Converts an InputImage's pixels into one ByteBuffer in NV21 order: full-resolution luma followed
 * by interleaved V,U chroma bytes at half resolution. The instance method OooO00o chooses a path
 * by image format. YV12 buffers go through OooO0OO, and YUV_420_888 planes go through OooO0Oo,
 * which falls back to OooO0o0 for each plane. NV21 buffers are passed through or copied to the
 * heap, and bitmap-backed images are converted pixel by pixel. The static helpers keep no state,
 * and OooO0O0 hands out one shared instance.
 */
package com.google.mlkit.vision.common.internal;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RequiresApi;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;

/**
 * Utility class for converting between different image formats.
 */
public class OooO00o {

  public static final OooO00o OooO00o = new OooO00o();

  @RecentlyNonNull
  public static OooO00o OooO0O0() {
    return OooO00o;
  }

  @RequiresApi(api = 19)
  public static final ByteBuffer OooO0Oo(Image.Plane[] planes, int width, int height) {

    // Luma takes width*height bytes and each chroma plane width*height/4, so a 4x4 image needs 16
    // + 2*4 = 24 bytes.
    byte[] outputBytes = new byte[width * height + 2 * (width * height / 4)];

    ByteBuffer uBuf = planes[1].getBuffer(), vBuf = planes[2].getBuffer();
    int vPos = vBuf.position(), uLim = uBuf.limit();
    // Moving V's start forward by one and U's end back by one lines the two buffers up, so
    // compareTo can test whether they hold the same bytes; the position and limit are put back
    // right after the check.
    vBuf.position(vPos + 1);
    uBuf.limit(uLim - 1);

    // The chroma planes are already interleaved as VU when the V buffer, shifted by one,
    // matches the U buffer.
    final boolean isNv21 = vBuf.remaining() == (2 * width * height) / 4 - 2 && vBuf.compareTo(uBuf) == 0;
    vBuf.position(vPos);
    uBuf.limit(uLim);

    if (isNv21) {
      // This path copies Y, then the whole U buffer starting at width*height+1, then the single V
      // byte just before it at width*height, which yields V,U,V,U order.
      planes[0].getBuffer().get(outputBytes, 0, width * height);
      planes[1].getBuffer().get(outputBytes, width * height + 1, (2 * width * height) / 4 - 1);
      planes[2].getBuffer().get(outputBytes, width * height, 1);
    } else {
      // Otherwise each plane is scattered on its own: luma into every byte, U into the odd slots
      // and V into the even slots after the luma block.
      OooO0o0(planes[0], width, height, outputBytes, 0, 1);
      OooO0o0(planes[1], width, height, outputBytes, width * height + 1, 2);
      OooO0o0(planes[2], width, height, outputBytes, width * height, 2);
    }

    return ByteBuffer.wrap(outputBytes);
  }

  @TargetApi(19)
  public static final void OooO0o0(Image.Plane plane, int width, int height, byte[] data, int offset, int pixelSize) {

    ByteBuffer buffer = plane.getBuffer();
    buffer.rewind();
    // The row count is the buffer length divided by the row stride, rounded up because the last
    // row may lack trailing padding; for example, limit 153599 with stride 640 gives 240 rows.
    int numRow = (buffer.limit() + plane.getRowStride() - 1) / plane.getRowStride();
    if (numRow == 0) return;

    // The column count is the width divided by the vertical subsampling factor: height 480 with
    // 240 rows gives a factor of 2, so width 640 yields 320 samples per row, while luma rows use
    // the full width.
    int numCol = width / (height / numRow);
    int rowStart = 0;
    for (int row = 0; row < numRow; row++) {
      int colStart = rowStart;
      for (int col = 0; col < numCol; col++) {
        // The absolute get reads by index and leaves the buffer position alone; pixelStride skips
        // the bytes between samples and pixelSize spaces out the writes.
        data[offset] = buffer.get(colStart);
        offset += pixelSize;
        colStart += plane.getPixelStride();
      }
      rowStart += plane.getRowStride();
    }
  }

  @RecentlyNonNull
  public static ByteBuffer OooO0OO(@RecentlyNonNull ByteBuffer inputByteBuffer, boolean useHeapBuffer) {
    inputByteBuffer.rewind();

    int limitAll = inputByteBuffer.limit();
    // The input is read as YV12 of 1.5*width*height bytes, so one sixth of it is a quarter of the
    // luma size: luma is 4*limitPad bytes and each chroma plane is limitPad bytes.
    int limitPad = limitAll / 6;

    ByteBuffer dst;
    if (useHeapBuffer) {
      dst = ByteBuffer.allocate(limitAll);
    } else {
      dst = ByteBuffer.allocateDirect(limitAll);
    }

    int i = 0;
    while (i < limitPad * 4) {
      dst.put(i, inputByteBuffer.get(i));
      ++i;
    }

    // Interleave the two chroma planes that follow the luma plane.
    i = 0;
    while (i < limitPad * 2) {
      // Even i reads the first chroma plane at i/2 and odd i reads the second plane at i/2 +
      // limitPad; for limit 24, limitPad is 4 and dst[16..19] becomes src[16], src[20], src[17],
      // src[21].
      dst.put(limitPad * 4 + i, inputByteBuffer.get(limitPad * 4 + i / 2 + (i % 2) * limitPad));
      ++i;
    }

    return dst;
  }

  /**
   * Converts an {@link InputImage} to a {@link ByteBuffer}.
   */
  @NonNull
  public ByteBuffer OooO00o(@RecentlyNonNull InputImage pbImage, boolean useHeapBuffer)
      throws MlKitException {
    ByteBuffer processingByteBuffer;

    int formatCode = pbImage.getFormat();
    switch(formatCode) {
        case ImageFormat.YV12:
            // Separate Y, V and U planes are reordered so that the chroma bytes are interleaved.
            processingByteBuffer = OooO0OO(Preconditions.checkNotNull(
                pbImage.getByteBuffer()), useHeapBuffer);
            break;
        case ImageFormat.YUV_420_888:
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // YUV_420_888 planes come from the Image API, which needs API 19, so older devices
                // get error code 13.
                throw new MlKitException("Unsupported image format", 13);
            } else {
                Image.Plane[] planes = Preconditions.checkNotNull(pbImage.getPlanes());
                processingByteBuffer =
                        OooO0Oo(planes, pbImage.getWidth(), pbImage.getHeight());
            }
            break;
        case ImageFormat.NV21:
            if (useHeapBuffer) {
                processingByteBuffer = Preconditions.checkNotNull(pbImage.getByteBuffer());
                // A direct buffer has no backing array, so its bytes are copied into a
                // heap-wrapped array to honour useHeapBuffer.
                if (!processingByteBuffer.hasArray()) {
                    processingByteBuffer.rewind();
                    byte[] bytes = new byte[processingByteBuffer.limit()];
                    processingByteBuffer.get(bytes);
                    processingByteBuffer = ByteBuffer.wrap(bytes);
                }
            } else {
                processingByteBuffer = Preconditions.checkNotNull(pbImage.getByteBuffer());
            }
            break;
        case -1:
            // Format -1 marks a bitmap-backed image, which this branch converts to NV21.
            Bitmap bitmap = Preconditions.checkNotNull(pbImage.getBitmapInternal());

            // Converting into NV21.
            int inputWidth = bitmap.getWidth();
            int inputHeight = bitmap.getHeight();
            int[] pixels = new int[inputWidth * inputHeight];
            bitmap.getPixels(pixels, 0, inputWidth, 0, 0, inputWidth, inputHeight);

            int outputYSize = inputWidth * inputHeight;
            // Chroma dimensions round up so that odd sizes still fit; a 3x3 bitmap needs 9 + 2*2*2
            // = 17 bytes.
            int outputSize =
                    outputYSize
                            + (2 * (int) Math.ceil(inputHeight / 2.0) * (int) Math.ceil(inputWidth / 2.0));
            if (useHeapBuffer) {
                processingByteBuffer = ByteBuffer.allocate(outputSize);
            } else {
                processingByteBuffer = ByteBuffer.allocateDirect(outputSize);
            }

            int yIndex = 0;
            int argbIndex = 0;
            int uvIndex = outputYSize;
            for (int j = 0; j < inputHeight; j++) {
                for (int i = 0; i < inputWidth; i++) {
                    // Only the RGB bytes of each pixel are read, so alpha is ignored.
                    int r = (pixels[argbIndex] >> 16) & 0xff;
                    int g = (pixels[argbIndex] >> 8) & 0xff;
                    int b = pixels[argbIndex] & 0xff;

                    // The coefficients are fixed-point, scaled by 256 with +128 for rounding; for
                    // white (255,255,255), y = ((220*255 + 128) >> 8) + 16 = 235 and u = v = 128.
                    int y = (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                    int u = (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    int v = (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    // Math.min clamps only the upper bound before the byte cast.
                    processingByteBuffer.put(yIndex++, (byte) Math.min(255, y));
                    // One V,U pair is written per pixel on an even row whose argbIndex is even,
                    // with V first as NV21 requires.
                    if (j % 2 == 0 && argbIndex % 2 == 0) {
                        processingByteBuffer.put(uvIndex++, (byte) Math.min(255, v));
                        processingByteBuffer.put(uvIndex++, (byte) Math.min(255, u));
                    }
                    argbIndex++;
                }
            }
            break;
        default:
            throw new MlKitException(
                    "Unsupported image format",
                    13);
    }
    return processingByteBuffer;
  }
}
