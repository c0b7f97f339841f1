/*
 * Turns navigation requests given as paths or URLs into started activities. A path becomes a Uri
 * and a PostCard, and the card's query parameters are copied into its bundle. An Intent is then
 * built, either for an explicit class named in the bundle or as an implicit internal-navigation
 * intent matched on the Uri. That intent passes through the registered interceptors, any of which
 * can stop it, and is started from the card's Fragment when the target is one, else from its
 * Context, with or without a request code. init sets the application, scheme prefix and logger;
 * until it runs, the scheme stays "agmax" and navigateFragment has no application to fall back on.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zendador.max.navigation.PostCard
import org.json.JSONObject

object Navigator2 {

    /** The same object, under the name the callers use. */
    @JvmField
    val instance: Navigator2 = this

    /**
     * Set only by init. navigateFragment falls back to it when the fragment has no context, and
     * returns without navigating if it is still null.
     */
    private var application: Application? = null
    /**
     * dispatch checks these in insertion order; the first one returning true ends the navigation.
     * Adds are synchronized on the list itself.
     */
    private val interceptors = mutableListOf<Interceptor>()
    /**
     * Receives exceptions thrown while navigating from navigate and navigateFragment; while it is
     * null those exceptions are dropped.
     */
    private var logger: ((Int, String, Throwable?) -> Unit)? = null
    /**
     * buildPostCard puts this prefix in front of paths that start with "/"; init replaces it.
     */
    private var defaultScheme: String = "agmax"

    /**
     * Holds at most one intent: a later setPendingIntent replaces an earlier one, and
     * resumePendingIntent clears it after dispatching.
     */
    private var pendingIntent: Intent? = null

    /**
     * Counts only activities matching with MATCH_DEFAULT_ONLY. startNavigation returns quietly
     * when this is false, so an unmatched intent is dropped rather than started.
     */
    fun canResolve(context: Context, intent: Intent): Boolean {
        val mgr = context.packageManager
        val list = mgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return list.size > 0
    }

    /**
     * Follows baseContext through the ContextWrapper chain until it finds an Activity; an
     * application context, or any context that isn't a wrapper, ends the loop with null.
     */
    fun getActivity(context: Context): Activity? {
        var context: Context? = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    fun addInterceptor(interceptor: Interceptor) {
        synchronized(interceptors) {
            interceptors.add(interceptor)
        }
    }

    fun clearPendingIntent() {
        pendingIntent = null
    }

    fun hasPendingIntent() = pendingIntent != null

    fun buildIntent(card: PostCard): Intent {
        val uri = card.uri
        uri.queryParameterNames?.forEach { key ->
            if (key == "__guang_target_class") return@forEach
            val value = uri.getQueryParameter(key)
            // For this key, JSON from the URL and JSON already in the bundle are merged into one
            // object, with the bundle's map put last so it wins on shared keys. For example, URL
            // {"a":"1","b":"2"} and bundle {"b":"3"} give {"a":"1","b":"3"}.
            if (key == "throughTrackParams") {
                try {
                    val throughTrackParams = card.bundle.getString(key) ?: ""
                    if (throughTrackParams.isNotEmpty()) {
                        val queryParamsMap = mutableMapOf<String, String>()
                        val urlParamMap = value.let { parseJsonToMap(it) }
                            ?: mutableMapOf()
                        val navigateParamMap = parseJsonToMap(throughTrackParams) ?: mutableMapOf()
                        queryParamsMap.putAll(urlParamMap)
                        queryParamsMap.putAll(navigateParamMap)
                        card.bundle.putString(
                            key,
                            JSONObject(queryParamsMap as Map<*, *>).toString()
                        ) // 参数合并
                    } else {
                        // With no value in the bundle, the URL's raw value is stored unchanged.
                        card.bundle.putString(key, value)
                    }
                } catch (e: Exception) {
                    // The exception is only printed, and the loop goes on with the next parameter.
                    e.printStackTrace()
                }
            } else {
                card.bundle.putString(key, value)
            }
        }

        // Read after the copy loop. A name that is missing, empty or fails to load leaves
        // targetClass null and falls through to the implicit intent below.
        val targetClassName = card.bundle.getString("__guang_target_class")
        val targetClass: Class<*>? = if (targetClassName.isNullOrEmpty()) null else
            try {
                Class.forName(targetClassName)
            } catch (e: Throwable) {
                null
            }
        return if (targetClass != null) {
            Intent(card.context, targetClass).also { intent ->
                if (card.flag >= 0) {
                    intent.addFlags(card.flag)
                }
                intent.putExtras(card.bundle)
            }
        } else {
            // With no class, the intent carries the card's Uri plus a custom action and category,
            // so it resolves only to activities whose intent filters declare them.
            Intent().also { intent ->
                intent.data = card.uri
                intent.action = "android.intent.action.navigation.INTERNAL_NAVIGATION"
                intent.addCategory("android.intent.category.navigation.INTERNAL_NAVIGATION")
                if (card.flag >= 0) {
                    intent.addFlags(card.flag)
                }
                intent.putExtras(card.bundle)
            }
        }
    }

    /**
     * Flattens the top level of a JSON object into string values read with optString. It returns
     * null for null, empty or unparsable input, which buildIntent treats as an empty map.
     */
    fun parseJsonToMap(json: String?): HashMap<String, String>? {
        if (json.isNullOrEmpty()) return null
        return try {
            val jsonObject = JSONObject(json)
            val keys = jsonObject.keys()
            val map = HashMap<String, String>()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObject.optString(key, "")
                map[key] = value
            }
            map
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null when the path is null or empty or when parseUrl fails.
     */
    fun buildPostCard(
        context: Context,
        path: String?,
        bundle: Bundle?,
        requestCode: Int,
        enterAnim: Int,
        exitAnim: Int,
        flag: Int,
        target: Any?
    ): PostCard? {
        if (path.isNullOrEmpty()) return null
        val fullUrl = if (path.startsWith("/")) "$defaultScheme:/$path" else path
        return parseUrl(fullUrl)?.let {
            // A null bundle becomes a fresh Bundle. buildIntent later writes the query parameters
            // into this bundle, so a caller-supplied bundle gains those entries.
            PostCard(
                context = context,
                url = fullUrl,
                uri = it,
                bundle = bundle ?: Bundle(),
                requestCode = requestCode,
                enterAnim = enterAnim,
                exitAnim = exitAnim,
                flag = flag,
                target = target
            )
        }
    }

    /**
     * Calling it again replaces all three stored values.
     */
    fun init(context: Context, schemePrefix: String, logger: ((Int, String, Throwable?) -> Unit)?) {
        application = context.applicationContext as Application
        this.defaultScheme = schemePrefix
        this.logger = logger
    }

    fun navigate(
        context: Context,
        path: String?,
        bundle: Bundle? = null,
        requestCode: Int = -1,
        enterAnim: Int = -1,
        exitAnim: Int = -1,
        flags: Int = -1
    ) {
        // The context doubles as the card's target, so navigateWithCard finds no Fragment and
        // starts from the context. An empty or unparsable path does nothing.
        buildPostCard(context, path, bundle, requestCode, enterAnim, exitAnim, flags, context)?.let { card ->
            try {
                navigateWithCard(card)
            } catch (e: Exception) {
                logger?.invoke(6, "", e)
            }
        }
    }

    fun navigateFragment(
        fragment: Fragment,
        path: String?,
        bundle: Bundle? = null,
        requestCode: Int = -1,
        enterAnim: Int = -1,
        exitAnim: Int = -1,
        flag: Int = -1
    ) {
        // Uses the fragment's own context, falling back to the application when the fragment has
        // none.
        val context = fragment.context ?: application ?: return
        // Passing the fragment as target makes startNavigation launch through the Fragment rather
        // than the context.
        buildPostCard(context, path, bundle, requestCode, enterAnim, exitAnim, flag, fragment)?.let { card ->
            try {
                navigateWithCard(card)
            } catch (e: Exception) {
                logger?.invoke(6, "", e)
            }
        }
    }

    /**
     * Surrounding whitespace is trimmed first. A null url throws inside the try and comes back as
     * null.
     */
    fun parseUrl(url: String?): Uri? {
        return try {
            Uri.parse(url!!.trim())
        } catch (e: Exception) {
            "parseUrl failed: $url"
            null
        }
    }

    /**
     * Interceptors receive both the card and the built intent before anything is started.
     */
    fun dispatch(context: Context, card: PostCard, intent: Intent, fragment: Fragment?) {
        for (interceptor in interceptors) {
            if (interceptor.intercept(card, intent)) {
                return        // 被拦截掉了
            }
        }

        startNavigation(context, intent, card.requestCode, card.enterAnim, card.exitAnim, fragment)
    }

    /**
     * The intent is built first; the fragment is taken from the card's target only when that
     * target is a Fragment.
     */
    fun navigateWithCard(card: PostCard) {
        val intent = buildIntent(card)
        val context = card.context
        val fragment = card.target as? Fragment
        dispatch(context, card, intent, fragment)
    }

    /**
     * Starting an activity from a context that isn't an Activity needs FLAG_ACTIVITY_NEW_TASK.
     * With an Activity, the transition is requested before startActivity, and only when both
     * animations differ from -1.
     */
    fun startActivity(context: Context, intent: Intent, enterAnim: Int, exitAnim: Int) {
        val activity = getActivity(context)
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            if (enterAnim != -1 && exitAnim != -1) {
                activity.overridePendingTransition(enterAnim, exitAnim)
            }
        }

        context.startActivity(intent)
    }

    fun setPendingIntent(intent: Intent) {
        pendingIntent = intent
    }

    fun startActivityForResult(
        context: Context,
        intent: Intent,
        requestCode: Int,
        enterAnim: Int,
        exitAnim: Int
    ) {
        // Only an Activity context can start for a result; any other context throws.
        if (context !is Activity) {
            throw RuntimeException("This method is only implemented for Activity-based Contexts. Check canStartActivityForResult() before calling.")
        }
        val activity = context
        activity.startActivityForResult(intent, requestCode)
        if (enterAnim != -1 && exitAnim != -1) {
            activity.overridePendingTransition(enterAnim, exitAnim)
        }
    }

    /**
     * Rebuilds a card from the stored intent through PostCard.fromIntent. When that gives null it
     * returns early and the pending intent stays set. Otherwise the stored intent itself goes
     * through the interceptors and is cleared afterwards.
     */
    fun resumePendingIntent(context: Context) {
        pendingIntent?.let { intent ->
            val card = PostCard.fromIntent(context, intent).also {
                it ?: return
            }!!
            dispatch(card.context, card, intent, card.target as? Fragment)
            clearPendingIntent()
        }
    }

    /**
     * Unresolvable intents are dropped here before the start method is chosen. Only requestCode >
     * 0 starts for a result, so both the default -1 and 0 use a plain start.
     */
    fun startNavigation(context: Context, intent: Intent, requestCode: Int, enterAnim: Int, exitAnim: Int, fragment: Fragment?) {
        if (!canResolve(context, intent)) return

        fragment?.run {
            if (requestCode > 0) {
                startActivityForResult(intent, requestCode)
            } else {
                startActivity(intent)
            }

            // The transition is applied through the fragment's activity after the start, and is
            // skipped when the fragment has no activity.
            if (enterAnim != -1 && exitAnim != -1) {
                activity?.run {
                    overridePendingTransition(enterAnim, exitAnim)
                }
            }
        } ?: if (requestCode > 0) {
            // Reached only when fragment is null, because the run block ends in a Unit-valued if
            // and never yields null.
            startActivityForResult(context, intent, requestCode, enterAnim, exitAnim)
        } else {
            startActivity(context, intent, enterAnim, exitAnim)
        }
    }

    /**
     * Navigates with every optional argument left at its default.
     */
    fun navigateTo(context: Context, path: String?) = navigate(context, path)

    /**
     * The Java call forms of navigate: self, a Context or Fragment, path, bundle, request code,
     * enter/exit animation, flags, then a mask whose bit 4/8/16/32/64 leaves the bundle, request
     * code, enter/exit animation or flags at their defaults.
     */
    private fun navigateMasked(target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int) {
        // A bundle argument that is not a Bundle also becomes null.
        val args = if (mask and 4 != 0) null else bundle as? Bundle
        val code = if (mask and 8 != 0) -1 else requestCode
        val enter = if (mask and 16 != 0) -1 else enterAnim
        val exit = if (mask and 32 != 0) -1 else exitAnim
        val flags = if (mask and 64 != 0) -1 else flag
        // Fragment is checked first; a target that is neither a Fragment nor a Context, null
        // included, does nothing.
        when (target) {
            is Fragment -> navigateFragment(target, path, args, code, enter, exit, flags)
            is Context -> navigate(target, path, args, code, enter, exit, flags)
        }
    }

    /**
     * Each static form below ignores marker and forwards all other arguments to self's
     * navigateMasked; they differ only in their name, so each one behaves the same whatever it is
     * called.
     */
    @JvmStatic
    fun navigate(self: Navigator2, target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int, marker: Any?) =
        self.navigateMasked(target, path, bundle, requestCode, enterAnim, exitAnim, flag, mask)

    /**
     * The JvmName gives Java this exact name; the mask then picks defaults exactly as in the other
     * forms.
     */
    @JvmStatic @JvmName("navigate\$default")
    fun navigateJ1(self: Navigator2, target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int, marker: Any?) =
        self.navigateMasked(target, path, bundle, requestCode, enterAnim, exitAnim, flag, mask)

    @JvmStatic @JvmName("navigateTo\$default")
    fun navigateJ2(self: Navigator2, target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int, marker: Any?) =
        self.navigateMasked(target, path, bundle, requestCode, enterAnim, exitAnim, flag, mask)

    @JvmStatic @JvmName("open\$default")
    fun navigateJ3(self: Navigator2, target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int, marker: Any?) =
        self.navigateMasked(target, path, bundle, requestCode, enterAnim, exitAnim, flag, mask)

    @JvmStatic @JvmName("openUrl\$default")
    fun navigateJ4(self: Navigator2, target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int, marker: Any?) =
        self.navigateMasked(target, path, bundle, requestCode, enterAnim, exitAnim, flag, mask)

    @JvmStatic @JvmName("navigateWithDefaults\$default")
    fun navigateJ5(self: Navigator2, target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int, marker: Any?) =
        self.navigateMasked(target, path, bundle, requestCode, enterAnim, exitAnim, flag, mask)

    @JvmStatic @JvmName("navigateDefault\$default")
    fun navigateJ6(self: Navigator2, target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int, marker: Any?) =
        self.navigateMasked(target, path, bundle, requestCode, enterAnim, exitAnim, flag, mask)

    @JvmStatic
    fun navigateWithDefaults(self: Navigator2, target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int, marker: Any?) =
        self.navigateMasked(target, path, bundle, requestCode, enterAnim, exitAnim, flag, mask)

    @JvmStatic
    fun navigateDefault(self: Navigator2, target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int, marker: Any?) =
        self.navigateMasked(target, path, bundle, requestCode, enterAnim, exitAnim, flag, mask)

    @JvmStatic
    fun navigateWithDefaultArgs(self: Navigator2, target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int, marker: Any?) =
        self.navigateMasked(target, path, bundle, requestCode, enterAnim, exitAnim, flag, mask)

    @JvmStatic
    fun navigateFromFragment(self: Navigator2, target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int, marker: Any?) =
        self.navigateMasked(target, path, bundle, requestCode, enterAnim, exitAnim, flag, mask)

    @JvmStatic
    fun navigateFromActivity(self: Navigator2, target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int, marker: Any?) =
        self.navigateMasked(target, path, bundle, requestCode, enterAnim, exitAnim, flag, mask)

    @JvmStatic
    fun openDefault(self: Navigator2, target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int, marker: Any?) =
        self.navigateMasked(target, path, bundle, requestCode, enterAnim, exitAnim, flag, mask)

    /**
     * Forwards the same way as every form above.
     */
    @JvmStatic
    fun openPageDefault(self: Navigator2, target: Any?, path: String?, bundle: Any?, requestCode: Int, enterAnim: Int, exitAnim: Int, flag: Int, mask: Int, marker: Any?) =
        self.navigateMasked(target, path, bundle, requestCode, enterAnim, exitAnim, flag, mask)
}
