package unnamed;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    /**
     * Called with the finished task, which is never null.
     */
    void onComplete(@NonNull Task<TResult> task);
}
