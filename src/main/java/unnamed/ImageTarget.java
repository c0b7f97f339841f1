package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.transition.Transition;

/**
 * A target that a resource can be loaded into and that is notified of the load's lifecycle events.
 *
 * @param <R> The type of resource received by the target.
 */
public interface ImageTarget<R> extends LifecycleListener {
    /**
     * Called when a load has started.
     *
     * @param placeholder The placeholder that is being set or null.
     */
    void onLoadStarted(@Nullable Drawable placeholder);

    /**
     * Called when a load has failed. If available, an error placeholder may be supplied.
     *
     * @param errorDrawable The placeholder currently being shown or null.
     */
    void onLoadFailed(@Nullable Drawable errorDrawable);

    /**
     * Called when a load completes successfully, providing the loaded resource.
     *
     * @param resource          the loaded resource.
     * @param transition An optional animation to run.
     */
    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    /**
     * Called when a load is cleared and the target is going to show a placeholder or draw
     * nothing.
     *
     * @param placeholder The placeholder that is being set or null.
     */
    void onLoadCleared(@Nullable Drawable placeholder);

    /**
     * Returns the {@link Request} currently tracked by the target.
     */
    @Nullable
    Request getRequest();

    /**
     * Sets the {@link Request} tracked by the target.
     *
     * @param request to track.
     */
    void setRequest(@Nullable Request request);

    /**
     * Calls the given callback when the target is big enough to start a load.
     *
     * @param listener The callback to call.
     */
    void getSize(@NonNull PositionListener listener);

    /**
     * Cancels pending loads for the given callback.
     *
     * @param listener The callback to no longer call when the target size is determined.
     */
    void removeCallback(@NonNull PositionListener listener);
}
