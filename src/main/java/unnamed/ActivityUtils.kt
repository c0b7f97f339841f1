/*
 * Keeps a process-wide list of live activities through lifecycle callbacks and finishes a newly
 * created activity when too many instances of its class are alive. On each creation the activity
 * is appended, then enforceLimit reads a type string from its settings bundle and picks either a
 * windowed or a whole-list count. The limit comes from "maxCount" (default 2) and drops to 2 under
 * memory pressure, while "filterPage" counts only instances whose intent and extras match.
 * registerActivityCallbacks has to run before the first activity is created, or earlier activities
 * are never tracked.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.zendador.log.Luke

object ActivityUtils {

    /**
     * Both values are read from string resources once, on first access to the object, and are
     * compared against the "_act_util_type" value in enforceLimit.
     */
    val sameClassLimitType = AppContextHolder.getContext().getString(StringRes2.sameClassLimitType)
    val globalLimitType = AppContextHolder.getContext().getString(StringRes2.globalLimitType)

    fun registerActivityCallbacks(app: Application) {
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    /**
     * Kept in creation order, oldest first, so the last element is always the newest live
     * activity.
     */
    private val activityStack = ArrayList<Activity>()

    private class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            // The activity is appended before the check so that it is counted, and as the last
            // match it is the one finished when the limit is exceeded.
            activityStack.add(activity)
            enforceLimit(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            activityStack.remove(activity)
        }
    }

    fun enforceLimit(act: Activity) {
        val type = getActivityType(act)

        // A null type means the settings bundle is missing or has no "_act_util_type" key;
        // onUnknownType does nothing, so no limit applies.
        if (type == null) {
            onUnknownType(act)
            return
        }

        // Any other non-null type falls back to the windowed same-class check.
        when (type) {
            sameClassLimitType -> finishExtraOfSameClass(act)
            globalLimitType -> finishExtraActivities(act)
            else -> finishExtraOfSameClass(act)
        }
    }

    private fun onUnknownType(activity: Activity) {}

    private fun finishExtraOfSameClass(activity: Activity) {
        val isFilterPage = isFilterPage(activity)
        var maxAllow = getMaxCount(activity)
        // Example: maxCount 5 on a low-memory device becomes 2, while a maxCount of 1 stays 1.
        if (isLowMemory(activity) && maxAllow > 2) maxAllow = 2

        // Only the newest maxAllow + 1 activities of the whole list are looked at, which always
        // includes the activity just added; older instances outside that window are not counted.
        val candidates = activityStack.takeLast(maxAllow + 1)
            .filter { it::class.java == activity::class.java }
        val matched = if (isFilterPage) {
            filterMatching(activity, candidates)
        } else candidates

        // Example: stack [A1, B, A2, A3] with maxAllow 2 gives the window [B, A2, A3], so two A
        // matches are found, which is not over 2, and nothing is finished.
        if (matched.size > maxAllow) {
            matched.last().finish()
        }
    }

    private fun finishExtraActivities(activity: Activity) {
        val isFilterPage = isFilterPage(activity)
        var maxAllow = getMaxCount(activity)
        if (isLowMemory(activity) && maxAllow > 2) maxAllow = 2

        // Every live instance counts here; with the same stack [A1, B, A2, A3] and maxAllow 2
        // there are three matches, so A3 is finished.
        val candidates = activityStack
            .filter { it::class.java == activity::class.java }
        val matched = if (isFilterPage) {
            filterMatching(activity, candidates)
        } else candidates

        if (matched.size > maxAllow) {
            matched.last().finish()
        }
    }


    /**
     * Any one of three signals is enough: the system low-memory flag, a low-RAM device, or this
     * process's heap being over 85% full.
     */
    private fun isLowMemory(activity: Activity): Boolean {
        return activity.getMemoryInfo().lowMemory ||
                activity.getActivityManager().isLowRamDevice ||
                isHeapNearLimit()
    }

    private fun isHeapNearLimit(): Boolean {
        val runtime = Runtime.getRuntime()
        val maxMemory = runtime.maxMemory() / 1048576f  // in MB
        val totalMemory = runtime.totalMemory() / 1048576f
        val freeMemory = runtime.freeMemory() / 1048576f
        val usedMemory = totalMemory - freeMemory

        // Example: max 256 MB, total 200, free 10 gives used 190, and 190 / 256 is about 0.74, so
        // the heap is not near the limit.
        val isLowMemory = usedMemory / maxMemory > 0.85

        Luke.info(
            "ActivityUtils",
            "max: $maxMemory, total: $totalMemory, free: $freeMemory , used :$usedMemory isLowMemory: $isLowMemory"
        )
        return isLowMemory
    }

    private fun getMaxCount(activity: Activity): Int {
        // getInt supplies 2 when the key is absent, and the elvis operator covers a null bundle.
        // Each helper queries PackageManager again.
        return getActivityMetaData(activity)?.getInt("maxCount", 2) ?: 2
    }

    private fun isFilterPage(activity: Activity): Boolean {
        return getActivityMetaData(activity)?.getBoolean("filterPage", false) ?: false
    }

    private fun getFilterPageKey(activity: Activity): String? {
        return getActivityMetaData(activity)?.getString("filterPageKey")
    }

    private fun getActivityType(activity: Activity): String? {
        return getActivityMetaData(activity)?.getString("_act_util_type")
    }

    /**
     * Manifest meta-data replaces the intent extras entirely when present; the two bundles are
     * never merged.
     */
    private fun getActivityMetaData(activity: Activity): Bundle? {
        val metaData = activity.packageManager.getActivityInfo(
            activity.componentName,
            PackageManager.GET_META_DATA
        ).metaData
        val params = activity.intent.extras
        return metaData ?: params
    }

    /**
     * Only the new activity's filterPageKey is used. filterEquals ignores extras, so extras are
     * compared separately.
     */
    private fun isSameIntentAndExtras(a: Activity, b: Activity): Boolean {
        val filterPageKey = getFilterPageKey(a)
        val intentEquals = a.intent.filterEquals(b.intent)
        val extrasEquals = bundleEquals(a.intent.extras, b.intent.extras, filterPageKey)
        return intentEquals && extrasEquals
    }

    private fun filterMatching(activity: Activity, matches: List<Activity>): List<Activity> {
        return matches.filter { isSameIntentAndExtras(activity, it) }
    }

    // When filterPageKey is set, only that key is compared (recursively for nested bundles).
    private fun bundleEquals(a: Bundle?, b: Bundle?, filterPageKey: String?): Boolean {
        // This catches two nulls and the same instance.
        if (a == b) return true
        if (a == null && b != null || a != null && b == null) return false

        if (a != null && b != null) {
            // When a filter key is set, the size and key-set checks are skipped, so bundles that
            // differ in other keys can still match.
            if (filterPageKey.isNullOrEmpty() && a.size() != b.size()) return false
            if (filterPageKey.isNullOrEmpty() && !a.keySet().containsAll(b.keySet())) return false

            for (key in a.keySet()) {
                // With a null key every key is compared. Nested bundles recurse with the same key,
                // so one is compared only when its outer key equals the filter key.
                if (filterPageKey == null || filterPageKey == key) {
                    val v1 = a[key]
                    val v2 = b[key]
                    if (v1 is Bundle && v2 is Bundle) {
                        if (!bundleEquals(v1, v2, filterPageKey)) return false
                        continue
                    }
                    if (v1 != v2) return false
                }
            }
        }
        return true
    }

    private fun Context.getMemoryInfo(): ActivityManager.MemoryInfo {
        val memoryInfo = ActivityManager.MemoryInfo()
        val am = this.getActivityManager()
        am.getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    private fun Context.getActivityManager(): ActivityManager {
        return this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }
}
