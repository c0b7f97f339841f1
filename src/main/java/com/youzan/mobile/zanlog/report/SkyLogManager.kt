/*
 * Buffers log entries in a local store and uploads them in batches. log wraps its arguments in a
 * LogBean and hands it to insert, which writes on the background HandlerThread and calls
 * reportImmediately once the stored count reaches MAX_CACHE_SIZE. reportImmediately queues report
 * on a one-thread pool. report reads up to MAX_CACHE_SIZE rows and posts them as JSON with the
 * current access token, then calls delete when the reply body's response flag is true. init must
 * run before the first log call, because the store is dereferenced with !!.
 */
package com.youzan.mobile.zanlog.report

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.google.gson.Gson
import com.youzan.mobile.zanlog.config.ConfigCenter
import com.youzan.mobile.zanlog.upload.service.NetworkServiceFactory
import com.youzan.zanlog.LogBean
import java.util.concurrent.Executors
import unnamed.LogApi
import unnamed.LogDatabase

class SkyLogManager {
    private var mLogDao: LogDatabase? = null
    private var mHandlerThread = HandlerThread("logThread")
    /**
     * Created lazily on the first post; getLooper waits until the started thread has its looper
     * ready.
     */
    private val mHandler by lazy {
        Handler(mHandlerThread.looper)
    }
    /**
     * Guards report and delete; the lock is reentrant, so delete can take it again while report
     * holds it.
     */
    private val lock = Any()
    private var mContext: Context? = null

    init {
        mHandlerThread.start()
    }

    companion object {
        /**
         * One shared instance for the process, built on the first get().
         */
        private val INSTANCE by lazy {
            SkyLogManager()
        }
        const val MAX_CACHE_SIZE = 5
        const val TAG = "SkyLogManager"

        @JvmStatic
        fun get(): SkyLogManager {
            return INSTANCE
        }

        /**
         * One worker thread, so queued report calls run one at a time in submission order.
         */
        private val pool = Executors.newFixedThreadPool(1)
    }

    fun init(context: Context) {
        mContext = context
        mLogDao = LogDatabase(context)
    }

    private fun insert(logBean: LogBean?) {
        mHandler.post {
            // A null bean skips the insert but still runs the count check. With MAX_CACHE_SIZE 5,
            // the fifth stored row makes the count 5 and starts an upload, and each later insert
            // triggers another while the count stays at 5 or more.
            logBean?.let { mLogDao!!.insertLog(it) }
            val count = mLogDao!!.countLogs()
            if (count >= MAX_CACHE_SIZE) {
                reportImmediately()
            }
        }
    }

    private fun delete() {
        synchronized(lock) {
            mLogDao!!.deleteLatestLogs()
            mLogDao!!.queryLogs(0)
        }
    }

    private fun report() {
        synchronized(lock){
            val logApi = NetworkServiceFactory.create(mContext, LogApi::class.java, LogApi.baseUrl)
            // One request carries at most MAX_CACHE_SIZE rows; a null store or no rows returns
            // before anything is sent.
            val logs = mLogDao?.queryLogs(MAX_CACHE_SIZE)
            if (logs.isNullOrEmpty()) {
                return
            }
            val json = Gson().toJson(logs)
            // Any exception from building or executing the call is caught and dropped, and the
            // rows stay stored for a later upload.
            runCatching {
                val call = logApi.createLog(json,ConfigCenter.getInstance().accessToken)
                val execute = call.execute()
                // A non-successful reply or an empty body keeps the rows; delete runs only when
                // the body's response flag is true.
                if (!execute.isSuccessful) return
                if (execute.body() == null) {
                    return@runCatching
                }
                if (execute.body()!!.response) {
                    delete()
                }

            }
        }
    }


    fun log(ak: String, log_level: Int, log_content: String, log_tag: String) {
        insert(LogBean(ak, log_level, log_content, log_tag))
    }
    fun reportImmediately() {
        pool.execute{
            report()
        }
    }
}
