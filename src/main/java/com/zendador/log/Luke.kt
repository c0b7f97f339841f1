/*
 * Formats log calls and hands them to a list of printers on one background thread. Each level
 * method resolves the tag, then queues a LogTask. When that task runs, it turns the message into
 * text or JSON once and passes the result to every printer. A console printer exists from the
 * start; init adjusts its level and sets up encrypted Logan file storage before adding a
 * FilePrinter. The single worker keeps entries in call order, and a flush queued behind them
 * reaches the printers only after every earlier entry has been delivered.
 */
package com.zendador.log

import android.app.Application
import androidx.annotation.Keep
import com.dianping.logan.Logan
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.zendador.log.sky.AppLog
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import unnamed.CacheConfig
import unnamed.CharsetHolder
import unnamed.ConsolePrinter
import unnamed.FilePrinter
import unnamed.LogPrinter2
import unnamed.NamedThreadFactory2

object Luke {

    /**
     * Falls back for calls whose tag is null or empty; init replaces it with the configured tag.
     */
    private var globalTag = "AiGuang"

    /**
     * One thread and an unbounded queue, so tasks run strictly in submission order and a caller
     * never blocks on printer I/O.
     */
    private val executor = ThreadPoolExecutor(
        1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(), NamedThreadFactory2("LogThreadPool")
    )

    /**
     * Copy-on-write, so the log thread can iterate while addPrinter or init add printers from
     * other threads without a ConcurrentModificationException.
     */
    private val printers: CopyOnWriteArrayList<LogPrinter2> = CopyOnWriteArrayList()

    private val gson: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .addSerializationExclusionStrategy(object : ExclusionStrategy {
            // A field is skipped only when it carries @Expose with serialize = false; fields
            // without @Expose are still serialized.
            override fun shouldSkipField(f: FieldAttributes) = f.getAnnotation(Expose::class.java)
                ?.let { !it.serialize } ?: false

            override fun shouldSkipClass(clazz: Class<*>?) = false
        })
        .create()

    init {
        // Present before init, so logs made earlier still reach the console at level 1 and above.
        printers.add(ConsolePrinter(1))
    }

    @Keep
    data class Config(

        var application: Application? = null,

        var globalTag: String = "AiGuang",

        var consoleLogLevel: Int = 1,

        var fileLogLevel: Int = 2,

        var fileLogCache: String? = null,

        var fileLogDir: String? = null,

        var fileLogEncryptKey: String = "",

        var fileLogEncryptIV: String = "",

        var fileLogMaxFileSize: Long = 100 * 1024 * 1024L,

        var fileLogDay: Long = 7 * 86400000L
    )

    /**
     * Runs on the caller's thread, not through the log executor.
     */
    fun configureReporter(config: LogReporter.Config) {
        LogReporter.init(config)
    }

    @JvmStatic
    fun init(config: Config) {
        // Throws IllegalStateException when no Application is set, before any printer or file
        // setting changes.
        val application = checkNotNull(config.application)
        globalTag = config.globalTag
        // Levels run from 1 to 5; anything above is clamped to 6, which drops the console printer.
        val consoleLogLevel = when {
            config.consoleLogLevel < 1 -> 1
            config.consoleLogLevel > 5 -> 6
            else -> config.consoleLogLevel
        }
        // Only the first ConsolePrinter in the list is adjusted or removed.
        val console = printers.filterIsInstance<ConsolePrinter>().firstOrNull()
        if (consoleLogLevel >= 6) {
            if (console != null) {
                printers.remove(console)
            }
        } else {
            console?.setMinLevel(consoleLogLevel)
        }
        val cacheBuilder = CacheConfig.Builder()
        // An empty or null cache name falls back to external files, or to the internal cache dir
        // when external storage is unavailable.
        cacheBuilder.withName(
            config.fileLogCache?.takeIf { it.isNotEmpty() }
                ?: (application.getExternalFilesDir(null) ?: application.cacheDir).absolutePath
        )
        cacheBuilder.withPath(
            config.fileLogDir?.takeIf { it.isNotEmpty() }
                ?: "${(application.getExternalFilesDir(null) ?: application.cacheDir).absolutePath}${File.separator}logan_v1"
        )
        // Key and IV must each encode to exactly 16 bytes in CharsetHolder.CHARSET, or check
        // throws IllegalStateException and Logan is left uninitialised.
        check(config.fileLogEncryptKey.toByteArray(CharsetHolder.CHARSET).size == 16)
        cacheBuilder.withKey(config.fileLogEncryptKey.toByteArray(CharsetHolder.CHARSET))
        check(config.fileLogEncryptIV.toByteArray(CharsetHolder.CHARSET).size == 16)
        cacheBuilder.withIv(config.fileLogEncryptIV.toByteArray(CharsetHolder.CHARSET))
        check(config.fileLogMaxFileSize > 0)
        // Integer division to whole megabytes: the default 104857600 bytes gives 100, and any
        // value under 1048576 gives 0.
        cacheBuilder.withMaxEntrySizeMb(config.fileLogMaxFileSize / (1024 * 1024))
        check(config.fileLogDay > 0)
        // Integer division to whole days: the default 604800000 ms gives 7, and anything under one
        // day gives 0.
        cacheBuilder.withMaxAgeDays(config.fileLogDay / 86400000L)
        Logan.init(cacheBuilder.build())
        Logan.setDebug(false)
        val fileLevel = when {
            config.fileLogLevel < 1 -> 1
            config.fileLogLevel > 5 -> 6
            else -> config.fileLogLevel
        }
        // Each call to init appends another FilePrinter; existing ones are kept.
        printers.add(FilePrinter(fileLevel))
    }

