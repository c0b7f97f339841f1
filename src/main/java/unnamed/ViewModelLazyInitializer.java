/*
 * Holds the deferred body of the lazy delegate made by
 * ViewModelHost.DefaultImpls.getViewModelDelegate. When invoked, it fetches the view model through
 * the host's getViewModelFast with the captured class and initializer.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelLazyInitializer extends Lambda<GuangBaseViewModel> implements Function0<GuangBaseViewModel> {
    public final Class $clazz;
    public final Function2 $initializer;
    public final ViewModelStoreOwner $viewModelStoreOwner;
    public final ViewModelHost $this_getViewModelDelegate;

    public ViewModelLazyInitializer(ViewModelHost viewModelHost, Class clazz, ViewModelStoreOwner viewModelStoreOwner, Function2 initializer) {
        super(0);
        this.$this_getViewModelDelegate = viewModelHost;
        this.$clazz = clazz;
        this.$viewModelStoreOwner = viewModelStoreOwner;
        this.$initializer = initializer;
    }

    @Override
    public final GuangBaseViewModel invoke() {
        ViewModelHost viewModelHost = this.$this_getViewModelDelegate;
        Class clazz = this.$clazz;
        ViewModelStoreOwner viewModelStoreOwner = this.$viewModelStoreOwner;
        // A null store owner falls back to the host's own, read at first access rather than when
        // the delegate was created.
        if (viewModelStoreOwner == null) {
            viewModelStoreOwner = viewModelHost.getMViewModelStoreOwner();
        }
        return viewModelHost.getViewModelFast(clazz, viewModelStoreOwner, this.$initializer);
    }
}
