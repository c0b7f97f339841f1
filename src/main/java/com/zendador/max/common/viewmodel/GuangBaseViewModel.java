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
import unnamed.CoroutineEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Base view model that reports loading, hide-loading and error events as UiState values on a
 * single LiveData.
 */
public abstract class GuangBaseViewModel extends ViewModel implements LoadingHost {

    /**
     * A single stream carries every state, so a newer value replaces the last one before an
     * inactive observer has seen it.
     */
    public final MutableLiveData<UiState> stateLiveData = new MutableLiveData<>();

    public final MutableLiveData<UiState> getStateLiveData() {
        return stateLiveData;
    }

    @Override
    @NonNull
    public CoroutineScope getLifecycleSupportedScope() {
        // Coroutines started here are cancelled when the view model is cleared.
        return ViewModelKt.getViewModelScope(this);
    }

    @Override
    public void showLoading(String message) {
        // setValue must be called on the main thread, as LiveData requires; the same applies to
        // hideLoading and commonError.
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
        // The dispatchers and the global scope come from LoadingHost's default implementations
        // unchanged.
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

    public <T> Deferred<T> asyncLifecycle(Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> cb) {
        return CoroutineEvent.DefaultImpls.asyncLifecycle(this, cb);
    }

    public <T> Deferred<T> asyncGlobal(Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> cb) {
        return CoroutineEvent.DefaultImpls.asyncGlobal(this, cb);
    }

    public <T> Deferred<T> asyncLifecycleIo(Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> cb) {
        return CoroutineEvent.DefaultImpls.asyncLifecycleIo(this, cb);
    }

    public <T> Deferred<T> asyncGlobalIo(Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> cb) {
        return CoroutineEvent.DefaultImpls.asyncGlobalIo(this, cb);
    }

    public <T> Deferred<T> asyncLifecycleMain(Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> cb) {
        return CoroutineEvent.DefaultImpls.asyncLifecycleMain(this, cb);
    }

    public <T> Deferred<T> asyncGlobalMain(Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> cb) {
        return CoroutineEvent.DefaultImpls.asyncGlobalMain(this, cb);
    }

    public Job launchLifecycle(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> cb) {
        return CoroutineEvent.DefaultImpls.launchLifecycle(this, cb);
    }

    public Job launchGlobal(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> cb) {
        return CoroutineEvent.DefaultImpls.launchGlobal(this, cb);
    }

    public Job launchLifecycleIo(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> cb) {
        return CoroutineEvent.DefaultImpls.launchLifecycleIo(this, cb);
    }

    public Job launchGlobalIo(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> cb) {
        return CoroutineEvent.DefaultImpls.launchGlobalIo(this, cb);
    }

    public Job launchLifecycleMain(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> cb) {
        return CoroutineEvent.DefaultImpls.launchLifecycleMain(this, cb);
    }

    public Job launchGlobalMain(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> cb) {
        return CoroutineEvent.DefaultImpls.launchGlobalMain(this, cb);
    }

    public Object withCPU(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> cb, Continuation<? super Unit> continuation) {
        return CoroutineEvent.DefaultImpls.withCPU(this, cb, continuation);
    }

    public Object withIO(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> cb, Continuation<? super Unit> continuation) {
        return CoroutineEvent.DefaultImpls.withIO(this, cb, continuation);
    }

    public Object withMain(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> cb, Continuation<? super Unit> continuation) {
        return CoroutineEvent.DefaultImpls.withMain(this, cb, continuation);
    }
}
