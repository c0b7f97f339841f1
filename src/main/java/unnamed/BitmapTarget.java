package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * 接收加载完成的 {@link Bitmap} 的监听器。
 *
 */
public interface BitmapTarget {
    /**
     * 在 {@link Bitmap} 加载完成时调用。
     *
     * @param resource      加载得到的 {@link Bitmap}。
     * @param sizeSelector  与资源一同传入的 {@link IntTriple}。
     */
    void onResourceReady(@NonNull Bitmap resource, @NonNull IntTriple sizeSelector);

    /**
     * 在目标被清除时调用。
     *
     */
    void onCleared();
}
