/*
 * Shows a grid of the device's local media so the user can pick items, take a new photo, browse
 * folders, preview, and confirm a selection. onCreate registers the activity on RxBus and goes
 * through the permissions dispatcher to choosePicture. choosePicture sets the layout, which makes
 * onContentChanged bind the views; it then runs setupView and setupData, and setupData starts
 * MediaLoader. Selection changes reach the UI in two ways: the adapter calls onChange, and RxBus
 * events with what 2774 reach eventBus. A captured photo is added locally and then sent back
 * through that same RxBus path.
 */
package com.youzan.mobile.zanim.picker.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.picker.adapter.PickerAdapter
import com.youzan.mobile.zanim.picker.adapter.PickerAlbumAdapter
import com.youzan.mobile.zanim.picker.bus.ImagesObservable
import com.youzan.mobile.zanim.picker.bus.RxBus
import com.youzan.mobile.zanim.picker.bus.Subscribe
import com.youzan.mobile.zanim.picker.bus.ThreadMode
import com.youzan.mobile.zanim.picker.core.MediaEntity
import com.youzan.mobile.zanim.picker.core.MediaOption
import com.youzan.mobile.zanim.picker.core.MimeType
import com.youzan.mobile.zanim.picker.model.EventEntity
import com.youzan.mobile.zanim.picker.model.MediaFolder
import com.youzan.mobile.zanim.picker.model.MediaLoader
import com.youzan.mobile.zanim.picker.util.LightStatusBarUtils
import com.youzan.mobile.zanim.picker.util.Navigator
import com.youzan.mobile.zanim.picker.util.ScreenUtil
import com.youzan.mobile.zanim.picker.util.StringUtils
import com.youzan.mobile.zanim.picker.util.ToolbarUtil
import com.youzan.mobile.zanim.picker.widget.GridSpacingItemDecoration

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import permissions.dispatcher.PermissionRequest

