/*
 * Base for bottom popups whose content comes from a view binding, and whose view models,
 * lifecycle, coroutine scope, loading display and error handling are all taken from the owning
 * activity. OooOoO puts the binding's root into the drag container and applies the popup settings.
 * OooOoOO then runs initView, initData and registerEvents in that order. Leaving the window calls
 * unregisterEvents and marks events paused, so a later reattach calls registerEvents again.
 * Subclasses annotated with BindEventBus are also registered with the app event bus while
 * attached.
 */
package com.zendador.max.common.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.widget.SmartDragLayout
import kotlinx.coroutines.CoroutineScope
import unnamed.ButtonIds
import unnamed.CodedException
import unnamed.AppEventBus
import unnamed.LoadingHost
import unnamed.BindEventBus
import unnamed.ViewBindingHost
import unnamed.ViewModelHost
import unnamed.Function2
import com.zendador.max.common.viewmodel.GuangBaseViewModel
import unnamed.applyMaxSize

abstract class GuangBaseBottomPopView<T : ViewBinding>(open val activity: FragmentActivity) : BottomPopupView(activity),
    ViewBindingHost<T>, ViewModelHost {

    /**
     * Assigned in OooOoO from initViewBinding, so reading it before then throws.
     */
    lateinit var viewBinding: T

    /**
     * Starts false so the first attach does not register events a second time, because OooOoOO
     * already does that.
     */
    private var eventsPaused = false

    /**
     * The lifecycle and view-model store are the activity's, so view models obtained here are
     * shared with it and outlive the popup.
     */
    override fun getLLifecycleOwner(): LifecycleOwner = activity

    override fun getMViewModelStoreOwner(): ViewModelStoreOwner = activity

    override fun <VM : GuangBaseViewModel> getViewModel(
        clazz: Class<VM>, viewModelStoreOwner: ViewModelStoreOwner?, initializer: Function2<in VM, in LifecycleOwner, Unit>?,
    ): Lazy<VM> = ViewModelHost.DefaultImpls.getViewModelDelegate(this, clazz, viewModelStoreOwner, initializer)

    override fun <VM : GuangBaseViewModel> getViewModelFast(
        clazz: Class<VM>, viewModelStoreOwner: ViewModelStoreOwner?, initializer: Function2<in VM, in LifecycleOwner, Unit>?,
    ): VM = ViewModelHost.DefaultImpls.getViewModelNow(this, clazz, viewModelStoreOwner, initializer)

    override fun observerActionEvent(guangBaseViewModel: GuangBaseViewModel) {
        ViewModelHost.DefaultImpls.bindViewModel(this, guangBaseViewModel)
    }

    /**
     * Coroutines in this scope follow the activity, so they keep running after the popup is
     * dismissed.
     */
    override val lifecycleSupportedScope: CoroutineScope
        get() = activity.lifecycleScope

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // For example, if the popup is shown, dismissed and shown again, the second attach sees
        // the flag set and registers events again.
        if (eventsPaused) {
            eventsPaused = false
            registerEvents()
        }
        // 带注解的弹窗才注册事件
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            AppEventBus.INSTANCE.register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterEvents()
        eventsPaused = true
        // Uses the same check as onAttachedToWindow, so only annotated popups unregister.
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            AppEventBus.INSTANCE.unregister(this)
        }
    }

    override fun OooOoO() {
        // 将 ViewBinding 放入拖拽容器并应用弹窗配置
        bottomPopupContainer = findViewById<SmartDragLayout>(ButtonIds.bottomPopupContainer)
        viewBinding = initViewBinding()
        bottomPopupContainer.addView(viewBinding.root)
        bottomPopupContainer.enableDrag(popupInfo.enableDrag)
        bottomPopupContainer.dismissOnTouchOutside(popupInfo.isDismissOnTouchOutside)
        bottomPopupContainer.hasShadowBg(popupInfo.hasShadowBg)
        bottomPopupContainer.isThreeDrag(popupInfo.isThreeDrag)
        popupImplView.translationX = popupInfo.offsetX
        popupImplView.translationY = popupInfo.offsetY
        (popupContentView as ViewGroup).applyMaxSize(maxWidth, maxHeight)

        // The drag container's open and close callbacks are routed to doAfterShow and
        // doAfterDismiss.
        bottomPopupContainer.setOnCloseListener(object : SmartDragLayout.OnCloseListener {
            override fun onClose() {
                doAfterDismiss()
            }

            override fun onOpen() {
                doAfterShow()
            }

        })

        bottomPopupContainer.setOnClickListener {
            OooOOOo()
        }
    }

    override fun commonError(g: CodedException) {
        // Forwards nothing once the activity is destroyed or finishing. If the activity is not a
        // LoadingHost, this call does nothing, and the same holds for showLoading and hideLoading.
        if (!activity.isDestroyed && !activity.isFinishing) {
            (activity as? LoadingHost)?.commonError(g)
        }
    }

    override fun showLoading(value: String?) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            (activity as? LoadingHost)?.showLoading(value)
        }
    }

    override fun hideLoading() {
        if (!activity.isDestroyed && !activity.isFinishing) {
            (activity as? LoadingHost)?.hideLoading()
        }
    }

    override fun OooOoOO() {
        // Runs after the superclass step, and registerEvents comes last so listeners start with
        // views and data already set up.
        super.OooOoOO()
        initView()
        initData()
        registerEvents()
    }

    /** Where a popup starts listening to its view models and events, after its data. */
    open fun registerEvents() {}

    /** Where a popup stops listening, once it leaves the window. */
    open fun unregisterEvents() {}
}
