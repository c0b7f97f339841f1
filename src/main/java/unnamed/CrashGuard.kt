/*
 * Records the time and level of the last crash in private preferences and escalates repeated
 * crashes. report forwards levels 0 and 2 to reportCrash, which checks the 30-second window and
 * calls the listener; init must run first.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.SystemClock

object CrashGuard {

    private lateinit var application : Application

    internal fun init(context : Context, crashListener : CrashListener? = null) {
        this.application = context.applicationContext as Application
        // Falls back to DefaultCrashListener, so the listener is set after init.
        this.crashListener = crashListener ?: DefaultCrashListener(context)
    }

    internal var crashListener : CrashListener? = null

    internal val lastCrashLevel get() = application.getSharedPreferences("SafeMode", Context.MODE_PRIVATE)
            .getInt("lastCrashLevel", 0)


    internal fun getLastCrashTime() = application.getSharedPreferences("SafeMode", Context.MODE_PRIVATE)
            .getLong("lastCrashTime", 0)

    internal fun reportCrash(t : String, threadID : Int, time : Long, lastCrashLevel : Int) {
        val lastCrashTime = getLastCrashTime()
        val lastCrashLevel1 = lastCrashLevel
        // Crashes within 30 seconds of the previous one escalate the crash level
        val isLastCrashTimeLessThan30Sec = time - lastCrashTime in 0L..30000L
        // Example: stored 100000, now 120000 gives 20000, inside; a negative gap, as after a
        // reboot resets the clock, is outside.
        if (isLastCrashTimeLessThan30Sec) when (lastCrashLevel1) {
            0 -> {
                saveCrash(time, 1)
                crashListener?.onCrash(t, threadID, time, lastCrashLevel1)
            }
            1 -> {
                saveCrash(time, 2)
                crashListener?.onCrash(t, threadID, time, lastCrashLevel1)
            }
            2 -> {
                // Level 2 saves nothing, so crashes within 30 seconds of the stored time keep
                // reaching onSevereCrash.
                crashListener?.onSevereCrash(t, threadID, time, lastCrashLevel1)
            }
        } else {
            // Outside the window the level resets to 1 without notifying the listener.
            saveCrash(SystemClock.elapsedRealtime(), 1)
        }
    }

    fun report(level : Int, text : String) {
        // The level is passed on as threadID.
        if (level == 0 || level == 2) reportCrash(
                text, level, SystemClock.elapsedRealtime(), lastCrashLevel)
    }

    @SuppressLint("ApplySharedPref")
    internal fun saveCrash(time : Long, lastCrashLevel : Int) {
        application.getSharedPreferences("SafeMode",
                Context.MODE_PRIVATE).edit().apply {
            putLong("lastCrashTime", time)
            putInt("lastCrashLevel", lastCrashLevel)
            // commit writes synchronously, so the record is stored before this call returns.
            commit()
        }
    }

}
