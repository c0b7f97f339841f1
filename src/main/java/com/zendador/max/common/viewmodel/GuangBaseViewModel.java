/*
 * Base view model that reports loading and errors through a single LiveData of UiState.
 * showLoading, hideLoading and commonError each set one state object for observers to render.
 * Coroutine work uses the ViewModel's own scope, which is cancelled when the ViewModel is cleared.
 * Dispatchers and the global scope come from LoadingHost's default implementations.
 */
package com.zendador.max.common.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import unnamed.CodedException;
import unnamed.ErrorState;
import unnamed.HideLoadingState;
import unnamed.LoadingHost;
import unnamed.LoadingState;
import unnamed.UiState;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public abstract class GuangBaseViewModel extends ViewModel implements LoadingHost {

    /**
     * LiveData keeps only the latest value, so an observer that becomes active sees just the last
     * state set, not every step in between.
     */
    public final MutableLiveData<UiState> stateLiveData = new MutableLiveData<>();

    public final MutableLiveData<UiState> getStateLiveData() {
        return stateLiveData;
    }

    @Override
    @NonNull
    public CoroutineScope getLifecycleSupportedScope() {
        return ViewModelKt.getViewModelScope(this);
    }

    @Override
    public void showLoading(String message) {
        // setValue must run on the main thread; LiveData throws if it is called from a background
        // thread.
        stateLiveData.setValue(new LoadingState(message));
    }

    @Override
    public void hideLoading() {
        stateLiveData.setValue(HideLoadingState.INSTANCE);
    }

    @Override
    public void commonError(CodedException exception) {
        stateLiveData.setValue(new ErrorState(exception));
    }

    @Override
    public CoroutineDispatcher getCpuDispatcher() {
        return LoadingHost.DefaultImpls.cpuDispatcher(this);
    }

    @Override
    public CoroutineScope getGlobalScope() {
        return LoadingHost.DefaultImpls.globalScope(this);
    }

    @Override
    public CoroutineDispatcher getIoDispatcher() {
        return LoadingHost.DefaultImpls.ioDispatcher(this);
    }

    @Override
    public CoroutineDispatcher getMainDispatcher() {
        return LoadingHost.DefaultImpls.mainDispatcher(this);
    }
}
