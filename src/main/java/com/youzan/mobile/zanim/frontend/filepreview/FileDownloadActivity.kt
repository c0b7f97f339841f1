/*
 * Screen for downloading a chat file: it shows the file's icon, name and size, and switches
 * between a download button and a progress ring. onCreate reads FileInfo from the intent, binds
 * the views, calls IMFileDownloadManager.setup, and picks the button label according to whether a
 * partial temp file exists. Tapping download asks for storage permissions, checks the network and
 * moves to the progress state. Tapping the progress area pauses the task by its remote URL and
 * restores the button. onDestroy pauses the same task.
 */
package com.youzan.mobile.zanim.frontend.filepreview

import android.Manifest
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.mobile.zanim.frontend.permission.PermissionManager
import com.youzan.mobile.zanim.frontend.permission.PermissionRequest
import com.youzan.mobile.zanim.frontend.view.DonutProgress
import com.youzan.mobile.zanim.util.NetworkUtil
import com.youzan.wantui.widget.LoadingButton

class FileDownloadActivity : IMBaseActivity() {
    private lateinit var toolbar: Toolbar
    private lateinit var btnDownload: LoadingButton
    private lateinit var progressLayout: RelativeLayout
    private lateinit var ivFileType: ImageView
    private var progressWheel: DonutProgress? = null
    private lateinit var tvFileName: AppCompatTextView
    private lateinit var tvFileSize: AppCompatTextView
    private lateinit var fileInfo: FileInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_file_download)
        if (intent == null || !intent.hasExtra(IMFilePreviewManager.FILE_INFO)) {
            finish()
            return
        }
        val fileInfo = intent?.getParcelableExtra<FileInfo>(IMFilePreviewManager.FILE_INFO) ?: return
        this.fileInfo = fileInfo
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val fileName = fileInfo.fileName ?: ""

        // The title is cleared here, so the file name appears only in tvFileName.
        supportActionBar?.title = ""

        progressLayout = findViewById(R.id.progress_layout)
        progressWheel = findViewById(R.id.progressbar)
        ivFileType = findViewById(R.id.iv_file_type)
        tvFileName = findViewById(R.id.tv_file_name)
        tvFileSize = findViewById(R.id.tv_file_size)
        btnDownload = findViewById(R.id.btn_download)

        // update UI
        ivFileType.setImageResource(IMFilePreviewManager.getFileCoverByFileType(fileName))
        tvFileName.text = fileName
        // The size is shown as given, after a fixed label prefix, with no unit conversion here.
        tvFileSize.text = StringBuilder("文件大小：").append(fileInfo.fileSize).toString()
        btnDownload.setOnClickListener { view ->
            AutoTrackHelper.trackViewOnClick(view)
            PermissionManager.requestPermission(this, PermissionRequest(permissions = listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    rationaleMessage = R.string.zanim_file_storage_permission_desc,
                    deniedMessage = R.string.zanim_file_storage_permission_denied,
                    grandAction = {
                        if (!NetworkUtil.isNetWorkAvailable(this)) {
                            Toast.makeText(this, R.string.zanim_network_error_please_check, Toast.LENGTH_SHORT)
                                    .show()
                            return@PermissionRequest
                        }
                        val partDownload = IMFileDownloadManager.isPartDownload(fileInfo.remotePath)
                        checkAndUpdateStatus(true, partDownload)
                        downloadFile()
                    }))
        }
        progressLayout.setOnClickListener { view ->
            AutoTrackHelper.trackViewOnClick(view)
            // Pausing always shows the continue-download label, because the task is treated as
            // partly done.
            checkAndUpdateStatus(false, true)
            IMFileDownloadManager.pauseDownloadTask(fileInfo.remotePath)
        }
        IMFileDownloadManager.setup(this)
        // Sets the initial state: the button, labelled for resuming when a temp file already
        // exists for the remote URL.
        checkAndUpdateStatus(false, IMFileDownloadManager.isPartDownload(fileInfo.remotePath))
    }

    /**
     * isPart only picks the button label, so it matters only when isDownloading is false; the
     * button and progress layout are always shown in opposite visibility.
     */
    internal fun checkAndUpdateStatus(isDownloading: Boolean, isPart: Boolean = false) {
        if (isDownloading) {
            btnDownload.visibility = View.GONE
            progressLayout.visibility = View.VISIBLE
        } else {
            btnDownload.visibility = View.VISIBLE
            btnDownload.setText(if (isPart) R.string.zanim_file_continue_download else R.string.zanim_file_download)
            progressLayout.visibility = View.GONE
        }
    }

    internal fun downloadFile() {
        // A null remote path becomes an empty string before the path lookup.
        fileInfo.localPath = IMFilePreviewManager.getFilePath(fileInfo.remotePath.orEmpty())
    }

    override fun onDestroy() {
        // fileInfo stays unset when onCreate finished early
        if (::fileInfo.isInitialized) {
            IMFileDownloadManager.pauseDownloadTask(fileInfo.remotePath)
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            finish()
        }
        // Up finishes the activity, but the event still reaches the superclass.
        return super.onOptionsItemSelected(item)
    }
}
