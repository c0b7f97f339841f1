package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A host that creates view models and shows their loading and error states through LoadingHost.
 */
public interface ViewModelHost extends LoadingHost {
    LifecycleOwner getLLifecycleOwner();

    ViewModelStoreOwner getMViewModelStoreOwner();

    <T extends GuangBaseViewModel> Lazy<T> getViewModel(Class<T> clazz, ViewModelStoreOwner viewModelStoreOwner, Function2<? super T, ? super LifecycleOwner, UnitValue> initializer);

    <T extends GuangBaseViewModel> T getViewModelFast(Class<T> clazz, ViewModelStoreOwner viewModelStoreOwner, Function2<? super T, ? super LifecycleOwner, UnitValue> initializer);

    void observerActionEvent(GuangBaseViewModel guangBaseViewModel);

    public static final class DefaultImpls {
        public static <T> RequestHandle<T> async(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super T>, ? extends Object> block) {
            return LoadingHost.DefaultImpls.async(host, block);
        }

        public static <T> RequestHandle<T> asyncLazy(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super T>, ? extends Object> block) {
            return LoadingHost.DefaultImpls.asyncLazy(host, block);
        }

        public static <T> RequestHandle<T> asyncOnCreate(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super T>, ? extends Object> block) {
            return LoadingHost.DefaultImpls.asyncOnCreate(host, block);
        }

        public static <T> RequestHandle<T> asyncOnStart(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super T>, ? extends Object> block) {
            return LoadingHost.DefaultImpls.asyncOnStart(host, block);
        }

        public static <T> RequestHandle<T> asyncOnResume(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super T>, ? extends Object> block) {
            return LoadingHost.DefaultImpls.asyncOnResume(host, block);
        }

        public static <T> RequestHandle<T> asyncOnDestroy(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super T>, ? extends Object> block) {
            return LoadingHost.DefaultImpls.asyncOnDestroy(host, block);
        }

        public static CoroutineScope getCoroutineScope(ViewModelHost host) {
            return LoadingHost.DefaultImpls.getCoroutineScope(host);
        }

        public static Flowable getEventFlow(ViewModelHost host) {
            return LoadingHost.DefaultImpls.getEventFlow(host);
        }

        public static Flowable getStateFlow(ViewModelHost host) {
            return LoadingHost.DefaultImpls.getStateFlow(host);
        }

        public static Flowable getSharedFlow(ViewModelHost host) {
            return LoadingHost.DefaultImpls.getSharedFlow(host);
        }

        public static <T extends GuangBaseViewModel> Lazy<T> getViewModelDelegate(ViewModelHost host, Class<T> clazz, ViewModelStoreOwner viewModelStoreOwner, Function2<? super T, ? super LifecycleOwner, UnitValue> initializer) {
            return (Lazy<T>) LazyKt.lazy(new ViewModelLazyInitializer(host, clazz, viewModelStoreOwner, initializer));
        }

        /**
         * Gets the view model from the owner's provider, so it may be an existing instance. Action
         * events are hooked up before the optional initializer runs with the host's lifecycle
         * owner.
         */
        public static <T extends GuangBaseViewModel> T getViewModelNow(ViewModelHost host, Class<T> clazz, ViewModelStoreOwner owner, Function2<? super T, ? super LifecycleOwner, UnitValue> initializer) {
            T viewModel = new ViewModelProvider(owner).get(clazz);
            host.observerActionEvent(viewModel);
            if (initializer != null) {
                ((Function2) initializer).invoke(viewModel, host.getLLifecycleOwner());
            }
            return viewModel;
        }

        /**
         * Bit 2 of the mask defaults the store owner to null, and bit 4 defaults the initializer
         * to null. A mask of 6 clears both.
         */
        public static Lazy getViewModelWithDefaults(ViewModelHost viewModelHost, Class clazz, ViewModelStoreOwner viewModelStoreOwner, Function2 initializer, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getViewModel");
            } else if ((mask & 2) != 0) {
                viewModelStoreOwner = null;
            }
            if ((mask & 4) != 0) {
                initializer = null;
            }
            return viewModelHost.getViewModel(clazz, viewModelStoreOwner, initializer);
        }

        public static JobHandle launchOnCreate(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super UnitValue>, ? extends Object> block) {
            return LoadingHost.DefaultImpls.launchOnCreate(host, block);
        }

        public static JobHandle launchOnStart(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super UnitValue>, ? extends Object> block) {
            return LoadingHost.DefaultImpls.launchOnStart(host, block);
        }

        public static JobHandle launchOnResume(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super UnitValue>, ? extends Object> block) {
            return LoadingHost.DefaultImpls.launchOnResume(host, block);
        }

        public static JobHandle launchOnDestroy(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super UnitValue>, ? extends Object> block) {
            return LoadingHost.DefaultImpls.launchOnDestroy(host, block);
        }

        public static JobHandle launchOnAny(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super UnitValue>, ? extends Object> block) {
            return LoadingHost.DefaultImpls.launchOnAny(host, block);
        }

        public static Object awaitOnAny(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super UnitValue>, ? extends Object> block, Continuation2<? super UnitValue> continuation) {
            Object outcome = LoadingHost.DefaultImpls.awaitOnAny(host, block, continuation);
            // A suspended marker is passed through unchanged, so the coroutine can resume later.
            // Any completed value is replaced by Unit.
            if (outcome == CoroutineIntrinsics.getCoroutineSuspended()) {
                return outcome;
            }
            return UnitValue.instance;
        }

        // Rebinds the host to the view model's UI state so errors and loading changes are shown.
        public static void bindViewModel(ViewModelHost viewModelHost, GuangBaseViewModel guangBaseViewModel) {
            // Removing the earlier observers first keeps repeated binds from delivering each state
            // twice.
            guangBaseViewModel.getStateLiveData().removeObservers(viewModelHost.getLLifecycleOwner());
            guangBaseViewModel.getStateLiveData().observe(viewModelHost.getLLifecycleOwner(), state -> dispatchViewState(viewModelHost, state));
        }

        /**
         * Only error, loading and hide-loading states have an effect. All others are ignored.
         */
        public static void dispatchViewState(ViewModelHost viewModelHost, UiState uiState) {
            if (uiState instanceof ErrorState) {
                viewModelHost.commonError(((ErrorState) uiState).getError());
            } else if (uiState instanceof LoadingState) {
                viewModelHost.showLoading(((LoadingState) uiState).getMessage());
            } else if (uiState instanceof HideLoadingState) {
                viewModelHost.hideLoading();
            }
        }

        public static JobHandle launchTask(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super UnitValue>, ? extends Object> block) {
            return LoadingHost.DefaultImpls.launchTask(host, block);
        }

        public static Object awaitOnCreate(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super UnitValue>, ? extends Object> block, Continuation2<? super UnitValue> continuation) {
            Object outcome = LoadingHost.DefaultImpls.awaitOnCreate(host, block, continuation);
            if (outcome == CoroutineIntrinsics.getCoroutineSuspended()) {
                return outcome;
            }
            return UnitValue.instance;
        }

        public static Object awaitOnStart(ViewModelHost host, Function2<? super CoroutineScope, ? super Continuation2<? super UnitValue>, ? extends Object> block, Continuation2<? super UnitValue> continuation) {
            Object outcome = LoadingHost.DefaultImpls.awaitOnStart(host, block, continuation);
            if (outcome == CoroutineIntrinsics.getCoroutineSuspended()) {
                return outcome;
            }
            return UnitValue.instance;
        }
    }
}
