package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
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
        public static <T> Deferred<T> async(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
            return CoroutineEvent.DefaultImpls.asyncLifecycle(host, block);
        }

        public static <T> Deferred<T> asyncLazy(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
            return CoroutineEvent.DefaultImpls.asyncGlobal(host, block);
        }

        public static <T> Deferred<T> asyncOnCreate(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
            return CoroutineEvent.DefaultImpls.asyncLifecycleIo(host, block);
        }

        public static <T> Deferred<T> asyncOnStart(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
            return CoroutineEvent.DefaultImpls.asyncGlobalIo(host, block);
        }

        public static <T> Deferred<T> asyncOnResume(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
            return CoroutineEvent.DefaultImpls.asyncLifecycleMain(host, block);
        }

        public static <T> Deferred<T> asyncOnDestroy(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
            return CoroutineEvent.DefaultImpls.asyncGlobalMain(host, block);
        }

        public static CoroutineScope getCoroutineScope(ViewModelHost host) {
            return host.getLifecycleSupportedScope();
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

        public static Job launchOnCreate(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
            return CoroutineEvent.DefaultImpls.launchLifecycle(host, block);
        }

        public static Job launchOnStart(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
            return CoroutineEvent.DefaultImpls.launchGlobal(host, block);
        }

        public static Job launchOnResume(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
            return CoroutineEvent.DefaultImpls.launchLifecycleIo(host, block);
        }

        public static Job launchOnDestroy(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
            return CoroutineEvent.DefaultImpls.launchGlobalIo(host, block);
        }

        public static Job launchOnAny(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
            return CoroutineEvent.DefaultImpls.launchLifecycleMain(host, block);
        }

        public static Object awaitOnAny(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super Unit> continuation) {
            Object outcome = CoroutineEvent.DefaultImpls.withMain(host, block, continuation);
            // A suspended marker is passed through unchanged, so the coroutine can resume later.
            // Any completed value is replaced by Unit.
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
            return Unit.INSTANCE;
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

        public static Job launchTask(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
            return CoroutineEvent.DefaultImpls.launchGlobalMain(host, block);
        }

        public static Object awaitOnCreate(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super Unit> continuation) {
            Object outcome = CoroutineEvent.DefaultImpls.withCPU(host, block, continuation);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
            return Unit.INSTANCE;
        }

        public static Object awaitOnStart(ViewModelHost host, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super Unit> continuation) {
            Object outcome = CoroutineEvent.DefaultImpls.withIO(host, block, continuation);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
            return Unit.INSTANCE;
        }
    }
}
