/*
 * Fluent settings layer over AlbumBuilder3: each setter stores its value in a public field and
 * returns the builder cast to Returner, so chained calls keep the subclass type. Defaults are
 * enabled on, level 2, debug off, logging on and active on.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.album.Filter;

public abstract class ConfigBuilder2<Returner extends ConfigBuilder2, Result, Cancel, Checked> extends AlbumBuilder3<Returner, Result, Cancel, Checked> {
    public boolean enabled = true; // 是否打开
    public int level = 2;
    public boolean debug = false;
    public Filter<Long> maxAge;
    public Filter<String> keyProvider;
    public boolean logging = true;
    public boolean active = true;

    public ConfigBuilder2(Context context) {
        super(context);
    }

    /**
     * 是否打开
     */
    @NonNull
    public Returner setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Unchecked cast; it holds only when the subclass names itself as Returner.
        return (Returner)this;
    }

    @NonNull
    public Returner setLevel(@IntRange(from = 2L, to = 4L) int level) {
        // The 2 to 4 range is only an annotation; this line stores any int, such as 7, unchanged.
        this.level = level;
        return (Returner)this;
    }

    @NonNull
    public Returner setMaxAge(@Nullable Filter<Long> maxAgeProvider) {
        this.maxAge = maxAgeProvider;
        return (Returner)this;
    }

    public Returner setKeyProvider(@Nullable Filter<String> rollbackKeyProvider) {
        this.keyProvider = rollbackKeyProvider;
        return (Returner)this;
    }

    @NonNull
    public Returner setDebug(boolean debug) {
        this.debug = debug;
        return (Returner)this;
    }

    @NonNull
    public Returner setLogging(boolean enabled) {
        this.logging = enabled;
        return (Returner)this;
    }

}
