/*
 * createBinding makes the row's binding and bindView receives it; the show and hide methods then
 * switch states, and showRetryState receives the action to repeat.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;

/**
 * The footer row of a load-more list: makes its view, then shows one state at a time
 * (FooterCellHolder is the default one).
 */
public interface FooterCell {
    ViewBinding createBinding(ViewGroup parent);

    void bindView(ViewBinding viewBinding);

    void showLoadingState();

    void showNoMoreState();

    void hideAll();

    void showRetryState(ResultProducer<Unit> retry);
}
