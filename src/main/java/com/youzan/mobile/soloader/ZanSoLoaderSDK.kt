/*
 * Loads native libraries from a private app directory and keeps a per-library status for callers.
 * The companion object is the public facade: it turns names into paths under sSoDirPath, loads
 * them with System.load, and passes checks and registration on to FileLoaderInstance.
 * FileLoaderInstance holds the shared state: the application, the prefs, the config map keyed by
 * soName and a map of SoStatus codes. init must run first, and it does its real work only in the
 * main process or when the process cannot be identified, because it sets sSoDirPath and queues an
 * idle task that downloads missing files or loads downloaded ones.
 */
package com.youzan.mobile.soloader

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Process
import unnamed.CharsetHolder
import java.io.File
import java.io.FileInputStream

class ZanSoLoaderSDK {

  interface SoLoadCallback {
    fun onLoadSuccess()
    fun onLoadFailed()
  }

  /**
   * stateCode is the value soStatusMap stores, while desc is a readable label that no code in this
   * class reads.
   */
  enum class SoStatus(val stateCode: Int, val desc: String) {
    NOT_REGISTER(0, "未注册"),
    NOT_LOAD(1, "未加载"),
    LOAD_SUCCESS(2, "加载成功"),
    DOWNLOAD_SUCCESS(3, "下载成功")
  }

