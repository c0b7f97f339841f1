/*
 * Preview view model that inherits everything from the base view model and keeps no state of its
 * own.
 */
package com.zendador.max.common.media.data;

import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;

public final class GuangPreviewVm extends GuangBaseViewModel {
    public GuangPreviewVm() {
        new MutableLiveData<>();
    }
}
