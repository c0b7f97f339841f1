/*
 * Samples this process's CPU usage and reports it once it reaches a threshold. Each refresh picks
 * a source by API level: on Android O and above it parses one run of top, and below that it
 * compares cumulative ticks in /proc/stat and /proc/<pid>/stat with the previous sample held in
 * fields. The result goes into cpuRate, and reportCpuRate then checks it against the threshold.
 * release resets the previous samples.
 */
package unnamed

import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile

internal class CpuMonitor(intervalMillis: Long, private val threshold: Float) : IntervalSampler(intervalMillis) {
    /**
     * Both files stay open between refreshes and are rewound, so each sample rereads them without
     * reopening.
     */
    private var pidStatFile: RandomAccessFile? = null
    private var statFile: RandomAccessFile? = null
    /**
     * Holds the process's utime plus stime from the last /proc sample, not idle ticks.
     */
    private var prevIdle: Long? = 0L
    private var prevTotal: Long? = 0L
    private var cpuRate: Float = 0f

    /**
     * Returns the index of the first whitespace-separated token that contains CPU. For example,
     * the header "PID USER %CPU ARGS" gives 2. Returns -1 when no token matches.
     */
    private fun findCpuColumnIndex(header: String): Int {
        if (header.contains("CPU")) {
            val headers = header.split("\\s+".toRegex()).toTypedArray()
            for (i in headers.indices) {
                if (headers[i].contains("CPU")) {
                    return i
                }
            }
        }
        return -1
    }

    override fun refreshUsage() {
        cpuRate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) readTopCpuUsage() else readProcStatUsage()
        reportCpuRate()
    }

    override fun release() {
        super.release()
        resetSamples()
    }

    private fun readProcStatUsage(): Float {
        var cpuRate = 0f
        try {
            val tempStatFile: RandomAccessFile?
            val tempPidFile: RandomAccessFile?
            if (statFile != null && pidStatFile != null) {
                statFile!!.seek(0)
                pidStatFile!!.seek(0)
                tempStatFile = statFile
                tempPidFile = pidStatFile
            } else {
                tempStatFile = RandomAccessFile("/proc/stat", "r")
                tempPidFile = RandomAccessFile("/proc/${android.os.Process.myPid()}/stat", "r")
                statFile = tempStatFile
                pidStatFile = tempPidFile
            }
            val cpuLine = tempStatFile!!.readLine()
            val pidLine = tempPidFile!!.readLine()
            // The aggregate line starts with "cpu" and two spaces, so splitting on single spaces
            // leaves an empty token at 1, with user, nice, system and idle at 2 to 5.
            val cpuSubLines = cpuLine.split(" ".toRegex()).toTypedArray()
            val pidSubLines = pidLine.split(" ".toRegex()).toTypedArray()
            val totalTime = (cpuSubLines[2].toLong() + cpuSubLines[3].toLong() + cpuSubLines[4].toLong() + cpuSubLines[5].toLong())
            // The following fields are parsed but not counted in the total
            cpuSubLines[6].toLong()
            cpuSubLines[7].toLong()
            cpuSubLines[8].toLong()
            // Fields 14 and 15 of the pid stat line are utime and stime, in clock ticks.
            val cpuTime = pidSubLines[13].toLong() + pidSubLines[14].toLong()
            if (prevTotal == null && prevIdle == null) {
                prevTotal = totalTime
                prevIdle = cpuTime
                return 0f
            }
            // This is the share of all ticks since the last sample that this process used. For
            // example, 5 process ticks over 200 total gives 2.5. A total difference of zero gives
            // NaN or Infinity.
            cpuRate = (cpuTime - prevIdle!!).toFloat() / (totalTime - prevTotal!!) * 100
            prevTotal = totalTime
            prevIdle = cpuTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cpuRate
    }

    private fun readTopCpuUsage(): Float {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec("top -n 1")
            val bufferedReader = BufferedReader(InputStreamReader(process!!.inputStream))
            var line: String?
            var cpuIndex = -1
            while (true) {
                line = bufferedReader.readLine()?.trim()
                if (line == null) {
                    break
                }
                if (TextUtils.isEmpty(line)) {
                    continue
                }
                val tempIndex = findCpuColumnIndex(line)
                if (tempIndex != -1) {
                    cpuIndex = tempIndex
                    continue
                }
                // Process rows of top start with the pid
                if (line.startsWith(android.os.Process.myPid().toString()) && cpuIndex != -1) {
                    val param = line.split("\\s+".toRegex()).toTypedArray()
                    if (param.size <= cpuIndex) {
                        continue
                    }
                    // For example, "12.0%" on a 4-core device becomes 12.0 / 4 = 3.0.
                    var cpu = param[cpuIndex]
                    if (cpu.endsWith("%")) {
                        cpu = cpu.substring(0, cpu.indexOf("%"))
                    }
                    val rate = cpu.toFloat() / Runtime.getRuntime().availableProcessors()
                    return rate
                }
            }
            0f
        } catch (e: IOException) {
            e.printStackTrace()
            0f
        } finally {
            // The top process is destroyed on every path, including the early return from inside
            // the loop.
            process?.destroy()
        }
    }

    private val currentRateText: String
        get() {
            val builder = StringBuilder()
            synchronized(CpuMonitor::class.java) { builder.append(cpuRate) }
            return builder.toString()
        }

    private fun resetSamples() {
        prevIdle = 0L
        prevTotal = 0L
    }

    private fun reportCpuRate() {
        val rate = currentRateText
        // The rate is checked as text. With a threshold of 80, "85.0" is reported as cpu_rate and
        // "79.5" is not.
        if (rate.isNotEmpty() && rate.toFloat() >= threshold) {
            ApmManager.instance.reporter?.report(
                "cpu",
                mapOf("cpu_rate" to rate)
            )
        }
    }
}
