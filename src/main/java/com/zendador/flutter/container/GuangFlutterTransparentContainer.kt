/*
 * Shows a Flutter route as an overlay on an activity's content view and reports a result to the
 * opener when it closes. openContainer adds the overlay and a GuangFlutterFragment, then stores
 * the overlay as a tag on android.R.id.content. dismissContainer and tryDismissExisting reach the
 * overlay only through that tag, and dismissing clears it, so later calls find nothing to close.
 */
package com.zendador.flutter.container

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zendador.flutter.api.ContainerOptions
import unnamed.BackPressHandler
import unnamed.ContainerParams
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.PigeonApi
import unnamed.RouterUtils

class GuangFlutterTransparentContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the page data once, in dispatchResult; openContainer sets it after the overlay has
     * been attached.
     */
    var result: PigeonApi.ApiResult<PigeonApi.PageDataMessage>? = null

    companion object {
        private val callbackTagId = IdRes.callbackTag
        private val containerTagId = IdRes.containerTag

        fun dismissContainer(
            ac: Activity, map: Map<Any?, Any?>? = null, options: ContainerOptions? = null
        ) {
            // Activities that are not FragmentActivity are ignored, so nothing is reported or
            // cleared for them.
            val activity = ac as? FragmentActivity ?: return
            val content: ViewGroup? = activity.findViewById(android.R.id.content)
            val container = (content?.getTag(containerTagId) as? GuangFlutterTransparentContainer)
            // Reports the map, null included, to the opener and detaches the overlay before its
            // fragment is removed.
            container?.dispatchResult(map)
            if (container != null) {
                val fm = activity.supportFragmentManager
                fm.findFragmentById(IdRes.fragmentContainer)?.let {
                    fm.beginTransaction().remove(it).commitAllowingStateLoss()
                }
            }
            // Clearing both tags means a repeated dismiss, or a back press after closing, finds no
            // overlay.
            container?.setTag(callbackTagId, null)
            content?.setTag(containerTagId, null)
        }

        /**
         * Returns true only when an overlay is open and its stored handler consumed the press; no
         * overlay or no handler gives false.
         */
        fun tryDismissExisting(activity: FragmentActivity): Boolean {
            val content: ViewGroup? = activity.findViewById(android.R.id.content)
            val container = (content?.getTag(containerTagId) as? GuangFlutterTransparentContainer)
            return container?.let {
                val callback = container.getTag(callbackTagId) as? BackPressHandler
                callback?.handleBackPress()?:false
            }?:false
        }

        fun openContainer(
            activity: Activity,
            path: String,
            map: Map<Any?, Any?>?,
            containerOptions: ContainerOptions,
            callback: PigeonApi.ApiResult<PigeonApi.PageDataMessage>?
        ) {
            val fragmentActivity = activity as? FragmentActivity ?: return
            val container = GuangFlutterTransparentContainer(activity)

            val params = mutableMapOf<String, Any?>()
            // Keys are turned into strings, so a null key becomes "null", and keys such as 1 and
            // "1" collide, with the later one winning.
            map?.forEach {
                params[it.key.toString()] = it.value
            }

            val url = RouterUtils.appendParams(path, params, true)
            val content: ViewGroup? = activity.findViewById(android.R.id.content)
            // Lets tryDismissExisting close this overlay through the back-press path.
            container.setTag(callbackTagId, ActivityDismissHandler(activity))
            // The transaction is only scheduled here, so the view added below is attached before
            // it runs.
            fragmentActivity.supportFragmentManager.beginTransaction()
                .add(IdRes.fragmentContainer, GuangFlutterFragment.newInstance(ContainerParams(url))).commitAllowingStateLoss()
            content?.addView(container)
            content?.setTag(containerTagId, container)
            container.result = callback
        }

        /**
         * Dismisses with no result map and always reports the press as handled.
         */
        class ActivityDismissHandler(val activity: Activity) : BackPressHandler {
            override fun handleBackPress(): Boolean {
                dismissContainer(activity)
                return true
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(LayoutRes.containerLayout, this, true)
    }

    fun dispatchResult(map: Map<Any?, Any?>?) {
        result?.let {
            val ob =  PigeonApi.PageDataMessage()
            ob.data = map
            it.success(ob)
        }
        removeFromParent()
    }

    /**
     * Returns false when the view is not attached to a ViewGroup.
     */
    fun removeFromParent(): Boolean {
        val parent = this.parent;
        if (parent != null && parent is ViewGroup) {
            parent.removeView(this)
            return true
        }
        return false
    }
}
