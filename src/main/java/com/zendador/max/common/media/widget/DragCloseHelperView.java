/*
 * Hosts a SwipeDismissHelper inside a FrameLayout so that a drag on this view can dismiss it or
 * let it return. Each touch goes to the helper first and reaches normal dispatch only when the
 * helper declines it. Callers supply behaviour through configureDrag and configureVisibility,
 * which wrap plain callbacks in listener adapters. The static Defaults methods replace callbacks
 * with no-op singletons chosen by a bitmask.
 */
package com.zendador.max.common.media.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.FloatRange;

import unnamed.ResultProducer;
import kotlin.jvm.functions.Function1;
import unnamed.SwipeDismissHelper;
import kotlin.Unit;

public final class DragCloseHelperView extends FrameLayout {
   /**
    * Created in the constructor; the setters below only forward to it.
    */
   public SwipeDismissHelper dragHelper;

   public DragCloseHelperView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.dragHelper = new SwipeDismissHelper(context);
      this.dragHelper.setInterceptEnabled(true);
      this.setClickable(true);
   }

   public final void bindSharedElement(View window, View sharedElement) {
      this.dragHelper.setViews(window, sharedElement);
   }

   public final void configureDrag(ResultProducer<Boolean> canSwipe,
                                   ResultProducer<Unit> swipeStartAction,
                                   Function1<? super Float, Unit> swipeProgressAction,
                                   ResultProducer<Unit> swipeSettledAction,
                                   Function1<? super Boolean, Unit> swipeEndedAction) {
      // Each call builds a new DragListenerAdapter around the five callbacks and hands it to the
      // helper.
      this.dragHelper.setSwipeListener(
              new DragListenerAdapter(
                      canSwipe,
                      swipeStartAction,
                      swipeProgressAction,
                      swipeSettledAction,
                      swipeEndedAction
              )
      );
   }

   public final void configureVisibility(ResultProducer<Unit> onCancelAction,
                                         ResultProducer<Unit> onDismissAction
   ) {
      // The adapter takes the dismiss action first and the cancel action second, the reverse of
      // this method's parameter order.
      this.dragHelper.setDismissListener(new ViewStateListenerAdapter(onDismissAction, onCancelAction));
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent ev) {
      // A null event skips the helper and goes straight to the FrameLayout; when the helper
      // returns true the event is consumed and children never see it.
      if (ev != null && this.dragHelper.dispatchTouchEvent(ev)) {
         return true;
      } else {
         return super.dispatchTouchEvent(ev);
      }
   }

   public final void setMaxTransY(int maxTransY) {
      dragHelper.setDismissDistance(maxTransY);
   }

   public final void setMinScale(@FloatRange(from = 0.1, to = 1.0) float minScale) {
      dragHelper.setMinScale(minScale);
   }

   /**
    * The flag dismissible is only forwarded as the helper's dismissible setting.
    */
   public final void setSupportSharedElement(boolean dismissible) {
      this.dragHelper.setDismissible(dismissible);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Returning true for every event keeps the rest of a gesture coming to this view once its
      // first event arrives.
      return true;
   }

   /**
    * Replaces each argument whose bit is set in {@code mask} with a no-op default.
    *
    * @noinspection ALL
    */
   public static void configureDragDefaults(DragCloseHelperView view, ResultProducer canSwipe, ResultProducer swipeStartAction, Function1 swipeProgressAction, ResultProducer swipeSettledAction, Function1 swipeEndedAction, int mask, Object marker) {
      // Example: mask 5 sets bits 1 and 4, so canSwipe becomes DefaultFalseProvider and
      // swipeProgressAction becomes NoOpFloatHandler; the other three arguments stay as given, and
      // marker is ignored.
      if ((mask & 1) != 0) {
         canSwipe = DefaultFalseProvider.INSTANCE;
      }

      if ((mask & 2) != 0) {
         swipeStartAction = NoOpStartAction.INSTANCE;
      }

      if ((mask & 4) != 0) {
         swipeProgressAction = NoOpFloatHandler.INSTANCE;
      }

      if ((mask & 8) != 0) {
         swipeSettledAction = NoOpEndAction.INSTANCE;
      }

      if ((mask & 16) != 0) {
         swipeEndedAction = NoOpBooleanHandler.INSTANCE;
      }

      view.configureDrag(canSwipe, swipeStartAction, swipeProgressAction, swipeSettledAction, swipeEndedAction);
   }

   /**
    * Replaces each argument whose bit is set in {@code mask} with a no-op default.
    *
    * @noinspection ALL
    */
   public static void configureVisibilityDefaults(DragCloseHelperView view, ResultProducer onCancelAction, ResultProducer onDismissAction, int mask, Object marker) {
      // Bit 1 covers onCancelAction and bit 2 covers onDismissAction; mask 3 makes both no-ops.
      if ((mask & 1) != 0) {
         onCancelAction = NoOpCancelAction.INSTANCE;
      }

      if ((mask & 2) != 0) {
         onDismissAction = NoOpDismissAction.INSTANCE;
      }

      view.configureVisibility(onCancelAction, onDismissAction);
   }
}
