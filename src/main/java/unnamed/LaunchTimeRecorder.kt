/*
 * Shared mutable timestamps in a companion object; four derived getters map them onto the report's
 * phases.
 */
package unnamed

/**
 * Start-up timestamps for the APM launch report, in milliseconds on the elapsedRealtime clock,
 * except appStartTime: the wall-clock time App.onCreate began (LaunchTimer). System init runs from
 * the process start to ApmManager's init (the launcher page), app init from there to the end of
 * start-up (ApmManager.reportLaunchFinish). A time not yet recorded is 0.
 */
class LaunchTimeRecorder {
    companion object {
        var appStartTime = 0L
        var processStartTime = 0L
        var initStartTime = 0L
        var launchFinishTime = 0L
        var recordedStartTime = 0L

        val systemInitStartTime: Long
            get() = processStartTime
        /**
         * System init ends and app init starts at the same value, initStartTime, so the phases
         * meet without a gap.
         */
        val systemInitEndTime: Long
            get() = initStartTime
        val appInitStartTime: Long
            get() = initStartTime
        /**
         * Example: an initStartTime of 1000 and a launchFinishTime of 1800 give an app init of 800
         * ms.
         */
        val appInitEndTime: Long
            get() = launchFinishTime
    }
}
