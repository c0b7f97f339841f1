/*
 * Abstract decoder that turns frame bytes, with size, optional scale, rotation angle, optional
 * clip rectangle and scan mode, into an Observable of DecodeResult.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youzan.scan.SunmiZbarDecoder;
import rx.Observable;

public abstract class ScanResult3 {
    @NonNull
    public abstract Observable<DecodeResult> decode(@NonNull byte[] data,
            @NonNull Point dSize,
            @Nullable Point scale,
            int angle,
            @Nullable Rect clip,
            int scanMode);

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof SunmiZbarDecoder)) {
            return false;
        }
        // Equality holds for the same reference, or for a SunmiZbarDecoder whose getText matches;
        // TextUtils.equals also treats two null texts as equal.
        return TextUtils.equals(getText(), ((SunmiZbarDecoder) other).getText());
    }

    @NonNull
    public abstract String getText();
}
