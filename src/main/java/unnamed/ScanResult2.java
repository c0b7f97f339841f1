package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.EnumMap;
import java.util.Map;

public final class ScanResult2 {

    public final String text;
    public Map<ResultMetadataType, Object> metadata;

    public ScanResult2(String text, byte[] rawBytes, ResultPoint[] points, BarcodeFormat format) {
        // The timestamp defaults to the current wall-clock time in milliseconds.
        this(text, rawBytes, points, format, System.currentTimeMillis());
    }

    public ScanResult2(String text, byte[] rawBytes, ResultPoint[] points,
                     BarcodeFormat format, long timestamp) {
        // The bit count is eight per raw byte, so 12 bytes give 96 bits. Null raw bytes give 0.
        this(text, rawBytes, rawBytes == null ? 0 : 8 * rawBytes.length, points, format, timestamp);
    }

    public ScanResult2(String text, byte[] rawBytes, int numBits, ResultPoint[] points, BarcodeFormat format,
                     long timestamp) {
        this.text = text;
        this.metadata = null;
    }

    public String getText() {
        return text;
    }

    /**
     * @param type metadata type
     * @param value metadata value
     */
    public void putMetadata(ResultMetadataType type, Object value) {
        // The map is created on the first put, so metadata stays null until a value is added.
        // EnumMap keeps keys in ResultMetadataType order.
        if (this.metadata == null) {
            this.metadata = new EnumMap<>(ResultMetadataType.class);
        }
        this.metadata.put(type, value);
    }

    @Override
    public String toString() {
        return text;
    }

}