    /**
     * The printer receives every later LogTask, including entries already queued but not yet run.
     */
    fun addPrinter(printer: LogPrinter2) {
        printers.add(printer)
    }

    @JvmOverloads
    fun verbose(tag: String?, msg: Any? = null, exception: Throwable? = null, map: Map<String, String>? = null) =
        log(1, tag, msg, exception, map)

    @JvmOverloads
    fun debug(tag: String?, msg: Any? = null, exception: Throwable? = null, map: Map<String, String>? = null) =
        log(2, tag, msg, exception, map)

    @JvmOverloads
    fun info(tag: String?, msg: Any? = null, exception: Throwable? = null, map: Map<String, String>? = null) =
        log(3, tag, msg, exception, map)

    @JvmOverloads
    fun warn(tag: String?, msg: Any? = null, exception: Throwable? = null, map: Map<String, String>? = null) =
        log(4, tag, msg, exception, map)

    @JvmOverloads
    fun error(tag: String?, msg: Any? = null, exception: Throwable? = null, map: Map<String, String>? = null) =
        log(5, tag, msg, exception, map)

    @JvmOverloads
    fun log(level: Int, tag: String?, msg: Any? = null, e: Throwable? = null, ev: Map<String, String>? = null) {
        // The tag is resolved on the calling thread, so a later init that changes globalTag does
        // not affect entries already queued.
        submitLog(level, resolveTag(tag), msg, e, ev)
    }

    fun logInfo(tag: String?, msg: Any? = null, exception: Throwable? = null, map: Map<String, String>? = null) =
        info(tag, msg, exception, map)

    fun logWarn(tag: String?, msg: Any? = null, exception: Throwable? = null, map: Map<String, String>? = null) =
        warn(tag, msg, exception, map)

    fun log(tag: String?, msg: Any? = null, params: Map<String, String>? = null) = info(tag, msg, null, params)

    fun d(tag: String?, msg: Any? = null) = debug(tag, msg)

    fun i(logTag: String?, msg: Any? = null) = info(logTag, msg)

