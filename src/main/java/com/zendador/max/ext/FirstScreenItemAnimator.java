/*
 * Queues item animations from RecyclerView's animate callbacks and starts them together in
 * runPendingAnimations, offsetting each stage by the durations of the stages before it. Each kind
 * passes through up to three stores in order: a pending list filled by its animate method, a batch
 * list holding snapshots that wait for a posted runnable (removals skip this store), and a running
 * list kept by its Impl method until that animation's listener ends. isRunning checks every store,
 * so the last listener to end sends dispatchAnimationsFinished. endAnimation takes a holder out of
 * all stores and resets its view, so a runnable posted earlier no longer starts it.
 */
package com.zendador.max.ext;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.DisplayUtils;

/**
 * 首屏动画的优化。
 *
 * 添加时延迟 50ms 淡入，删除时向下平移；移动和改变在删除之后执行，添加在其余动画之后执行。
 */
public class FirstScreenItemAnimator extends DefaultItemAnimator {
    /**
     * Holders queued by animateRemove, waiting for runPendingAnimations; cleared as soon as their
     * animations are started, or taken out by endAnimation.
     */
    public ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList();
    /**
     * Moves queued by animateMove. Each MoveInfo start point already includes the view's
     * translation at queue time, and the view is already offset back to that point.
     */
    public ArrayList<MoveInfo> pendingMoves = new ArrayList<>();
    /**
     * Changes between two distinct holders queued by animateChange; endAnimation may set either
     * holder of an entry to null and keeps the entry until both are null.
     */
    public ArrayList<ChangeInfo> pendingChanges = new ArrayList<>();

    /**
     * Each batch is a snapshot of one pending list. The snapshot is added here before its runnable
     * is posted and removed once the runnable has started every animation in it, or once
     * endAnimation has ended them all.
     */
    public ArrayList<ArrayList<RecyclerView.ViewHolder> > additionBatches = new ArrayList<>();
    public ArrayList<ArrayList<MoveInfo> > moveBatches = new ArrayList<>();
    public ArrayList<ArrayList<ChangeInfo> > changeBatches = new ArrayList<>();
    /**
     * Holders queued by animateAdd, already at alpha 0 so they stay hidden until their fade
     * starts.
     */
    public ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();

