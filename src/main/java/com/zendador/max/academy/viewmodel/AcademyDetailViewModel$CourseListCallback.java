/*
 * Handles one page of course-list results for AcademyDetailViewModel: it publishes the page,
 * merges it into the view model's cached list and advances the page counter.
 */
package com.zendador.max.academy.viewmodel;

import com.zendador.max.academy.data.CourseSeriesList;
import com.zendador.max.academy.data.CourseVo;

import java.util.List;

import unnamed.CodedException;
import kotlin.collections.CollectionsKt;
import unnamed.ListHolder;
import unnamed.ResultCallback;

public final class AcademyDetailViewModel$CourseListCallback implements ResultCallback<CourseSeriesList> {
    public final boolean reset;

    public final AcademyDetailViewModel viewModel;

    public AcademyDetailViewModel$CourseListCallback(boolean reset, AcademyDetailViewModel viewModel) {
        this.reset = reset;
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(final CourseSeriesList model) {
        // The third argument is true when the page is null or empty.
        ListHolder ji = new ListHolder<>(this.reset, model.getItems(), (model.getItems() == null || model.getItems().isEmpty()));
        viewModel.getCourseEventLiveData().setValue(ji);
        // On a reset load, earlier pages are discarded before this page is appended.
        if (reset) {
            viewModel.getLoadedCourses().clear();
        }
        List<CourseVo> items2 = model.getItems();
        viewModel.getLoadedCourses().addAll(items2 == null ? CollectionsKt.emptyList() : items2);
        viewModel.setNoMoreData(model.getItems() == null || model.getItems().isEmpty());
        // Advances even on an empty page. For example, a reset load of page 1 that returns 10
        // items leaves 10 cached courses and pageIndex 2.
        AcademyDetailViewModel.setPageIndex(viewModel, AcademyDetailViewModel.getPageIndex(viewModel) + 1);
    }

    @Override
    public void onStart() {
        // Start and error handling fall back to the interface defaults.
        ResultCallback.DefaultImpls.onStart(this);
    }

    @Override
    public void onError(CodedException g) {
        ResultCallback.DefaultImpls.onError(this, g);
    }
}
