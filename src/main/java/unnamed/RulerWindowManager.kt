/*
 * Shows one AGRulerView as an overlay window, with the window manager, the view and a weak context
 * reference kept as singleton state. attach builds the view and adds it at full screen. It also
 * registers a callback: expanding or collapsing resizes the window, and closing calls release.
 * release removes the view and clears the shared state, so the next attach builds everything
 * again.
 */
package unnamed

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.zendador.max.widget.utils.ruler.AGRulerView
import java.lang.ref.WeakReference

object RulerWindowManager {
    private var windowManager: WindowManager? = null
    private var rulerView: AGRulerView? = null

    /**
     * Held weakly so the singleton does not keep the context alive. attach replaces it only after
     * it has been cleared or collected.
     */
    private var contextRef: WeakReference<Context>? = null

    private fun setOverlayEnabled(enabled: Boolean) {

    }

    /**
     * 统一更新布局：全屏/收起模式仅修改容器大小
     */
    fun applyLayout(params: WindowManager.LayoutParams, isExpanded: Boolean, isAdd: Boolean) {
        if (isExpanded) {
            // 🚨 父容器铺满屏幕
            params.width = DeviceUtils.getScreenWidth()
            params.height = DeviceUtils.getScreenHeight()
        } else {
            params.width = DensityUtils.dp(140)
            params.height = DensityUtils.dp(40)
        }

        // 🚨 同步更新尺子内部引用的边界
        rulerView?.setRootSize(params.width, params.height)

        // Only attach's first call adds the view. The expand callback passes false, so the
        // existing view is just laid out again.
        if (isAdd) {
            windowManager?.addView(rulerView, params)
        } else {
            windowManager?.updateViewLayout(rulerView, params)
        }
    }

    fun attach(context: Context) {
        if (contextRef?.get() == null) {
            contextRef = WeakReference(context)
        }

        // The manager and view are rebuilt together if either is missing. If creating or adding
        // the view throws, both go back to null so that a later attach tries again.
        if (windowManager == null || rulerView == null) {
            windowManager = contextRef!!.get()!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val params = WindowManager.LayoutParams().apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                }
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                format = PixelFormat.TRANSPARENT
                gravity = Gravity.TOP or Gravity.RIGHT
            }

            try {
                rulerView = AGRulerView(contextRef?.get() ?: context)
                applyLayout(params, isExpanded = true, isAdd = true)
            } catch (e: Exception) { e.printStackTrace(); rulerView = null; windowManager = null; return }

            rulerView?.setCallback(object : RulerCallback {
                override fun onExpandChanged(expanded: Boolean) {
                    applyLayout(params, expanded, isAdd = false)
                }

                override fun onClose() {
                    release()
                }
            })
        }

        setOverlayEnabled(enabled = true)
        show()
    }

    fun show() { rulerView?.run { visibility = View.VISIBLE } }
    fun hide() { rulerView?.run { visibility = View.GONE } }

    fun release() {
        setOverlayEnabled(false)
        hide()
        // The view is removed only when both the manager and the view exist. Nulling them
        // afterwards makes the next attach create a fresh view.
        windowManager?.takeIf { it != null && rulerView != null }?.run {
            removeView(rulerView)
            windowManager = null
            rulerView = null
        }
        contextRef?.clear()
    }
}
