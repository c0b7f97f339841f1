/*
 * Supplies a multi-type list adapter that registers two item providers and routes each row to one
 * of them by the element's runtime type: a CourseVo element gets view type 1 and any other element
 * gets view type 2.
 */
package com.zendador.max.academy.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.zendador.max.academy.data.CourseVo;

import java.util.List;

import unnamed.CourseCardProvider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.PlaceholderItemProvider;

public final class CourseAdapter extends BaseProviderMultiAdapter<Object> {
    static {
        new Companion(null);
    }

    /**
     * Registers both providers once per adapter; the library pairs each view type returned by
     * getItemType with the provider that declares that item type.
     */
    public CourseAdapter() {
        addItemProvider(new CourseCardProvider());
        addItemProvider(new PlaceholderItemProvider());
    }

    @Override
    public int getItemType(List<?> data, int position) {
        // Throws IndexOutOfBoundsException for a position outside the list; a null element fails
        // the instanceof test and so gets type 2.
        Object itemObject = data.get(position);
        if (itemObject instanceof CourseVo) {
            return 1;
        } else {
            return 2;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
