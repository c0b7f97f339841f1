/*
 * Supplies the ViewModelStore of the fragment's host activity, so the AcademyDetailViewModel
 * created in FullScreenLandscapeFragment lives in the activity's store and is shared with other
 * fragments using that store.
 */
package com.zendador.max.academy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FullScreenActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $this_activityViewModels;

    public FullScreenActivityStoreProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
