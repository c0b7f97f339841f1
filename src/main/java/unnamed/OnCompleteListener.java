/*
 * A single-method callback that receives a non-null Play services Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