    /**
     * Holders with a started animation. Each Impl method adds its holder before starting, and that
     * animation's onAnimationEnd removes it; onAnimationEnd also runs after a cancel.
     */
    public ArrayList<RecyclerView.ViewHolder> addingHolders = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> movingHolders = new ArrayList();
    public ArrayList<RecyclerView.ViewHolder> changingHolders = new ArrayList<>();
    public ArrayList<RecyclerView.ViewHolder> removingHolders = new ArrayList<>();
    // =============================================================================================
    // Add
    // =============================================================================================
    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // The view's ViewPropertyAnimator keeps this interpolator, so the fade started later in
        // animateAddImpl runs linearly.
        holder.itemView.animate().setInterpolator(new LinearInterpolator());
        // Ending any earlier animation first matters here: endAnimation can set alpha back to 1,
        // which would undo the 0 set on the next line if the order were swapped.
        endAnimation(holder);
        holder.itemView.setAlpha(0.0F);
        // Returning true asks RecyclerView to call runPendingAnimations, where this holder is
        // faded in.
        this.pendingAdditions.add(holder);
        return true;
    }

    /**
     * Fades one queued holder from alpha 0 to 1 over getAddDuration(), after the start delay.
     * Called from the addition batch runnable in runPendingAnimations.
     */
    public void animateAddImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animate = view.animate();
        this.addingHolders.add(holder);
        // With the 200 ms add duration set by RecyclerViewExt's default animator, a fade runs from
        // 50 ms to 250 ms after this call.
        animate.setStartDelay(50);
        animate.alpha(1.0F).setDuration(this.getAddDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                FirstScreenItemAnimator.this.dispatchAddStarting(holder);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancelled fade, such as one cancelled through super.endAnimation, leaves the
                // view fully visible rather than half faded.
                view.setAlpha(1.0F);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // view.animate() returns the same animator on every call for this view, so the
                // listener is cleared to keep it from firing for a later animation on the view.
                animate.setListener(null);
                FirstScreenItemAnimator.this.dispatchAddFinished(holder);
                FirstScreenItemAnimator.this.addingHolders.remove(holder);
                // Only the last animation to end, with nothing left pending, batched or running,
                // reports that all animations have finished.
                if (!FirstScreenItemAnimator.this.isRunning()) {
                    FirstScreenItemAnimator.this.dispatchAnimationsFinished();
                }

            }
        }).start();
    }

    /**
     * Returning true lets RecyclerView keep one holder for an updated item, so animateChange then
     * receives the same holder on both sides and treats it as a move.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        return true;
    }

    // =============================================================================================
    // Move
    // =============================================================================================
    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // A view still translated by an earlier animation is moved from where it is drawn, not
        // from where it is laid out.
        fromX += (int) holder.itemView.getTranslationX();
        fromY += (int) holder.itemView.getTranslationY();
        holder.itemView.animate().setInterpolator(new LinearInterpolator());
        endAnimation(holder);
        // Example: fromY 100 with translationY 20 gives 120; with toY 300, deltaY is 180 and the
        // view is set to translationY -180, so it keeps showing at 120 until animateMoveImpl
        // brings the translation back to 0.
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // Nothing to move: the move is reported finished at once, and false tells RecyclerView
        // that no pending run is needed for it.
        if (deltaX == 0 && deltaY == 0) {
            this.dispatchMoveFinished(holder);
            return false;
        } else {
            if (deltaX != 0) {
                view.setTranslationX((float) (-deltaX));
            }
            if (deltaY != 0) {
                view.setTranslationY((float) (-deltaY));
            }
            // Queued with the adjusted start; the offset set above holds the view at its old spot
            // until the move batch runs.
            this.pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
            return true;
        }
    }

    /**
     * Animates the translation set in animateMove back to 0 on the axes that changed, over
     * getMoveDuration(). Called from the move batch runnable in runPendingAnimations.
     */
    public void animateMoveImpl(final RecyclerView.ViewHolder holder, final int fromX, final int fromY, final int toX, final int toY) {
        View view = holder.itemView;
        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        if (deltaX != 0) {
            view.animate().translationX(0.0F);
        }

        if (deltaY != 0) {
            view.animate().translationY(0.0F);
        }

        final ViewPropertyAnimator animation = view.animate();
        this.movingHolders.add(holder);
        animation.alphaBy(0);
        animation.setDuration(this.getMoveDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                FirstScreenItemAnimator.this.dispatchMoveStarting(holder);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancelled move snaps the view to its laid-out position; onAnimationEnd still
                // runs after this and reports the move finished.
                if (deltaX != 0) {
                    view.setTranslationX(0.0F);
                }

                if (deltaY != 0) {
                    view.setTranslationY(0.0F);
                }

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                FirstScreenItemAnimator.this.dispatchMoveFinished(holder);
                FirstScreenItemAnimator.this.movingHolders.remove(holder);
                if (!FirstScreenItemAnimator.this.isRunning()) {
                    FirstScreenItemAnimator.this.dispatchAnimationsFinished();
                }

            }
        }).start();
    }

    // =============================================================================================
    // Change
    // =============================================================================================

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // One holder for both sides, as canReuseUpdatedViewHolder allows, needs no cross-fade,
        // only a move.
        if (oldHolder == newHolder) {
            return this.animateMove(oldHolder, fromX, fromY, toX, toY);
        } else {
            // The old view's current translation and alpha are saved because endAnimation below
            // resets them.
            float prevTranslationX = oldHolder.itemView.getTranslationX();
            float prevTranslationY = oldHolder.itemView.getTranslationY();
            float prevAlpha = oldHolder.itemView.getAlpha();
            oldHolder.itemView.animate().setInterpolator(new LinearInterpolator());
            this.endAnimation(oldHolder);
            // The new view starts where the old one is drawn. Example: fromY 0, toY 50 and a prior
            // translationY of 10 give deltaY 40, so the new view, laid out at 50, begins at
            // translationY -40 and shows at 10.
            int deltaX = (int) ((float) (toX - fromX) - prevTranslationX);
            int deltaY = (int) ((float) (toY - fromY) - prevTranslationY);
            // Restoring the saved values lets the old view fade out from exactly how it looked,
            // with no jump.
            oldHolder.itemView.setTranslationX(prevTranslationX);
            oldHolder.itemView.setTranslationY(prevTranslationY);
            oldHolder.itemView.setAlpha(prevAlpha);
            // newHolder may be null, in which case only the old view is animated.
            if (newHolder != null) {
                newHolder.itemView.animate().setInterpolator(new LinearInterpolator());
                this.endAnimation(newHolder);
                newHolder.itemView.setTranslationX((float) (-deltaX));
                newHolder.itemView.setTranslationY((float) (-deltaY));
                newHolder.itemView.setAlpha(0.0F);
            }

            // Coordinates are stored as given; animateChangeImpl moves the old view by their plain
            // difference.
            this.pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
            return true;
        }
    }

    /**
     * Cross-fades a queued change: the old view slides by the layout difference while fading to 0,
     * and the new view slides back to 0 while fading in, both over getChangeDuration(). Either
     * side is skipped when null, which happens after endAnimation has finished that holder.
     */
    public void animateChangeImpl(final ChangeInfo changeInfo) {
        RecyclerView.ViewHolder holder = changeInfo.oldHolder;
        final View view = holder == null ? null : holder.itemView;
        holder = changeInfo.newHolder;
        final View newView = holder != null ? holder.itemView : null;
        if (view != null) {
            final ViewPropertyAnimator oldViewAnim = view.animate().setDuration(this.getChangeDuration());
            // Both holders are tracked in changingHolders and each listener removes only its own,
            // so isRunning stays true until both have ended.
            this.changingHolders.add(changeInfo.oldHolder);
            oldViewAnim.translationX((float) (changeInfo.toX - changeInfo.fromX));
            oldViewAnim.translationY((float) (changeInfo.toY - changeInfo.fromY));
            oldViewAnim.alpha(0.0F).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    FirstScreenItemAnimator.this.dispatchChangeStarting(changeInfo.oldHolder, true);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    oldViewAnim.setListener(null);
                    // The old view is put back to rest so it is not left hidden or offset once the
                    // change is reported finished.
                    view.setAlpha(1.0F);
                    view.setTranslationX(0.0F);
                    view.setTranslationY(0.0F);
                    FirstScreenItemAnimator.this.dispatchChangeFinished(changeInfo.oldHolder, true);
                    FirstScreenItemAnimator.this.changingHolders.remove(changeInfo.oldHolder);
                    if (!FirstScreenItemAnimator.this.isRunning()) {
                        FirstScreenItemAnimator.this.dispatchAnimationsFinished();
                    }

                }
            }).start();
        }

        if (newView != null) {
            final ViewPropertyAnimator newViewAnimation = newView.animate();
            this.changingHolders.add(changeInfo.newHolder);
            newViewAnimation.translationX(0.0F).translationY(0.0F).setDuration(this.getChangeDuration()).alpha(1.0F).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animator) {
                    FirstScreenItemAnimator.this.dispatchChangeStarting(changeInfo.newHolder, false);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    newViewAnimation.setListener(null);
                    newView.setAlpha(1.0F);
                    newView.setTranslationX(0.0F);
                    newView.setTranslationY(0.0F);
                    FirstScreenItemAnimator.this.dispatchChangeFinished(changeInfo.newHolder, false);
                    FirstScreenItemAnimator.this.changingHolders.remove(changeInfo.newHolder);
                    if (!FirstScreenItemAnimator.this.isRunning()) {
                        FirstScreenItemAnimator.this.dispatchAnimationsFinished();
                    }

                }
            }).start();
        }

    }

    // =============================================================================================
    // Remove
    // =============================================================================================
    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().setInterpolator(new LinearInterpolator());
        this.endAnimation(holder);
        // Nothing moves yet: the view stays in place until runPendingAnimations starts the
        // removals, ahead of every other stage.
        this.pendingRemovals.add(holder);
        return true;
    }

    /**
     * Slides one holder down by a distance scaled by DisplayUtils.getScreenDensity(), over
     * getRemoveDuration(); alpha is not animated.
     */
    public final void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animation = view.animate();
        this.removingHolders.add(holder);
        // Example: a value of 2.0 from getScreenDensity() adds 192 px to the current translationY.
        animation.translationYBy(96 * DisplayUtils.getScreenDensity());
        animation.setDuration(this.getRemoveDuration()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                FirstScreenItemAnimator.this.dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                // Alpha and translation are reset so the view is at rest once it is reported
                // removed.
                view.setAlpha(1.0F);
                view.setTranslationY(0.0F);
                FirstScreenItemAnimator.this.dispatchRemoveFinished(holder);
                FirstScreenItemAnimator.this.removingHolders.remove(holder);
                if (!FirstScreenItemAnimator.this.isRunning()) {
                    FirstScreenItemAnimator.this.dispatchAnimationsFinished();
                }

            }
        }).start();
    }

    @Override
    public void runPendingAnimations() {
        // The flags are read before any list is cleared, because the later stages use them to
        // choose their delays.
        boolean removalsPending = !this.pendingRemovals.isEmpty();
        boolean movesPending = !this.pendingMoves.isEmpty();
        boolean changesPending = !this.pendingChanges.isEmpty();
        boolean additionsPending = !this.pendingAdditions.isEmpty();
        if (removalsPending || movesPending || additionsPending || changesPending) {
            Iterator remover = this.pendingRemovals.iterator();

            // The loop body runs once; the return at its end leaves it.
            while (true) {
                // Removals start at once, so every later stage is timed from this moment.
                while (remover.hasNext()) {
                    final RecyclerView.ViewHolder holderToRemove = (RecyclerView.ViewHolder) remover.next();
                    this.animateRemoveImpl(holderToRemove);
                }

                this.pendingRemovals.clear();
                Runnable mover;
                if (movesPending) {
                    // The pending moves are copied into a new batch and the pending list is
                    // cleared, so moves queued before this runnable fires go into a later batch;
                    // endAnimation looks in both places.
                    final ArrayList<FirstScreenItemAnimator.MoveInfo> moves = new ArrayList<>();
                    moves.addAll(this.pendingMoves);
                    this.moveBatches.add(moves);
                    this.pendingMoves.clear();
                    mover = new Runnable() {
                        @Override
                        public void run() {
                            Iterator moveIterator = moves.iterator();

                            while (moveIterator.hasNext()) {
                                FirstScreenItemAnimator.MoveInfo moveInfo = (FirstScreenItemAnimator.MoveInfo) moveIterator.next();
                                FirstScreenItemAnimator.this.animateMoveImpl(moveInfo.holder, moveInfo.fromX, moveInfo.fromY, moveInfo.toX, moveInfo.toY);
                            }

                            // Emptying the batch and dropping it from moveBatches lets isRunning
                            // turn false once the started moves end.
                            moves.clear();
                            FirstScreenItemAnimator.this.moveBatches.remove(moves);
                        }
                    };
                    // With removals running, the moves start one remove duration later, posted on
                    // the first move's view; otherwise they start now.
                    if (removalsPending) {
                        RecyclerView.ViewHolder moveHolderOrNull = moves.get(0).holder;

                        ViewCompat.postOnAnimationDelayed(moveHolderOrNull.itemView, mover, this.getRemoveDuration());
                    } else {
                        mover.run();
                    }
                }

                if (changesPending) {
                    // Same snapshot pattern as the moves; the runnable is posted on the first
                    // change's old view after the remove duration when removals run.
                    final ArrayList changes = new ArrayList();
                    changes.addAll(this.pendingChanges);
                    this.changeBatches.add(changes);
                    this.pendingChanges.clear();
                    mover = new Runnable() {
                        @Override
                        public void run() {
                            Iterator changeIterator = changes.iterator();

                            while (changeIterator.hasNext()) {
                                ChangeInfo change = (ChangeInfo) changeIterator.next();
                                FirstScreenItemAnimator.this.animateChangeImpl(change);
                            }

                            changes.clear();
                            FirstScreenItemAnimator.this.changeBatches.remove(changes);
                        }
                    };
                    if (removalsPending) {
                        RecyclerView.ViewHolder changeHolder = ((ChangeInfo) changes.get(0)).oldHolder;

                        ViewCompat.postOnAnimationDelayed(changeHolder.itemView, mover, this.getRemoveDuration());
                    } else {
                        mover.run();
                    }
                }

                if (additionsPending) {
                    final ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>();
                    additions.addAll(this.pendingAdditions);
                    this.additionBatches.add(additions);
                    this.pendingAdditions.clear();
                    mover = new Runnable() {
                        @Override
                        public void run() {
                            Iterator additionIterator = additions.iterator();

                            while (additionIterator.hasNext()) {
                                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) additionIterator.next();
                                FirstScreenItemAnimator.this.animateAddImpl(holder);
                            }

                            additions.clear();
                            FirstScreenItemAnimator.this.additionBatches.remove(additions);
                        }
                    };
                    // Additions start at once only when no other stage was queued in this call.
                    if (!removalsPending && !movesPending && !changesPending) {
                        mover.run();
                    } else {
                        // Example with the durations set by RecyclerViewExt: removals and moves
                        // but no changes give 150 + max(150, 0) = 300 ms, and the 50 ms start
                        // delay puts the fade's start at 350 ms.
                        long removeDuration = removalsPending ? this.getRemoveDuration() : 0L;
                        long moveDuration = movesPending ? this.getMoveDuration() : 0L;
                        long changeDuration = changesPending ? this.getChangeDuration() : 0L;
                        long totalDelay = removeDuration + Math.max(moveDuration, changeDuration);
                        RecyclerView.ViewHolder view = additions.get(0);
                        ViewCompat.postOnAnimationDelayed(view.itemView, mover, totalDelay);
                    }
                }

                return;
            }
        }
    }

    /**
     * DefaultItemAnimator ends only what is in its own lists, so the holder's pending and batched
     * animations in this class are finished here first, its view put back at rest; super then
     * cancels a running one, whose listener finishes it.
     */
    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // The batch list is copied so that dropping an emptied batch from moveBatches does not
        // disturb the loop; the pending list is searched as well.
        ArrayList<ArrayList<MoveInfo>> moveLists = new ArrayList<>(this.moveBatches);
        moveLists.add(this.pendingMoves);
        for (ArrayList<MoveInfo> moves : moveLists) {
            // Walking backwards keeps the remaining indices valid after a removal.
            for (int i = moves.size() - 1; i >= 0; i--) {
                if (moves.get(i).holder == holder) {
                    // The move is finished where it would have ended: translation 0 is the
                    // laid-out position.
                    view.setTranslationX(0.0F);
                    view.setTranslationY(0.0F);
                    this.dispatchMoveFinished(holder);
                    moves.remove(i);
                }
            }
            if (moves.isEmpty()) {
                this.moveBatches.remove(moves);
            }
        }
        // Changes are searched the same way, over a copy of the batch list plus the pending list.
        ArrayList<ArrayList<ChangeInfo>> changeLists = new ArrayList<>(this.changeBatches);
        changeLists.add(this.pendingChanges);
        for (ArrayList<ChangeInfo> changes : changeLists) {
            for (int i = changes.size() - 1; i >= 0; i--) {
                ChangeInfo change = changes.get(i);
                // A holder can be the old or the new side of a change; only its own side is
                // cleared, so the other side can still animate when the batch runs.
                boolean oldItem = change.oldHolder == holder;
                if (oldItem || change.newHolder == holder) {
                    if (oldItem) {
                        change.oldHolder = null;
                    } else {
                        change.newHolder = null;
                    }
                    view.setAlpha(1.0F);
                    view.setTranslationX(0.0F);
                    view.setTranslationY(0.0F);
                    this.dispatchChangeFinished(holder, oldItem);
                    // The entry is dropped only when neither side is left.
                    if (change.oldHolder == null && change.newHolder == null) {
                        changes.remove(i);
                    }
                }
            }
            if (changes.isEmpty()) {
                this.changeBatches.remove(changes);
            }
        }
        // An addition found here is shown at full alpha and reported finished without fading.
        ArrayList<ArrayList<RecyclerView.ViewHolder>> additionLists = new ArrayList<>(this.additionBatches);
        additionLists.add(this.pendingAdditions);
        for (ArrayList<RecyclerView.ViewHolder> additions : additionLists) {
            if (additions.remove(holder)) {
                view.setAlpha(1.0F);
                this.dispatchAddFinished(holder);
            }
            if (additions.isEmpty()) {
                this.additionBatches.remove(additions);
            }
        }
        // A removal still pending is reported finished with its view left in place.
        if (this.pendingRemovals.remove(holder)) {
            view.setAlpha(1.0F);
            this.dispatchRemoveFinished(holder);
        }
        super.endAnimation(holder);
    }

    /**
     * Ends, one holder at a time, every animation this class holds, pending, batched or running;
     * super then ends DefaultItemAnimator's own.
     */
    @Override
    public void endAnimations() {
        // Holders are gathered first because endAnimation changes the lists being read; a holder
        // may appear more than once, and a repeated call finds nothing more in this class's lists.
        ArrayList<RecyclerView.ViewHolder> holders = new ArrayList<>(this.pendingRemovals);
        holders.addAll(this.pendingAdditions);
        for (ArrayList<RecyclerView.ViewHolder> additions : this.additionBatches) {
            holders.addAll(additions);
        }
        ArrayList<MoveInfo> moves = new ArrayList<>(this.pendingMoves);
        for (ArrayList<MoveInfo> batch : this.moveBatches) {
            moves.addAll(batch);
        }
        for (MoveInfo move : moves) {
            holders.add(move.holder);
        }
        ArrayList<ChangeInfo> changes = new ArrayList<>(this.pendingChanges);
        for (ArrayList<ChangeInfo> batch : this.changeBatches) {
            changes.addAll(batch);
        }
        for (ChangeInfo change : changes) {
            // Either side of a change may already be null, so nulls are skipped below.
            holders.add(change.oldHolder);
            holders.add(change.newHolder);
        }
        // Running holders are included so that super.endAnimation, reached through endAnimation,
        // cancels their animations.
        holders.addAll(this.addingHolders);
        holders.addAll(this.movingHolders);
        holders.addAll(this.changingHolders);
        holders.addAll(this.removingHolders);
        for (RecyclerView.ViewHolder holder : holders) {
            if (holder != null) {
                this.endAnimation(holder);
            }
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        // DefaultItemAnimator's own state counts too, through super.isRunning().
        return !this.pendingAdditions.isEmpty() || !this.pendingChanges.isEmpty() || !this.pendingMoves.isEmpty() || !this.pendingRemovals.isEmpty()
                || !this.movingHolders.isEmpty() || !this.removingHolders.isEmpty() || !this.addingHolders.isEmpty() || !this.changingHolders.isEmpty()
                || !this.moveBatches.isEmpty() || !this.additionBatches.isEmpty() || !this.changeBatches.isEmpty() || super.isRunning();
    }

    /**
     * One queued change between two holders, with their layout positions. The holder fields are
     * mutable because endAnimation clears the side it finishes.
     */
    public static class ChangeInfo {
        public RecyclerView.ViewHolder oldHolder;
        public RecyclerView.ViewHolder newHolder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        /**
         * Leaves all four coordinates at 0.
         */
        public ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
        }

        public ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this(oldHolder, newHolder);
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }

        @Override
        public String toString() {
            return "ChangeInfo{oldHolder=" + this.oldHolder + ", newHolder=" + this.newHolder + ", fromX=" + this.fromX + ", fromY=" + this.fromY + ", toX=" + this.toX + ", toY=" + this.toY + '}';
        }
    }

    /**
     * One queued move; fromX and fromY include the translation the view had when it was queued.
     */
    public static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        public MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }
}
