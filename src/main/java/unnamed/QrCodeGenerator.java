/*
 * Produces bitmaps in two ways. It encodes text as a QR code with ZXing and paints each module
 * into an ARGB_8888 bitmap, and it decodes base64, optionally behind a JPEG data-URI prefix, into
 * a bitmap. createQrBitmap supplies the defaults: UTF-8, error correction level H, margin 1, and
 * opaque black on opaque white. Empty content, negative sizes, WriterException and any Throwable
 * during base64 decoding all yield null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import kotlin.text.StringsKt;

public final class QrCodeGenerator {

    public static final QrCodeGenerator instance;

    public QrCodeGenerator() {
    }

    public final Bitmap createQrBitmap(String content, int width, int height) {
        // ViewCompat.MEASURED_STATE_MASK is 0xFF000000, opaque black, and -1 is 0xFFFFFFFF, opaque
        // white.
        return encodeQrBitmap(content, width, height, "UTF-8", "H", "1", ViewCompat.MEASURED_STATE_MASK, -1);
    }

    public final Bitmap encodeQrBitmap(String content, int width, int height, String charset, String errorCorrection, String margin, @ColorInt int foregroundColor, @ColorInt int backgroundColor) {
        if (android.text.TextUtils.isEmpty(content)) {
            return null;
        } else if (width >= 0 && height >= 0) {
            // 配置参数
            try {
                // Each hint is added only when its string is non-empty, so ZXing's own default
                // applies when a hint is left out.
                java.util.Hashtable hints = new java.util.Hashtable();
                // 设置字符编码
                if (!android.text.TextUtils.isEmpty(charset)) {
                    hints.put(EncodeHintType.CHARACTER_SET, charset);
                }
                // 设置容错级别
                if (!android.text.TextUtils.isEmpty(errorCorrection)) {
                    hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
                }
                // 设置空白边距的宽度
                if (!android.text.TextUtils.isEmpty(margin)) {
                    hints.put(EncodeHintType.MARGIN, margin);
                }
                // 生成二维码矩阵信息
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
                // 定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
                int[] pixels = new int[width * height];

                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // Pixels are stored row-major at y*width+x to match the stride passed to
                        // setPixels. For example, with width 200, point (3,2) lands at index 403.
                        if (matrix.get(x, y)) {
                            // 记录黑块信息
                            pixels[y * width + x] = foregroundColor;
                        } else {
                            pixels[y * width + x] = backgroundColor;
                        }
                    }
                }

                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

                return bitmap;


            } catch (WriterException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    public final android.graphics.Bitmap decodeBase64Bitmap(String base64) {
        String substringAfterComma;
        // Splitting on the prefix yields an empty string followed by the payload, so index 1 is
        // the payload. Only the JPEG prefix is stripped, and any other input is decoded whole.
        if (StringUtils2.startsWith(base64, "data:image/jpeg;base64,", false, 2, null)) {
            substringAfterComma = StringsKt.split(base64, new String[]{"data:image/jpeg;base64,"}, false, 0).get(1);
        } else {
            substringAfterComma = base64;
        }
        try {
            byte bytes[] = android.util.Base64.decode(substringAfterComma, android.util.Base64.DEFAULT);
            new StringBuilder().append("DecodeResult:").append(bytes != null ? Integer.valueOf(bytes.length) : null);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Throwable th) {
            return null;
        }
    }

    static {
        instance = new QrCodeGenerator();
    }

}
