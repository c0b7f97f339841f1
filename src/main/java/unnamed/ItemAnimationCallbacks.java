/*
 * Contract for starting add and remove animations on RecyclerView items, finishing an add and
 * cancelling; the start methods receive an Animator listener along with the holder.
 */
package unnamed;

import android.animation.Animator;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemAnimationCallbacks {
    void cancelAnimation(RecyclerView.ViewHolder viewHolder);

    void finishAddAnimation(RecyclerView.ViewHolder viewHolder);

    void startAddAnimation(RecyclerView.ViewHolder viewHolder, Animator.AnimatorListener animatorListener);

    void startRemoveAnimation(RecyclerView.ViewHolder viewHolder, Animator.AnimatorListener animatorListener);
}
