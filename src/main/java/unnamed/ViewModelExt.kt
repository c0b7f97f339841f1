@file:JvmName("ViewModelExt")

package unnamed

import com.zendador.max.common.viewmodel.GuangBaseViewModel

/**
 * The page's view model of clazz, made on first use in the page's own view model store.
 */
fun <T : GuangBaseViewModel> ViewModelHost.lazyViewModel(clazz: Class<T>): Lazy<T> =
    getViewModel(clazz, mViewModelStoreOwner, null)
