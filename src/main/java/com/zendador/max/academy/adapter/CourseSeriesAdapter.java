/*
 * Builds a list adapter for CourseVo rows with load-more support, two item providers and one
 * spacing decoration. getItemType reads each row's own itemType and collapses it to view type 1 or
 * 2. getDecoration hands callers the decoration that is built when the adapter is created.
 */
package com.zendador.max.academy.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zendador.max.academy.data.CourseVo;
import com.zendador.max.decoration.AGDecoration;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.CourseCardAdapter;
import unnamed.CollegeCourseProvider;
import unnamed.DensityUtils;

public final class CourseSeriesAdapter extends BaseProviderMultiAdapter implements LoadMoreModule {

    public CourseSeriesAdapter() {
        addItemProvider(new CollegeCourseProvider());
        addItemProvider(new CourseCardAdapter());
    }

    public final AGDecoration getDecoration() {
        return decoration;
    }

    /**
     * Built once per adapter, with 7dp between items and 12dp at the edges, both converted to
     * pixels at construction; OffsetDecorationCallback then adjusts offsets by position.
     */
    public AGDecoration decoration = new AGDecoration.Builder().setItemSpacing(DensityUtils.dpToPx(7)).setEdgeSpacing(DensityUtils.dpToPx(12)).setOffsetCallback(OffsetDecorationCallback.INSTANCE).build();

    @Override
    public int getItemType(List list, int position) {
        // getOrNull returns null past the end instead of throwing, so an out-of-range position
        // yields type 2; an element that is not a CourseVo throws ClassCastException on this cast.
        CourseVo courseVo = (CourseVo) CollectionsKt.getOrNull(list, position);
        Integer itemType = null;
        if (courseVo != null) {
            itemType = courseVo.getItemType();
        }
        // Items of type 1 keep their own view type, everything else is shown as type 2.
        int viewType = 2;
        // Example: itemType 1 gives 1, while itemType 3, a null itemType or a null row gives 2.
        if (itemType != null && itemType == 1) {
            viewType = 1;
        }
        return viewType;
    }


}