  companion object {

    /**
     * Stays empty until initInner sets it, so an early getSOFilePath("foo") gives "/libfoo.so".
     */
    @JvmStatic
    private var sSoDirPath = ""

    internal var tracker: ISoLoaderTracker? = null

    const val TAG = "zan_so_loader"

    @JvmStatic
    fun getSOFilePath(soFileName: String): String {
      // Follows the platform naming rule: "foo" becomes "<sSoDirPath>/libfoo.so".
      val libName = "lib$soFileName.so"
      return "${sSoDirPath}/$libName"
    }

    @JvmStatic
    @SuppressLint("UnsafeDynamicallyLoadedCode")
    fun loadLibrary(libName: String): Boolean {
      // Any Throwable, including UnsatisfiedLinkError, counts as failure. The file is then deleted
      // so that, for a config not of type zip, isSoFileReady reports it missing and a later init's
      // idle pass queues it for download again.
      return try {
        System.load(getSOFilePath(libName))
        true
      } catch (e: Throwable) {
        val soFilePath = getSOFilePath(libName)
        deleteFile(soFilePath)
        e.printStackTrace()
        false
      }
    }

    @JvmStatic
    internal fun deleteFile(soFilePath: String) {
      try {
        val file = File(soFilePath)
        // Only regular files are removed, so a missing path or a directory is left alone, and
        // errors are printed, never thrown.
        if (file.exists() && file.isFile) {
          file.delete()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }

    @JvmStatic
    fun init(application: Application, list: MutableList<SoFileConfig>) {
      // init clears the config map, which is why the list is registered after it. The idle task
      // that reads the map runs later, once the queue is idle, and sees these entries.
      FileLoaderInstance.run {
        init(application)
        registerSoFileConfig(list)
      }
    }

    @JvmStatic
    fun registerTracker(tracker: ISoLoaderTracker) {
      this.tracker = tracker
    }

    @JvmStatic
    fun soLibCheck(soName: String, callback: SoLoadCallback) {
      FileLoaderInstance.soLibCheck(soName, callback)
    }

    @JvmStatic
    fun registerSoFileConfig(list: MutableList<SoFileConfig>) {
      FileLoaderInstance.registerSoFileConfig(list)
    }

    @JvmStatic
    fun isSoFileExists(fileName: String): Boolean {
      return FileLoaderInstance.isSoFileExists(fileName)
    }

    @JvmStatic
    fun isSoFileReady(fileName: String): Boolean {
      return FileLoaderInstance.isSoFileReady(fileName)
    }

    /**
     * The map stores the enum's stateCode, not the enum itself.
     */
    internal fun setSoStatus(soName: String, status: SoStatus) {
      FileLoaderInstance.setSoStatus(soName, status.stateCode)
    }

    internal fun getSoStatus(soFileName: String): Int {
      return FileLoaderInstance.getSoStatus(soFileName)
    }

    internal fun isOnLine(): Boolean {
      return FileLoaderInstance.isOnline()
    }

    internal fun setFileDownloadSuccess(soName: String, version: String) {
      FileLoaderInstance.setFileDownloadSuccess(soName, version)
    }

  }

  object FileLoaderInstance {

    @JvmStatic
    private var prefs: FileLoaderPrefs? = null

    @JvmStatic
    private var application: Application? = null

    /**
     * Checks only that the file is present, whereas isSoFileReady also checks the size or the
     * download record.
     */
    fun isSoFileExists(soName: String): Boolean {
      val soFilePath = getSOFilePath(soName)
      return checkFileExists(soFilePath)
    }

    fun isSoFileReady(soName: String): Boolean {
      val soFilePath = getSOFilePath(soName)
      // An unregistered name gives a null config and falls through to the plain existence check.
      val soConfig = if (soConfigMap.containsKey(soName)) soConfigMap[soName] else null
      val isZipFile = soConfig?.fileType == "zip"
      // Zip entries are judged only by the prefs record for soName and version, not by the file on
      // disk. Without prefs, that is before init, the answer is false.
      return if (isZipFile) {
        prefs?.isFileDownloadSuccess(soConfig!!.soName, soConfig.version) ?: false
      } else if (soConfig != null && soConfig.checkSize > 0L) {
        val downloadFile = File(soFilePath)
        val checkSize = soConfig.checkSize
        checkFileExists(soFilePath) && downloadFile.length() == checkSize
      } else {
        checkFileExists(soFilePath)
      }
    }

    private fun checkFileExists(filePath: String): Boolean {
      val file = File(filePath)
      return file.isFile && file.exists()
    }

    fun getSoStatus(soName: String): Int {
      // Names never passed to setSoStatus report NOT_REGISTER, which is 0.
      return soStatusMap[soName] ?: SoStatus.NOT_REGISTER.stateCode
    }

    private val soStatusMap = mutableMapOf<String, Int>()

    fun setSoStatus(soName: String, stateCode: Int) {
      soStatusMap[soName] = stateCode
    }

    private fun hasInternetPermission(context: Context): Boolean {
      return context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED &&
              context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns false before init or when either INTERNET or ACCESS_NETWORK_STATE is not granted. If
     * the service is missing, throws, or reports no active network, the result stays true.
     */
    @SuppressLint("MissingPermission")
    fun isOnline(): Boolean {
      if (application != null) {
        if (application?.let { hasInternetPermission(it) } == false) {
          return false
        }
        var isOnLine = true
        val manager = application?.getSystemService(Context.CONNECTIVITY_SERVICE)
        if (manager != null) {
          try {
            if (manager is ConnectivityManager) {
              val activeNetworkInfo = manager.activeNetworkInfo
              if (activeNetworkInfo != null) {
                isOnLine = activeNetworkInfo.isConnectedOrConnecting
              }
            }
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
        return isOnLine
      }
      return false
    }

    /**
     * A later entry with the same soName replaces an earlier one.
     */
    fun registerSoFileConfig(list: MutableList<SoFileConfig>) {
      for (config in list) {
        soConfigMap[config.soName] = config
      }
    }

    fun setFileDownloadSuccess(soName: String, version: String) {
      prefs?.setFileDownloadSuccess(soName, version)
    }

    /**
     * Returns null when the package info or the process name cannot be read, so callers can treat
     * "unknown" on its own. The main process is the one named exactly after the package.
     */
    fun isMainProcess(app: Application): Boolean? {
      var packageInfo: PackageInfo? = null
      try {
        val packageManager = app.packageManager
        packageInfo = packageManager.getPackageInfo(app.packageName, 0)
      } catch (e: Exception) {
        //ignore
      }
      if (packageInfo != null) {
        val processName = readProcessName(app)
        if (processName != null) {
          return packageInfo.packageName == processName
        }
      }
      return null
    }

    private fun readProcessName(app: Application): String? {
      // /proc/self/cmdline holds the process name ended by a zero byte, and only the first 64
      // bytes are read. The name stops at the first zero, so "com.app:push\0" gives
      // "com.app:push". If the buffer holds no zero past index 0, the read count bounds the name.
      val cmdLine = ByteArray(64)
      val fileInput = FileInputStream("/proc/self/cmdline")
      var processName: String? = null
      try {
        val readSize = fileInput.read(cmdLine)
        val zeroIndex = indexOf(cmdLine, 0.toByte())
        val endIndex = if (zeroIndex > 0) zeroIndex else readSize
        processName = String(cmdLine, 0, endIndex, CharsetHolder.UTF_8)
      } catch (e: Exception) {
        //ignore
      } finally {
        try {
          fileInput.close()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

      // A read that was empty or failed falls back to the ActivityManager process list.
      if (processName.isNullOrEmpty()) {
        // fall back to the running process list, looked up by pid
        processName = null
        val pid = Process.myPid()
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        manager?.apply {
          for (info in runningAppProcesses) {
            if (info.pid == pid) {
              processName = info.processName
              break
            }
          }
        }
      }
      return processName
    }

    fun init(application: Application) {
      FileLoaderInstance.application = application
      prefs = FileLoaderPrefs(application)

      // An unknown process (null) is treated like the main process. Other processes still get the
      // application and prefs but no libs directory, so their sSoDirPath stays empty.
      when {
        isMainProcess(application) == null -> {
          initInner(application)
        }
        isMainProcess(application) == true -> {
          initInner(application)
        }
        else -> {
          //not main process,ignore init
        }
      }
    }

    private fun initInner(application: Application) {
      // getDir creates the directory if it is absent. The directory is then added to the class
      // loader's native search path and recorded as sSoDirPath, so getSOFilePath points inside it.
      val soDir = application.getDir("libs", Context.MODE_PRIVATE)
      LocalLoadLibrary.installNativeLibraryPath(application.classLoader, soDir)
      Companion.sSoDirPath = soDir.absolutePath
      // Drops configs from any earlier registration, and the facade's init registers its list
      // right after this call.
      soConfigMap.clear()
      // The handler runs once the calling thread's queue has drained, which keeps file checks and
      // loads out of the startup work. Returning false removes it after a single run.
      Looper.myQueue().addIdleHandler {
        val downloadTasks = mutableListOf<SoFileConfig>()
        for (value in soConfigMap.values) {
          // Files that are not ready are gathered into a single download call. Ready files are
          // loaded only when their status is DOWNLOAD_SUCCESS and their config sets
          // loadAfterDownload.
          if (!isSoFileReady(value.soName)) {
            downloadTasks.add(value)
          } else {
            //已经下载完成但是没加载
            val status = soStatusMap[value.soName]
            if (status == SoStatus.DOWNLOAD_SUCCESS.stateCode && value.loadAfterDownload) {
              //没加载才加载
              if (soStatusMap[value.soName] != SoStatus.LOAD_SUCCESS.stateCode) {
                val success = loadLibrary(value.soName)
                if (success) {
                  soStatusMap[value.soName] = SoStatus.LOAD_SUCCESS.stateCode
                }
              }
            }
          }
        }
        if (downloadTasks.size > 0) {
          SoFileDownloader.download(downloadTasks, object : SoFileDownloader.DownloadTasksCallback {
            // A failed result has its file deleted, so a partial download does not count as
            // present at the next existence check. Successful results are left untouched here.
            override fun onFinish(list: List<SoFileDownloader.DownloadResult>) {
              for (result in list) {
                val success = result.success
                if (!success) {
                  deleteFile(getSOFilePath(result.config.soName))
                }
              }
            }

          })
        }
        false
      }
    }

    @JvmStatic
    private val soConfigMap = mutableMapOf<String, SoFileConfig>()

    /**
     * A ready file reports success at once without being loaded, and an unregistered name reports
     * failure.
     */
    fun soLibCheck(soName: String, callback: SoLoadCallback) {
      val isReady = isSoFileReady(soName)
      if (isReady) {
        callback.onLoadSuccess()
      } else {
        if (!soConfigMap.containsKey(soName)) {
          callback.onLoadFailed()
        }
        // a registered but not yet ready file gets no callback here
        val config = soConfigMap[soName]
      }
    }

    /**
     * Scans from the start and returns the first index of b, or -1 when b is absent.
     */
    private fun indexOf(src: ByteArray, b: Byte): Int {
      val len = src.size
      for (i in 0 until len) {
        if (src[i] == b) {
          return i
        }
      }
      return -1
    }
  }
}
