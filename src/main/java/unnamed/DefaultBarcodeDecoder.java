/*
 * A shared singleton that turns a camera preview frame into a DecodeResult. cropOf maps the finder
 * rectangle into frame coordinates, and one shared MultiFormatReader decodes that crop. For frames
 * shown turned an odd number of quarters, the decoder retries on a copy made by turned. The work
 * runs inside Observable.fromCallable, so nothing happens until the caller subscribes, on whatever
 * scheduler it chooses.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.youzan.zxing.MultiFormatReader;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.youzan.scan.ScanSource;

import rx.Observable;

/**
 * The ZXing decoder of the scan hub: it reads the luminance plane of a preview frame inside the
 * finder's rectangle (mapped from view to frame coordinates) with the tree's MultiFormatReader.
 * A frame with no code in it gives a result that is not successful. A frame shown turned a quarter is
 * read as it is shown too, so a bar code held across the screen is found.
 */
public final class DefaultBarcodeDecoder extends ScanResult3 {
    public static final DefaultBarcodeDecoder instance = new DefaultBarcodeDecoder();

    public final MultiFormatReader reader = new MultiFormatReader();

    public static DefaultBarcodeDecoder getInstance() {
        return instance;
    }

    @Override
    public Observable<DecodeResult> decode(byte[] data, Point size, Point viewSize, int orientation, Rect previewRect, int displayRotation) {
        return Observable.fromCallable(() -> {
            Rect crop = cropOf(size, viewSize, orientation, previewRect);
            DecodeResult result = new DecodeResult();
            result.setSource(ScanSource.ZXING);
            CroppedYuvLuminanceSource source = new CroppedYuvLuminanceSource(data, size.x, size.y,
                    crop.left, crop.top, crop.width(), crop.height(), false);
            try {
                Result decoded;
                // The one reader is shared by every frame, so the lock keeps two decodes from
                // using it at once.
                synchronized (reader) {
                    try {
                        decoded = reader.decodeWithoutHints(new BinaryBitmap(new HybridBinarizer(source)));
                    } catch (ReaderException flat) {
                        // Even orientations rethrow at once; odd ones, including negative ones
                        // such as -1, get one retry on the turned copy.
                        if (orientation % 2 == 0) {
                            throw flat;
                        }
                        // shown turned a quarter: a bar code held across the screen runs down the frame
                        decoded = reader.decodeWithoutHints(new BinaryBitmap(new HybridBinarizer(turned(source))));
                    }
                }
                result.setContent(decoded.getText());
                result.setFormat(decoded.getBarcodeFormat().name());
                result.setPoints(decoded.getResultPoints());
                result.setSuccess(true);
            } catch (ReaderException notFound) {
                // Reached for a ReaderException from either try; the caller gets a result with
                // success false, not an error.
                result.setSuccess(false);
            }
            return result;
        });
    }

    /** The luminance turned a quarter clockwise, as the frame is shown. */
    static LuminanceSource turned(LuminanceSource source) {
        int width = source.getWidth();
        int height = source.getHeight();
        byte[] plane = source.getMatrix();
        byte[] turned = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixel (x, y) goes to row x, column height - 1 - y, so the new image is height
                // wide and width tall.
                turned[x * height + (height - 1 - y)] = plane[y * width + x];
            }
        }
        // The turned plane is read whole, as a height by width frame with no crop offsets.
        return new PlanarYUVLuminanceSource(turned, height, width, 0, 0, height, width, false);
    }

    /**
     * The finder's rectangle in frame coordinates: the frame is shown turned by orientation
     * quarter turns (clockwise) over the whole view. Without a view size or rectangle, the whole frame.
     */
    public static Rect cropOf(Point size, Point viewSize, int orientation, Rect rect) {
        Rect full = new Rect(0, 0, size.x, size.y);
        if (viewSize == null || rect == null || viewSize.x <= 0 || viewSize.y <= 0) {
            return full;
        }
        int vw = viewSize.x;
        int vh = viewSize.y;
        Rect r;
        // Brings the orientation into 0..3, so -1 is handled as 3.
        switch (((orientation % 4) + 4) % 4) {
            case 1:
                // For example, frame 1920x1080, view 1080x1920, finder (240,660,840,1260) and
                // orientation 1 give the crop (660,240,1260,840) in the frame.
                r = new Rect(rect.top * size.x / vh, (vw - rect.right) * size.y / vw,
                        rect.bottom * size.x / vh, (vw - rect.left) * size.y / vw);
                break;
            case 2:
                r = new Rect((vw - rect.right) * size.x / vw, (vh - rect.bottom) * size.y / vh,
                        (vw - rect.left) * size.x / vw, (vh - rect.top) * size.y / vh);
                break;
            case 3:
                r = new Rect((vh - rect.bottom) * size.x / vh, rect.left * size.y / vw,
                        (vh - rect.top) * size.x / vh, rect.right * size.y / vw);
                break;
            default:
                // Unturned: each edge is scaled by frame size over view size; multiplying before
                // dividing keeps integer precision.
                r = new Rect(rect.left * size.x / vw, rect.top * size.y / vh,
                        rect.right * size.x / vw, rect.bottom * size.y / vh);
        }
        // intersect clips r to the frame in place; a finder wholly outside the frame, or an empty
        // result, falls back to the full frame.
        return r.intersect(full) && !r.isEmpty() ? r : full;
    }

    @Override
    public String getText() {
        return ScanSource.ZXING.getSourceName();
    }
}
