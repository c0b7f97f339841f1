/*
 * Returns the host activity's default ViewModelProvider.Factory for the PlayerViewModel that
 * VideoControllerFragment creates lazily. It runs when the view model is first read, and
 * requireActivity throws IllegalStateException if the fragment is unattached at that moment.
 */
package com.zendador.max.academy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class VideoControllerActivityFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_activityViewModels;

    public VideoControllerActivityFactoryProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
