/*
 * Base for fluent builders that collect a widget style, a result callback, a cancel callback and a
 * checked value. Each setter stores its argument and returns the builder cast to the subclass type
 * Returner, so calls can be chained.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.api.widget.Widget;

public abstract class AlbumBuilder3<Returner extends AlbumBuilder3, Result, Cancel, Checked> {
    public final Context context;
    @NonNull
    public Widget widget;
    @Nullable
    public Action<Cancel> cancelCallback;
    @Nullable
    public Action<Result> resultCallback;
    @Nullable
    public Checked checked;

    public AlbumBuilder3(@NonNull Context context) {
        this.context = context;
        // Starts from the context's default widget, so a widget is present even if the caller
        // never picks one.
        this.widget = Widget.getDefaultWidget(context);
    }


    @NonNull
    public final Returner setCancelCallback(@Nullable Action<Cancel> cancelCallback) {
        this.cancelCallback = cancelCallback;

        return (Returner) this;
    }


    @NonNull
    public final Returner setResultCallback(@Nullable Action<Result> resultCallback) {
        this.resultCallback = resultCallback;
        return (Returner) this;
    }
}