class PickerActivity : PrickerBaseActivity(), View.OnClickListener, PickerAlbumAdapter.OnItemClickListener,
    PickerAdapter.OnPickChangedListener {
    private val TAG = PickerActivity::class.java.simpleName

    private lateinit var pickRlTitle: RelativeLayout
    private lateinit var pickTvBack: ImageView
    private lateinit var pickTvTitle: TextView
    private lateinit var pickTvCancel: TextView
    private lateinit var pickRecyclerView: RecyclerView
    private lateinit var rl_bottom: RelativeLayout
    private lateinit var pickLlOk: LinearLayout
    private lateinit var pickTvOk: TextView
    private lateinit var pickTvPreview: TextView
    private lateinit var pickTvNumber: TextView
    private lateinit var pick_tv_empty: TextView

    /**
     * Popup listing the loaded media folders; it is toggled by the title and closed before the
     * screen is.
     */
    private var folderWindow: FolderPopWindow? = null
    private var animation: Animation? = null
    /**
     * When true, the next changeImageNumber skips the count animation; that call then clears it
     * again.
     */
    private var isAnimation: Boolean = false
    /**
     * Absolute path of the temp file handed to the camera; onActivityResult reads it back to build
     * the new entity.
     */
    private var currentPhotoPath: String? = null
    private lateinit var mediaLoader: MediaLoader
    private lateinit var pickAdapter: PickerAdapter
    /**
     * Full list of loaded media, with any photo taken here inserted at index 0. Folder clicks
     * change only the adapter's list, not this one.
     */
    private var allMediaList: MutableList<MediaEntity> = mutableListOf()
    private var allFolderList: List<MediaFolder> = mutableListOf()
    /**
     * Current selection as last set by a 2774 event; onActivityResult appends new photos to it
     * before posting it again.
     */
    private var pickMediaList: MutableList<MediaEntity> = mutableListOf()

    @SuppressLint("StringFormatMatches")
    private fun changeImageNumber(selectMediaList: List<MediaEntity>) {
        if (selectMediaList.isNotEmpty()) {
            pickLlOk?.let { content ->
                content.isEnabled = true
                content.alpha = 1.0f
            }
            pickTvPreview?.let { content ->
                content.isEnabled = true
                content.setTextColor(themeColor)
            }
            if (!isAnimation) {
                // animation is loaded by isNumberComplete, which setupView runs before setupData
                // first calls this method.
                pickTvNumber?.startAnimation(animation)
            }
            pickTvNumber?.let { content ->
                content.visibility = View.VISIBLE
                content.text = String.format("(%d)", selectMediaList.size)
            }
            isAnimation = false
        } else {
            pickLlOk?.let { content ->
                content.isEnabled = false
                content.alpha = 0.7f
            }
            pickTvPreview?.let { content ->
                content.isEnabled = false
                content.setTextColor(ContextCompat.getColor(mContext, R.color.zanim_color_gray_9b))
            }
            pickTvNumber?.let { content ->
                content.visibility = View.GONE
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    private fun isNumberComplete() {
        pickTvOk?.text = getString(R.string.zanim_send)
        animation = AnimationUtils.loadAnimation(this, R.anim.zanim_window_in)
    }

    private fun readLocalMedia() {
        // The loader calls back with folders, and the first one is treated as the all-media folder
        // and marked checked.
        mediaLoader.loadAllMedia(object : MediaLoader.LocalMediaLoadListener {
            override fun loadComplete(folders: List<MediaFolder>) {
                if (folders.isNotEmpty()) {
                    allFolderList = folders
                    val newFolder = folders[0]
                    newFolder.isChecked = true
                    val data = newFolder.getImages()
                    /**
                     * onActivityResult 里会手动添加拍照后的照片，
                     * 查询到的数据比当前列表少时不覆盖
                     */
                    if (data.size >= allMediaList.size) {
                        // Example: a photo just taken makes the list 11 items while the query
                        // returns 10, so the 11 are kept. The folder popup is only rebound when
                        // the list is replaced.
                        allMediaList = data
                        folderWindow?.let {
                            it.bindFolder(folders)
                        }
                    }
                }
                pickAdapter?.let {
                    if (allMediaList == null) {
                        allMediaList = mutableListOf()
                    }
                    it.allMediaList = allMediaList
                    // The empty-state text shows only when no media is loaded.
                    pick_tv_empty?.visibility = if (allMediaList.size > 0)
                        View.INVISIBLE else View.VISIBLE
                }
                // Closes the loading dialog whether or not any folders were found.
                dismissLoadingDialog()
            }
        })
    }

    private fun setupData() {
        // Grid with spanCount columns and 2dp spacing; change animations are off so
        // notifyDataSetChanged redraws items without a crossfade.
        pickRecyclerView?.let {
            it.setHasFixedSize(true)
            it.addItemDecoration(GridSpacingItemDecoration(spanCount, ScreenUtil.dip2px(this, 2f), false))
            it.layoutManager = GridLayoutManager(this, spanCount)
            // Assumes the RecyclerView still uses its default SimpleItemAnimator; any other
            // animator makes this cast throw.
            val itemAnimator = it.itemAnimator as SimpleItemAnimator
            itemAnimator.supportsChangeAnimations = false
        }
        pickAdapter = PickerAdapter(mContext, option)
        pickRecyclerView?.adapter = pickAdapter
        pickAdapter?.let {
            it.setOnPickChangedListener(this)
            // Seeds the adapter with the preselected mediaList so the count matches before any
            // media loads.
            it.pickMediaList = mediaList
        }
        changeImageNumber(mediaList)
        // Built here, after the adapter, because readLocalMedia writes into pickAdapter when
        // loading finishes.
        mediaLoader = MediaLoader(
            this, fileType, isGif, screening,
            videoFilterTime, mediaFilterSize
        )
        readLocalMedia()
        pickRecyclerView?.let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 停止滑动，恢复image的加载任务
                        Glide.with(pickRecyclerView.context)
                            .resumeRequests()
                    } else {
                        // 用户正在滑动，停止image加载任务
                        Glide.with(pickRecyclerView.context)
                            .pauseRequests()
                    }
                }
            })
        }
    }

    /**
     * Picker View
     */
    private fun setupView() {
        pickRlTitle?.setBackgroundColor(themeColor)
        // The default theme colours the bottom bar itself; other themes get a white bar with a
        // tinted preview label and OK button.
        if (themeColor == MediaOption.THEME_DEFAULT) {
            rl_bottom?.setBackgroundColor(themeColor)
        } else {
            rl_bottom?.setBackgroundColor(Color.WHITE)
            pickTvPreview?.setTextColor(themeColor)
            pickLlOk?.background = tintDrawable(R.drawable.zanim_btn_primary, themeColor)
        }
        isNumberComplete()
        // Audio pickers get audio-specific title and empty texts; all other file types share the
        // camera-roll texts.
        pickTvTitle?.text = if (fileType == MimeType.ofAudio()) getString(R.string.zanim_all_audio) else getString(
            R.string.zanim_camera_roll
        )
        pick_tv_empty?.text = if (fileType == MimeType.ofAudio()) getString(R.string.zanim_audio_empty) else getString(
            R.string.zanim_picture_empty
        )
        StringUtils.tempTextFont(pick_tv_empty, fileType)
        val titleText = pickTvTitle?.text.toString().trim { it <= ' ' }
        // The camera can only be narrowed here, never switched on, based on the title text just
        // set.
        if (enableCamera) {
            enableCamera = StringUtils.isCamera(titleText)
        }
        folderWindow = FolderPopWindow(this, fileType)
        folderWindow?.let {
            it.setPictureTitleView(pickTvTitle)
            it.setOnItemClickListener(this)
        }
        pickTvPreview?.setOnClickListener(this)
        pickTvBack?.setOnClickListener(this)
        pickTvCancel?.setOnClickListener(this)
        pickLlOk?.setOnClickListener(this)
        pickTvTitle?.setOnClickListener(this)
    }

    /**
     * 启动相机拍照
     */
    fun takePhoto() {
        startCamera()
    }

    private fun startCamera() {
        // Creates a file like PNG_20240101_120000_<random>.png in the app's own external Pictures
        // folder for the camera to write into.
        val tempFile = File.createTempFile(
            "PNG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(Date()) + "_", ".png", getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        currentPhotoPath = tempFile.absolutePath
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // The authority is the package name plus ".zanim.fileprovider" and must match the
            // provider declared for this app.
            val photoURI = FileProvider.getUriForFile(
                this,
                "${applicationInfo.packageName}.zanim.fileprovider",
                tempFile
            )
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            // Request code 2 is the one onActivityResult matches to handle the captured photo.
            startActivityForResult(takePictureIntent, 2)
        } else {
            // With no camera app there is nothing to launch, so only a toast is shown.
            Toast.makeText(this, R.string.zanim_open_camera_app_failed, Toast.LENGTH_SHORT).show()
        }
    }

    fun choosePicture() {
        // Setting the layout triggers onContentChanged, which binds the lateinit views that
        // setupView and setupData then use.
        setContentView(R.layout.zanim_activity_picker)
        setupView()
        setupData()
    }

    @Subscribe(threadMode = ThreadMode.ZANIM_MAIN)
    fun eventBus(eventEntity: EventEntity) {
        when (eventEntity.what) {
            2771 -> processMedia(eventEntity.mediaEntities)
            2774 -> {
                val selectMediaList = eventEntity.mediaEntities
                isAnimation = selectMediaList.isNotEmpty()
                pickAdapter.pickMediaList = selectMediaList
                pickMediaList = selectMediaList
                // A maxSelectNum of 0 means no limit; with a max of 9, nine selected items mark
                // the adapter as full.
                pickAdapter.setExceedMax(
                    selectMediaList.size >= maxSelectNum
                            && maxSelectNum != 0
                )
                pickAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed captures are ignored, and the temp file path is left unused.
        if (Activity.RESULT_OK != resultCode) return
        if (requestCode == 2) {
            val mediaList: MutableList<MediaEntity> = mutableListOf()
            val media = MediaEntity.newBuilder()
                .localPath(currentPhotoPath)
                .fileType(MimeType.ofImage())
                .mimeType(MimeType.createImageType(currentPhotoPath))
                .build()
            mediaList.add(media)
            // Inserted first so the new photo heads the grid; readLocalMedia's size check keeps a
            // later, shorter query from dropping it.
            allMediaList.add(0, media)
            ImagesObservable.getInstance().savePreviewMediaList(mediaList)
            pickMediaList.add(media)
            val eventEntity = EventEntity(
                2774,
                pickMediaList, pickMediaList.size
            )
            // Posting a 2774 event, not updating the adapter directly, sends the photo through
            // eventBus like any other selection change.
            RxBus.getDefault().post(eventEntity)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (folderWindow?.isShowing == true) {
            folderWindow?.dismiss()
        } else {
            finish()
        }
    }

    override fun onChange(selectMediaList: List<MediaEntity>) {
        changeImageNumber(selectMediaList)
    }

    @SuppressLint("StringFormatMatches")
    override fun onClick(v: View) {
        // The back and cancel buttons close an open folder popup first; only when none is showing
        // do they finish the activity.
        if (v.id == R.id.pickTvBack || v.id == R.id.pickTvCancel) {
            if (folderWindow?.isShowing == true) {
                folderWindow?.dismiss()
            } else {
                finish()
            }
        }
        if (v.id == R.id.pickTvTitle) {
            if (folderWindow?.isShowing == true) {
                folderWindow?.dismiss()
            } else if (allMediaList.size > 0) {
                folderWindow?.showAsDropDown(pickRlTitle)
                val selectedList = pickAdapter.pickMediaList
                folderWindow?.let {
                    it.notifyDataCheckedStatus(selectedList)
                }
            }
        }
        if (v.id == R.id.pickTvPreview) {
            val selectedList = pickAdapter.pickMediaList
            /**
             * 预览
             */
            Navigator.showPreviewView(
                this,
                option,
                selectedList,
                selectedList,
                0
            )
        }
        if (v.id == R.id.pickLlOk) {
            val selectedList = pickAdapter.pickMediaList
            var mediaMimeType = ""
            if (selectedList.isNotEmpty()) {
                // The first selected item's MIME type picks the wording of the minimum-count
                // message.
                mediaMimeType = selectedList[0].getMimeType()
            }
            val size = selectedList.size
            val eqImg = !TextUtils.isEmpty(mediaMimeType) && mediaMimeType.startsWith("image")
            // Example: with minSelectNum 2 and one item selected, a toast is shown and nothing is
            // processed.
            if (minSelectNum > 0) {
                if (size < minSelectNum) {
                    val str = if (eqImg) getString(R.string.zanim_min_img_num, minSelectNum)
                    else getString(R.string.zanim_message_min_number, minSelectNum)
                    showToast(str)
                    return
                }
            }
            processMedia(selectedList)
        }
    }

    override fun onContentChanged() {
        // Runs after each setContentView and binds every lateinit view, so no view is touched
        // before choosePicture.
        super.onContentChanged()
        pickRlTitle = findViewById(R.id.pickRlTitle)
        pickTvBack = findViewById(R.id.pickTvBack)
        pickTvTitle = findViewById(R.id.pickTvTitle)
        pickTvCancel = findViewById(R.id.pickTvCancel)
        pickRecyclerView = findViewById(R.id.pickRecyclerView)
        rl_bottom = findViewById(R.id.rl_bottom)
        pickLlOk = findViewById(R.id.pickLlOk)
        pickTvOk = findViewById(R.id.pickTvOk)
        pickTvPreview = findViewById(R.id.pickTvPreview)
        pickTvNumber = findViewById(R.id.pickTvNumber)
        pick_tv_empty = findViewById(R.id.pick_tv_empty)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToolbarUtil.setColorNoTranslucent(this, themeColor)
        LightStatusBarUtils.setLightStatusBar(this, false)
        // The check keeps a second register call from adding another subscription.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this)
        }
        // Loading media waits on the storage permission; choosePicture runs once the check passes.
        PickerActivityPermissionsDispatcher.choosePictureWithPermissionCheck(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this)
        }
        // Drops the shared preview list this activity filled so it does not outlive the screen.
        ImagesObservable.getInstance().clearCachedData()
        animation?.cancel()
    }

    override fun onItemClick(folderName: String, folderList: List<MediaEntity>) {
        pickTvTitle?.text = folderName
        // Only the grid's list changes; allMediaList keeps all media for later loads and the
        // folder popup.
        pickAdapter.allMediaList = folderList
        folderWindow?.dismiss()
    }

    override fun onPictureClick(media: MediaEntity, position: Int) {
        /**
         * 预览
         */
        Navigator.showPreviewView(
            this,
            option,
            pickAdapter.allMediaList,
            pickAdapter.pickMediaList,
            position
        )
    }

    override fun onTakePhoto() {
        // The camera is opened only after the permission check, through takePhoto.
        PickerActivityPermissionsDispatcher.takePhotoWithPermissionCheck(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result back to the dispatcher, which then calls the guarded method or the
        // rationale and denial handlers.
        PickerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    fun showCameraRationale(pg: PermissionRequest) {
        // Allow continues the pending camera request and deny cancels it.
        AlertDialog.Builder(this)
            .setMessage(R.string.zanim_rationale_camera_for_pick_picture)
            .setPositiveButton(R.string.zanim_allow) { dialog, button -> pg.proceed() }
            .setNegativeButton(R.string.zanim_deny) { dialog, button -> pg.cancel() }
            .show()
    }

    fun showReadExternalStorageRationale(pg: PermissionRequest) {
        // Allow continues the pending storage request and deny cancels it, so media is not loaded.
        AlertDialog.Builder(this)
            .setMessage(R.string.zanim_rationale_read_ex_storage_for_pick_picture)
            .setPositiveButton(R.string.zanim_allow) { dialog, button -> pg.proceed() }
            .setNegativeButton(R.string.zanim_deny) { dialog, button -> pg.cancel() }
            .show()
    }

    fun showDeniedForExternalStorage() {
        // Only a toast is shown; the grid is not set up without storage access.
        Toast.makeText(
            this,
            R.string.zanim_cannot_read_external_storage_check_settings,
            Toast.LENGTH_SHORT
        )
            .show()
    }
}
