/*
 * A mutable holder a decoder fills for one frame; the fields are public and also reachable through
 * getters and setters, where content is the text field.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.youzan.scan.ScanSource;

/**
 * What one decoder made of one frame: the text (its content), the code's format name, the corner
 * points, whether it succeeded, which decoder read it and how long that took.
 */
public final class DecodeResult {
    public String text;
    public String format;
    /**
     * ZXing gives these points relative to the image it decoded, so from the ZXing decoder they
     * lie in the cropped region, not the full frame.
     */
    public ResultPoint[] points;
    public boolean success;
    public ScanSource source;
    /**
     * The ZXing decoder leaves this at 0; whoever times the decode sets it.
     */
    public long costTime;

    public String getContent() {
        return text;
    }

    public void setContent(String content) {
        this.text = content;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public ResultPoint[] getPoints() {
        return points;
    }

    public void setPoints(ResultPoint[] points) {
        this.points = points;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ScanSource getSource() {
        return source;
    }

    public void setSource(ScanSource source) {
        this.source = source;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }
}