    // Java callers pass the receiver, the arguments, then a mask of defaulted arguments and a
    // marker; the defaults are all null, so the mask needs no handling here.
    @JvmStatic
    fun logError(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.error(tag, msg, e as? Throwable, tagsOf(ev))

    /**
     * The mask and marker arguments are ignored here too. An exception argument that is not a
     * Throwable is passed on as null.
     */
    @JvmStatic
    fun logDefault(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.info(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun logWithDefaults(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.info(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun infoDefault(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.info(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun debugDefault(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.debug(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun verbose(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.verbose(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun debug(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.debug(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun info(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.info(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun warn(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.warn(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun error(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.error(tag, msg, e as? Throwable, tagsOf(ev))

    // A plain log without a level is an info log.
    @JvmStatic
    fun log(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.info(tag, msg, e as? Throwable, tagsOf(ev))

    /**
     * The level is passed through without clamping; each printer's isLoggable decides whether it
     * applies.
     */
    @JvmStatic
    fun log(luke: Luke, level: Int, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.log(level, tag, msg, e as? Throwable, tagsOf(ev))

    // The same forms under the names of the compiled default-argument stubs.
    @JvmStatic
    fun `verbose$default`(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.verbose(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun `debug$default`(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.debug(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun `info$default`(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.info(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun `warn$default`(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.warn(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun `error$default`(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.error(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun `e$default`(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.error(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun `log$default`(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.info(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun `logDefault$default`(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.info(tag, msg, e as? Throwable, tagsOf(ev))

    @JvmStatic
    fun `logWithDefaultsAlt$default`(luke: Luke, tag: String?, msg: Any?, e: Any?, ev: Map<*, *>?, mask: Int, marker: Any?) =
        luke.info(tag, msg, e as? Throwable, tagsOf(ev))

    /**
     * Keys and values are converted with toString, so a null key or value becomes the text "null";
     * a null map stays null.
     */
    private fun tagsOf(ev: Map<*, *>?): Map<String, String>? =
        ev?.entries?.associate { it.key.toString() to it.value.toString() }

    fun flush() {
        // Queued behind any pending LogTasks, so entries submitted before this call reach the
        // printers before they flush.
        executor.submit(FlushTask)
    }

    fun uploadReports() {
        // Both report calls go straight to LogReporter on the caller's thread, bypassing the log
        // queue.
        LogReporter.checkNeedUploadOfflineLog()
    }

    fun flushReports() {
        LogReporter.manualUploadLog()
    }

    private fun submitLog(level: Int, tag: String, msg: Any?, e: Throwable?, ev: Map<String, String>?) {
        executor.submit(LogTask(level, tag, e, msg, ev))
    }

    private fun resolveTag(tag: String?): String {
        return if (tag.isNullOrEmpty()) globalTag else tag
    }

    fun stackTraceOf(e: Throwable?): String {
        // An absent throwable gives an empty string, which joinWithError treats as no error.
        if (e == null) return ""
        var t: Throwable? = e
        while (t != null) {
            // Any UnknownHostException in the cause chain replaces the whole trace with one short
            // line ending in a space.
            if (t is UnknownHostException) return "UnknownHostException: ${t.message} "
            t = t.cause
        }
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        e.printStackTrace(printWriter)
        printWriter.flush()
        return writer.toString()
    }

    private fun joinWithError(content: String?, error: String?): String {
        if (error.isNullOrEmpty()) {
            return content ?: ""
        }
        // For example, content "a" and error "b" give "a\nb".
        return "$content\n$error"
    }

    private class LogTask(
        private val level: Int,
        private val tag: String,
        private val throwable: Throwable?,
        private val obj: Any?,
        private val map: Map<String, String>?
    ) : Runnable {
        override fun run() {
            // shouldLog checks whether any printer accepts this level and tag, which decides if
            // formatting is needed at all. hasConsoleOrFile decides whether the JSON text is
            // built.
            var shouldLog = false
            var hasConsoleOrFile = false
            printers.forEach {
                if (it.isLoggable(level, tag)) {
                    shouldLog = true
                }
                if (it is ConsolePrinter || it is FilePrinter) {
                    hasConsoleOrFile = true
                }
            }
            // Returns before any stack-trace or JSON work when no printer wants the entry.
            if (!shouldLog) return
            var errorStr: String? = null
            if (throwable != null) {
                errorStr = stackTraceOf(throwable)
            }
            var objectValue: Any? = obj
            var escapedString: String? = null
            var fileString: String? = null

            when (obj) {
                is CharSequence, is Number -> {
                    // Text and numbers use their own string plus any trace; escapedString stays
                    // null for this case.
                    fileString = joinWithError(obj.toString(), errorStr)
                }
                is AppLog -> {
                    // For an AppLog, its json value replaces the object sent to printers, and its
                    // own error text replaces the throwable's trace.
                    objectValue = obj.json()
                    errorStr = obj.error()
                    val stringValue = obj.stringfy()
                    escapedString = joinWithError(stringValue, errorStr)
                    if (hasConsoleOrFile) {
                        if (stringValue.isNullOrEmpty()) {
                            val jsonString = try {
                                // Serialization is tried only when stringfy gave nothing. If Gson
                                // throws, the object's toString is used instead.
                                gson.toJson(objectValue)
                            } catch (ignored: Exception) {
                                objectValue.toString()
                            }
                            fileString = joinWithError(jsonString, errorStr)
                        } else {
                            fileString = escapedString
                        }
                    }
                }
                else -> {
                    if (hasConsoleOrFile) {
                        val jsonString = try {
                            // Gson renders a null message as the text "null". On any serialization
                            // failure, the object's toString is used instead.
                            gson.toJson(obj)
                        } catch (ignored: Exception) {
                            obj.toString()
                        }
                        fileString = joinWithError(jsonString, errorStr)
                    }
                }
            }

            // Every printer is called here, not only those whose isLoggable passed. Console and
            // file printers get fileString; all others get escapedString, which stays null unless
            // the message is an AppLog.
            printers.forEach {
                if (it is ConsolePrinter || it is FilePrinter) {
                    it.log(level, tag, objectValue, fileString, errorStr, map)
                } else {
                    it.log(level, tag, objectValue, escapedString, errorStr, map)
                }
            }
        }
    }

    /**
     * Runs on the log thread like LogTask, so it never overlaps a printer's log call.
     */
    private object FlushTask : Runnable {
        override fun run() {
            printers.forEach {
                it.flush()
            }
        }
    }
}
