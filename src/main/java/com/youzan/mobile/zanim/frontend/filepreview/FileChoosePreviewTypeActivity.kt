/*
 * Shows a received file's name and type icon, with a button that opens the local copy. onCreate
 * reads a FileInfo from the intent extra and closes the screen if it is absent. It then fills the
 * toolbar title, icon and label from the file name and wires the open button to
 * IMFilePreviewManager.openFile.
 */
package com.youzan.mobile.zanim.frontend.filepreview

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.wantui.widget.LoadingButton

class FileChoosePreviewTypeActivity : IMBaseActivity() {
    private var fileInfo: FileInfo? = null
    private lateinit var toolbar: Toolbar
    private lateinit var btnOpen: LoadingButton
    private lateinit var ivFileType: ImageView
    private lateinit var tvFileName: AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zanim_activity_file_choose_preview_type)
        // The screen closes before any view is bound, and fileInfo stays null.
        if (intent == null || !intent.hasExtra(IMFilePreviewManager.FILE_INFO)) {
            finish()
            return
        }
        fileInfo = intent.getParcelableExtra(IMFilePreviewManager.FILE_INFO)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing name becomes an empty string, which is still passed to the cover lookup and
        // shown as the title.
        val fileName = fileInfo?.fileName ?: ""
        toolbar.title = fileName

        ivFileType = findViewById(R.id.iv_file_type)
        tvFileName = findViewById(R.id.tv_file_name)

        // update UI
        ivFileType.setImageResource(IMFilePreviewManager.getFileCoverByFileType(fileName))
        tvFileName.text = fileName


        btnOpen = findViewById(R.id.btn_open)
        btnOpen.setOnClickListener { view ->
            AutoTrackHelper.trackViewOnClick(view)
            val filePath = fileInfo?.localPath ?: ""
            // Taps do nothing when the file has no local path, so openFile only ever gets a
            // non-empty path.
            if (TextUtils.isEmpty(filePath)) {
                return@setOnClickListener
            }
            IMFilePreviewManager.openFile(this, filePath)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The up arrow finishes the screen, and the item is still handed to the superclass
        // afterwards.
        if (item?.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
