package com.zendador.max.academy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import unnamed.hi1;
import unnamed.xa0;

public final class VideoControllerActivityStoreProvider extends hi1<ViewModelStore> implements xa0<ViewModelStore> {
    public final Fragment $this_activityViewModels;

    public VideoControllerActivityStoreProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
