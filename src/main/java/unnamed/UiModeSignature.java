/*
 * Glide cache key combining the app-version signature with the current night-mode bits, so cached
 * resources are kept apart for light and dark configurations. equals, hashCode and
 * updateDiskCacheKey each use both parts, so two keys match only when both the version key and the
 * mode agree.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.util.Util;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeSignature implements Key {
    public final int uiMode;
    public final Key wrappedKey;

    public UiModeSignature(int i, Key cacheKey) {
        this.uiMode = i;
        this.wrappedKey = cacheKey;
    }

    @NonNull
    public static Key create(@NonNull Context context) {
        Key key = ApplicationVersionSignature.obtain(context);
        // 48 is the night-mode mask, which keeps only the night bits and drops the UI mode type;
        // for example, 0x21 becomes 0x20.
        return new UiModeSignature(context.getResources().getConfiguration().uiMode & 48, key);
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = false;
        if (!(other instanceof UiModeSignature)) {
            return false;
        }
        UiModeSignature uiModeSignature = (UiModeSignature) other;
        if (this.uiMode == uiModeSignature.uiMode && this.wrappedKey.equals(uiModeSignature.wrappedKey)) {
            equal = true;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.wrappedKey, this.uiMode);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.wrappedKey.updateDiskCacheKey(messageDigest);
        // Appends the mode as 4 big-endian bytes after the wrapped key's bytes, so keys that
        // differ only in mode produce different digests.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }
}
