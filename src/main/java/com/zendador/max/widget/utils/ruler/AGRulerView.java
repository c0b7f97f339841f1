/*
 * Hosts an inflated ruler layout and lets the user close it, collapse it, and drag its parts
 * around. Taps on titleText report a close to the callback. Taps on valueText flip expanded, swap
 * the label, show or hide headerLayout and contentLayout, and report the new state. Touch handling
 * is a three-step sequence: ACTION_DOWN records the position and hit-tests two handles to set the
 * drag flags, ACTION_MOVE moves the header sideways or the content vertically, and ACTION_UP
 * clears both flags. initViews must store the binding before anything calls getBinding.
 */
package com.zendador.max.widget.utils.ruler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Px;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.max.widget.databinding.IgAgRulerViewBinding;

import unnamed.DeviceUtils;
import unnamed.RulerCallback;
import unnamed.StringRes3;

public final class AGRulerView extends ConstraintLayout {

  public IgAgRulerViewBinding binding;
  /**
   * Starts true, so the first tap on valueText collapses the header and content.
   */
  public boolean expanded = true;
  public RulerCallback callback;

  public float downX;
  public float downY;
  public boolean horizontalDrag;
  public boolean verticalDrag;
  /**
   * Subtracted from the finger position while dragging, and also keeps a horizontal drag 40 px
   * short of the screen's right edge.
   */
  public final int touchOffset = 40;
  /**
   * Both arrays are reused as output buffers for getLocationInWindow, so hit testing allocates
   * nothing per touch.
   */
  public final int[] viewLocation = new int[2];
  public final int[] handleLocation = new int[2];

  public AGRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  public AGRulerView(Context context) {
    super(context);
    initViews(context);
  }

  public AGRulerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public final void initViews(Context context) {
    // Inflates with this view as the parent and attaches it, so the ruler layout becomes this
    // ConstraintLayout's child.
    IgAgRulerViewBinding inflated = IgAgRulerViewBinding.inflateAndAttach(LayoutInflater.from(context), (ViewGroup)this, true);
    this.setBinding(inflated);
    
    // Without a callback, a tap on the title does nothing.
    this.getBinding().titleText.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View v) {
        if (callback != null) {
          callback.onClose();
        }
      }
    }));
    AppCompatTextView toggleText = this.getBinding().valueText;
    toggleText.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View v) {
        expanded = !expanded;
        // When expanded, the label offers collapse; when collapsed, it offers expand.
        toggleText.setText(expanded ? context.getString(StringRes3.collapseText) : context.getString(StringRes3.expandText));
        getBinding().headerLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        getBinding().contentLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (callback != null) {
          callback.onExpandChanged(expanded);
        }
      }
    }));
  }

  public final void setRootSize(@Px int width, @Px int height) {
    // A zero or negative size, such as the -1 of MATCH_PARENT, leaves the current layout params
    // untouched.
    if (width > 0 && height > 0) {
      ViewGroup.LayoutParams params = this.getBinding().getRoot().getLayoutParams();
      params.width = width;
      params.height = height;
    }

  }

  public final IgAgRulerViewBinding getBinding() {
    IgAgRulerViewBinding binding = this.binding;
    if (binding == null) {
      // Reached if any member reads the binding before initViews has stored it.
      throw new IllegalStateException("binding");
    } else {
      return binding;
    }
  }

  public final void setBinding(IgAgRulerViewBinding binding) {
    this.binding = binding;
  }

  public final void setCallback(RulerCallback callback) {
    this.callback = callback;
  }

  // Drags the header horizontally or the content vertically, depending on which handle was touched.
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch(event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        hitTestTouch(event);
        break;
      case MotionEvent.ACTION_MOVE:
        // A move event at exactly the down position is ignored.
        if (downX != event.getX() || downY != event.getY()) {
          // The horizontal drag wins if both flags are set. For example, with a finger at x = 200
          // the header's X becomes 160, accepted only while x is between 10 and the screen width
          // minus 40.
          if (horizontalDrag && event.getX() > (float)10 && event.getX() < DeviceUtils.getScreenWidth() - touchOffset) {
            getBinding().headerLayout.setX(event.getX() - touchOffset);
          } else if (verticalDrag && event.getY() > (float)30 && event.getY() < DeviceUtils.getScreenHeight() - 220) {
            // Vertical moves are accepted only for y between 30 and the screen height minus 220,
            // and they place the content 40 px above the finger.
            getBinding().contentLayout.setY(event.getY() - touchOffset);
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        horizontalDrag = false;
        verticalDrag = false;
    }

    // Returning true for every action keeps this view receiving the rest of the gesture, including
    // the MOVE and UP events the drag depends on.
    return true;
  }

  public final void hitTestTouch(MotionEvent event) {
    getBinding().arrowView.getLocationInWindow(viewLocation);
    getBinding().iconView.getLocationInWindow(handleLocation);
    // Edges count as hits. If the two handles overlap, both flags can be set from one touch.
    if (event.getX() >= viewLocation[0] && event.getX() <= viewLocation[0] + getBinding().arrowView.getWidth() && event.getY() >= viewLocation[1] && event.getY() <= viewLocation[1] + getBinding().arrowView.getHeight()) {
      horizontalDrag = true;
    }

    if (event.getX() >= handleLocation[0] && event.getX() <= handleLocation[0] + getBinding().iconView.getWidth() && event.getY() >= handleLocation[1] && event.getY() <= handleLocation[1] + getBinding().iconView.getHeight()) {
      verticalDrag = true;
    }

  }
}
