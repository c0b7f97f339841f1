package com.zendador.max.academy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import unnamed.hi1;
import unnamed.xa0;

/**
 * Supplies the activity's ViewModelStore, so view models created with it survive fragment
 * switches. requireActivity throws if the fragment is not attached.
 */
public final class FullScreenActivityStoreProvider extends hi1<ViewModelStore> implements xa0<ViewModelStore> {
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
