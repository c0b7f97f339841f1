/*
 * Bottom tab bar built as a FrameLayout holding one horizontal LinearLayout. Callers collect tab
 * item views in a Builder; build() arranges them in the row, wraps a copy of the list in a
 * NavigationController and selects index 0.
 */
package com.zendador.max.bottomtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendador.max.bottomtab.item.BaseTabItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavigationController;

/**
 * Bottom tab bar. Items are given through newBuilder().addItem(...), and build() lays them out in
 * one row of equal widths and returns the controller that selects them.
 */
public class PageNavigationView extends FrameLayout {

    public PageNavigationView(@NonNull Context context) {
        this(context, null);
    }

    public PageNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Builder newBuilder() {
        return new Builder();
    }

    public final class Builder {
        /**
         * Public and mutable, so items can be changed directly before build. Later changes do not
         * reach a controller that is already built, because it gets a copy.
         */
        public final List<BaseTabItem> items = new ArrayList<>();

        public Builder addItem(BaseTabItem item) {
            items.add(item);
            return this;
        }

        /**
         * Replaces what the bar showed before; the first item starts selected.
         */
        public NavigationController build() {
            // Drops the row from any earlier build so the bar shows only the new one.
            removeAllViews();
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (BaseTabItem item : items) {
                // Width 0 with weight 1 gives every item an equal share: four items on a 1080 px
                // bar get 270 px each.
                row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The controller gets its own list, so editing items afterwards leaves it unchanged.
            NavigationController controller = new NavigationController(new ArrayList<>(items));
            controller.setSelect(0);
            return controller;
        }
    }
}
