/*
 * Binds the calendar picker dialog layout, a ConstraintLayout with a MaterialCalendarView, a close
 * image, a view with id coordinate and a title text. inflate builds the views from the resource
 * and hands the root to bind. bind requires all four children before it constructs the binding.
 * Only the calendar and the close image are kept as fields, so callers wire date selection and
 * dismissal through them.
 */
package com.zendador.max.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.picker.calendarview.calendar.MaterialCalendarView;

import unnamed.LayoutRes2;
import unnamed.ResourceIdsA;

public final class BaseDialogAgCalendarPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the calendar widget found under calendar_dialog_view; it is fixed once the binding is
   * built.
   */
  @NonNull
  public final MaterialCalendarView calendarDialogView;

  /**
   * This is the close control found under close_pop.
   */
  @NonNull
  public final AppCompatImageView closePop;

  public BaseDialogAgCalendarPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCalendarView calendarDialogView, @NonNull AppCompatImageView closePop,
      @NonNull View coordinate, @NonNull AppCompatTextView popTitle) {
    this.rootView = rootView;
    this.calendarDialogView = calendarDialogView;
    this.closePop = closePop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogAgCalendarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogAgCalendarPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout parameters here. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutRes2.base_dialog_ag_calendar_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogAgCalendarPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is calendar_dialog_view, close_pop, coordinate, pop_title. If close_pop and
    // pop_title are both absent, close_pop is the id that gets reported.
    missingId: {
      id = ResourceIdsA.calendar_dialog_view;
      MaterialCalendarView calendarDialogView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDialogView == null) {
        break missingId;
      }

      id = ResourceIdsA.close_pop;
      AppCompatImageView closePop = ViewBindings.findChildViewById(rootView, id);
      if (closePop == null) {
        break missingId;
      }

      id = ResourceIdsA.coordinate;
      // coordinate is looked up as a plain View, so any view type with that id satisfies the
      // check.
      View coordinate = ViewBindings.findChildViewById(rootView, id);
      if (coordinate == null) {
        break missingId;
      }

      id = ResourceIdsA.pop_title;
      AppCompatTextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BaseDialogAgCalendarPickerBinding((ConstraintLayout) rootView, calendarDialogView,
          closePop, coordinate, popTitle);
    }
    // The message gives the full package:id/name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
