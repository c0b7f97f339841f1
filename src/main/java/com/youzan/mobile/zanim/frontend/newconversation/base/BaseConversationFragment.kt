/*
 * Abstract chat screen that inflates a conversation layout, wires an input bar (text, hold-to-talk
 * voice, stickers, toolbox), shows a paged message list and sends messages from picker, camera and
 * recorder results. Subclasses supply extra message cards and the message LiveData through the
 * implemented interfaces, and sending goes through sendTextMessage and sendMediaMessage.
 * onViewCreated binds every lateinit view, so methods that touch views rely on it having run
 * first. Permission-gated actions go through BaseConversationFragmentPermissionsDispatcher, which
 * calls back into the rationale, denied and action methods here. currentPhotoPath is shared state:
 * it is set when a camera temp file is created and read when the camera result arrives.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import com.dornevik.kdt.sticker.StickerClickListener
import com.dornevik.kdt.sticker.StickerEmotionManager
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.VideoRecordActivity
import com.youzan.mobile.zanim.frontend.base.IMBaseFragment
import com.youzan.mobile.zanim.frontend.conversation.ConversationAdapter
import com.youzan.mobile.zanim.frontend.conversation.TouchToTalk
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageSelfImageItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageSelfTextItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageSelfVoiceItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageTargetImageItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageTargetTextItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageTargetVoiceItemView
import com.youzan.mobile.zanim.frontend.conversation.itemview.MessageUnknownItemView
import com.youzan.mobile.zanim.frontend.newconversation.toolbox.ToolBoxManager
import com.youzan.mobile.zanim.frontend.view.NoAlphaItemAnimator
import com.youzan.mobile.zanim.frontend.view.SmoothScrollLayoutManager
import com.youzan.mobile.zanim.frontend.view.imagepreview.ImageViewer
import com.youzan.mobile.zanim.imAnalysisTrack
import com.youzan.mobile.zanim.model.message.MessageVideo
import com.youzan.mobile.zanim.picker.PictureMedia
import com.youzan.mobile.zanim.picker.core.MediaEntity
import com.youzan.mobile.zanim.picker.core.MediaOption
import com.youzan.mobile.zanim.picker.core.MimeType
import com.youzan.mobile.zanim.picker.ui.AddEmoticonActivity
import com.youzan.mobile.zaninput.EmotionEventListener
import com.youzan.mobile.zaninput.ZanInputLayout
import com.youzan.wantui.widget.NoticeBar
import permissions.dispatcher.PermissionRequest
import unnamed.Sticker
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Abstract because customCardList is abstract and because dataSource, messages, sendTextMessage
 * and sendMediaMessage come from the implemented interfaces rather than from this class.
 */
@SuppressLint("CheckResult")
abstract class BaseConversationFragment : IMBaseFragment(),
    IToolBox,
    IMessageToolBar,
    IMessageSender,
    IMessageListSource,
    IMessageClickEvent,
    IInputLayoutConfig,
    IUnreadConfig {

    /**
     * Request codes for startActivityForResult; onActivityResult branches on them, so each value
     * must stay distinct.
     */
    companion object {
        const val REQUEST_PICK_IMAGE = 1
        const val REQUEST_TAKE_PHOTO = 2
        const val REQUEST_SELECT_REPLY = 3
        const val REQUEST_TAKE_VIDEO = 5
        const val REQUEST_SELECT_EMOTICON = 7

        /**
         * Argument key for the toolbar title read in onViewCreated; a missing value gives an empty
         * title.
         */
        const val KEY_TITLE = "title"
    }

    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView

    private lateinit var holdToTalkBtn: Button
    private lateinit var inputLayout: ZanInputLayout
    private lateinit var voiceToggleBtn:View
    /**
     * Created in onViewCreated around holdToTalkBtn; recordAudio forwards touch events to it once
     * the dispatcher's permission check passes.
     */
    private lateinit var touchToTalkExecutor: TouchToTalk
    private lateinit var toolboxManager: ToolBoxManager

    lateinit var editText: EditText
    lateinit var recyclerView: RecyclerView

    lateinit var expireView: TextView
    lateinit var expireLayout: View
    lateinit var progressBar: View
    // 会话状态提示栏
    lateinit var tipText: NoticeBar

    private lateinit var sendBtn: View
    private lateinit var extraBtn: View

    /**
     * Absolute path of the temp file handed to the camera; a REQUEST_TAKE_PHOTO result is ignored
     * while this is null or empty.
     */
    private var currentPhotoPath: String? = null
    private lateinit var stickerManager: StickerEmotionManager
    /**
     * Kept as a field so the LiveData from dataSource stays referenced while observed.
     */
    private lateinit var messagePagingLive: LiveData<PagedList<MessageEntity>>
    /**
     * Nullable and created in onViewCreated, so every later use goes through a safe call.
     */
    var adapter: ConversationAdapter? = null

    /**
     * Cards appended after defaultCards and before the catch-all unknown card when the adapter is
     * built.
     */
    abstract fun customCardList(): List<MessageCard>

    /**
     * Six cards: text or link, image and voice, each split by message.isSelf; own-message binders
     * get resend and the unread flag, other-side binders get userSelect.
     */
    open fun defaultCards(): List<MessageCard> {
        // Missing userType argument falls back to an empty string before showUnread decides
        // whether unread marks are shown.
        val unReadShow = showUnread(arguments?.get("userType") as String? ?: "")
        val isSelfMessage: (MessageEntity) -> Boolean = {
            it.message.isSelf
        }
        return listOf(
            // 文本消息
            MessageCard(
                binder = MessageSelfTextItemView(unReadShow, ::resend, this),
                predicate = { container ->
                    messageMatching(container, "link", "text") && isSelfMessage(container)
                }
            ),
            MessageCard(
                binder = MessageTargetTextItemView(::userSelect, this),
                predicate = { container ->
                    messageMatching(container, "link", "text") && !isSelfMessage(container)
                }
            ),
            //图片
            MessageCard(
                binder = MessageSelfImageItemView(unReadShow, ::resend, showImages = ::showImages),
                predicate = { container ->
                    messageMatching(container, "image") && isSelfMessage(container)
                }
            ),
            MessageCard(
                binder = MessageTargetImageItemView(::userSelect, showImages = ::showImages),
                predicate = { container ->
                    messageMatching(container, "image") && !isSelfMessage(container)
                }
            ),
            //音频
            MessageCard(
                binder = MessageSelfVoiceItemView(unReadShow, ::resend),
                predicate = { container ->
                    messageMatching(container, "voice") && isSelfMessage(container)
                }
            ),
            MessageCard(
                binder = MessageTargetVoiceItemView(::userSelect),
                predicate = { container ->
                    messageMatching(container, "voice") && !isSelfMessage(container)
                }
            )

        )

    }

    /**
     * Default config; subclasses override it, and it is read by updateByInputConfig once the views
     * exist.
     */
    override fun getInputLayoutConfig(): InputLayoutConfig {
        return InputLayoutConfig()
    }

    /**
     * Only voiceEnable is used: when false the voice toggle is GONE and the user cannot switch
     * into hold-to-talk mode through it.
     */
    private fun updateByInputConfig() {
        getInputLayoutConfig().let {
            voiceToggleBtn.visibility = if (it.voiceEnable) View.VISIBLE else View.GONE
        }
    }

    /**
     * True when the message type equals any given type; the return inside forEach exits this
     * function, not just the lambda. Example: messageType "link" with types ("link", "text")
     * returns true at the first element; an empty types list returns false.
     */
    fun messageMatching(message: MessageEntity, vararg types: String): Boolean {
        (types.forEach { type ->
            if (type == message.message.messageType) {
                return true
            }
        })
        return false
    }

    override fun onToolbarInflated(toolbar: Toolbar) {
    }

    /**
     * The recorder's result is handled under REQUEST_TAKE_VIDEO in onActivityResult.
     */
    fun chooseRecord() {
        startActivityForResult(Intent(context, VideoRecordActivity::class.java), REQUEST_TAKE_VIDEO)
    }

    /**
     * Opens the media picker for images, up to 9 picks with camera and preview enabled and an
     * empty preselected list; the picked entries come back under REQUEST_PICK_IMAGE.
     */
    open fun choosePicture(button: View) {
        PictureMedia.with()
            .theme(MediaOption.THEME_BLUE)
            .fileType(MimeType.ofImage())
            .maxPickNumber(9)
            .minPickNumber(0)
            .spanCount(4)
            .enablePreview(true)
            .enableCamera(true)
            .enableAnimation(true)
            .enableCompress(true)
            .compressPictureFilterSize(1024)
            .compressVideoFilterSize(2018)
            .thumbnailHeight(160)
            .thumbnailWidth(160)
            .enableClickSound(false)
            .pickedMediaList(ArrayList())
            .videoFilterTime(15)
            .mediaFilterSize(1024 * 1024 * 10)
            .screening(false)
            .start(this, REQUEST_PICK_IMAGE,REQUEST_PICK_IMAGE)
    }

    /**
     * createTempFile adds a random part between the "PNG_<time>_" prefix and ".png", so repeated
     * calls within one second still give distinct files. If getExternalFilesDir returns null,
     * createTempFile uses the system temp directory. The dispatcher calls takePhoto with this file
     * only after its permission check passes.
     */
    fun createTemporaryFileForTakePhoto(button: View) {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val fileName = "PNG_${timeStamp}_"
        val storageDir: File? = context!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        File.createTempFile(
            fileName,
            ".png",
            storageDir).apply {
            // Saved before the camera starts because the result intent carries no image and
            // onActivityResult rebuilds the file from this path.
            currentPhotoPath = absolutePath
            BaseConversationFragmentPermissionsDispatcher.takePhotoWithPermissionCheck(this@BaseConversationFragment, this)

        }
    }

    fun clearText() {
        editText.text.clear()
    }

    fun setText(text: String?) {
        editText.setText(text)
    }

    /**
     * Reached through the dispatcher after the permission check. If no app can handle
     * ACTION_IMAGE_CAPTURE, a toast is shown instead.
     */
    fun takePhoto(photoFile: File) {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(context!!.packageManager)?.also {
                // The authority is the package name plus ".zanim.fileprovider"; getUriForFile
                // throws if no FileProvider with that authority covers the file.
                val photoURI: Uri = FileProvider.getUriForFile(
                    context!!,
                    "${context!!.applicationInfo.packageName}.zanim.fileprovider",
                    photoFile
                )
                // EXTRA_OUTPUT makes the camera write straight into photoFile.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
            } ?: Toast.makeText(context, R.string.zanim_open_camera_app_failed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Rationale dialogs: proceed lets the dispatcher request the permission, and cancel ends the
     * request so the action does not run.
     */
    fun showReadExternalStorageRationale(request: PermissionRequest) {
        AlertDialog.Builder(context!!)
            .setMessage(R.string.zanim_rationale_read_ex_storage_for_pick_picture)
            .setPositiveButton(R.string.zanim_allow) { _, _ ->
                request.proceed()
            }
            .setNegativeButton(R.string.zanim_deny) { _, _ ->
                request.cancel()
            }.show()
    }

    fun showRecordAudioRationale(request: PermissionRequest) {
        AlertDialog.Builder(context!!)
            .setMessage(R.string.zanim_rationale_record_audio)
            .setPositiveButton(R.string.zanim_allow) { _, _ ->
                request.proceed()
            }
            .setNegativeButton(R.string.zanim_deny) { _, _ ->
                request.cancel()
            }.show()
    }

    /**
     * Called by the dispatcher from the hold-to-talk touch listener, so each touch event reaches
     * TouchToTalk only after the permission check.
     */
    fun recordAudio(view: View, motionEvent: MotionEvent) {
        touchToTalkExecutor.onTouch(view, motionEvent)
    }

    fun showReadExternalStorageRationaleRecord(request: PermissionRequest) {
        AlertDialog.Builder(context!!)
            .setMessage(R.string.zanim_rationale_record_audio_and_camera)
            .setPositiveButton(R.string.zanim_allow) { _, _ ->
                request.proceed()
            }
            .setNegativeButton(R.string.zanim_deny) { _, _ ->
                request.cancel()
            }.show()
    }

    fun showCameraRationale(request: PermissionRequest) {
        AlertDialog.Builder(context!!)
            .setMessage(R.string.zanim_rationale_camera_for_pick_picture)
            .setPositiveButton(R.string.zanim_allow) { _, _ ->
                request.proceed()
            }
            .setNegativeButton(R.string.zanim_deny) { _, _ ->
                request.cancel()
            }.show()
    }

    /**
     * Switches between voice mode (hold button visible, keyboard panel hidden) and text mode (edit
     * box focused); it does nothing while detached from an activity. INVISIBLE keeps each view's
     * layout space.
     */
    fun shouldShowTalkComponent(showTalk:Boolean) {
        activity?.let {
            if (!showTalk) {
                voiceToggleBtn.isSelected = false
                holdToTalkBtn.visibility = View.INVISIBLE
                editText.visibility = View.VISIBLE
                editText.requestFocus()
            } else {
                voiceToggleBtn.isSelected = true
                inputLayout.hideKeyboardPanel(true)
                holdToTalkBtn.visibility = View.VISIBLE
                editText.visibility = View.INVISIBLE
            }
        }
    }

    fun showWriteExternalStorageRationale(request: PermissionRequest) {
        AlertDialog.Builder(context!!)
            .setMessage(R.string.zanim_rationale_write_ex_storage_for_pick_picture)
            .setPositiveButton(R.string.zanim_allow) { _, _ ->
                request.proceed()
            }
            .setNegativeButton(R.string.zanim_deny) { _, _ ->
                request.cancel()
            }.show()
    }

    /**
     * Denial toast shown for the record path.
     */
    fun showDeniedForExternalStorageRecord() {
        Toast.makeText(context, R.string.zanim_open_mic_failed, Toast.LENGTH_SHORT).show()
    }

    /**
     * Denial toast shown for the storage path.
     */
    fun showDeniedForExternalStorage() {
        Toast.makeText(context, R.string.zanim_cannot_read_external_storage_check_settings, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the toolbar's home button reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.zanim_fragment_conversation_base, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the host activity; other items return false so other handlers can take
        // them.
        return when (item?.itemId) {
            android.R.id.home -> {
                activity?.finish()
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Order matters: views are bound before updateByInputConfig, ToolBoxManager and the listeners
     * use them. An early return on a null context leaves every lateinit field unset.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context ?: return
        toolbar = view.findViewById(R.id.toolbar)
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        onToolbarInflated(toolbar)

        progressBar = view.findViewById(R.id.progressbar)
        recyclerView = view.findViewById(R.id.conversation_view)
        editText = view.findViewById(android.R.id.edit)
        voiceToggleBtn = view.findViewById(R.id.btn_voice_toggle)
        holdToTalkBtn = view.findViewById(R.id.btn_hold_to_talk)
        extraBtn = view.findViewById(R.id.btn_extra)
        sendBtn = view.findViewById(R.id.btn_send)
        inputLayout = view.findViewById(R.id.input_layout)
        expireView = view.findViewById(R.id.tv_expire_conversation)
        expireLayout = view.findViewById(R.id.expire_layout)
        tipText = view.findViewById(R.id.tips)
        tipText.visibility = View.GONE
        updateByInputConfig()
        toolboxManager = ToolBoxManager(this)
        // Assumes the input layout's emotion manager is a StickerEmotionManager; any other type
        // throws ClassCastException here.
        stickerManager = inputLayout.emotionManager as StickerEmotionManager
        stickerManager.setStickerClickListener(object : StickerClickListener {
            override fun clickAddBtn() {
                // The sticker-adding screen returns under REQUEST_SELECT_EMOTICON, where the
                // sticker list is refreshed.
                val intent = Intent(context, AddEmoticonActivity::class.java)
                startActivityForResult(intent, REQUEST_SELECT_EMOTICON)
            }

            override fun clickSticker(item: Sticker) {
                sendSticker(item)
            }
        })
        recyclerView.layoutManager = SmoothScrollLayoutManager(context)
        recyclerView.itemAnimator = NoAlphaItemAnimator()
        (activity as AppCompatActivity).apply {
            val title = arguments?.getString(KEY_TITLE, "")
            setTitle("")
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbarTitle.text = title
        }

        adapter = ConversationAdapter()
        editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Only IME_ACTION_SEND with non-blank trimmed text sends; blank input falls through so
            // the editor keeps its default behaviour.
            override fun onEditorAction(p0: TextView?, action: Int, p2: KeyEvent?): Boolean {
                if (action == EditorInfo.IME_ACTION_SEND) {
                    val text = editText.text.toString().trim()
                    if (!TextUtils.isEmpty(text)) {
                        //发送文字信息
                        sendText(text)
                        return true // consume.
                    }
                }
                return false // pass on to other listeners.
            }
        })

        // Inverts the current mode: a selected toggle means voice mode is on.
        voiceToggleBtn!!.setOnClickListener {
            shouldShowTalkComponent(!voiceToggleBtn!!.isSelected)
        }

        inputLayout.setEmotionEventListener(object : EmotionEventListener {
            override fun onInputViewClick() {

            }

            // Opening the emotion panel while in voice mode switches back to text mode so the
            // panel and the hold button do not show together.
            override fun onPreEmotionPanelShow(show: Boolean) {
                if (voiceToggleBtn!!.isSelected) {
                    shouldShowTalkComponent(false)
                }
            }
        })

        // Leaves voice mode first, then shows the toolbox view in the input layout's custom area.
        extraBtn.setOnClickListener {
            shouldShowTalkComponent(false)
            inputLayout.showCustomView(toolboxManager.getToolBoxView())
        }

        // Blank text is ignored. This button is only visible when the text is non-blank, because
        // of the watcher below.
        sendBtn.setOnClickListener {
            val text = editText.text.toString().trim()
            if (!TextUtils.isEmpty(text)) {
                //发送文字信息
                sendText(text)
            }
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Swaps the extra and send buttons on trimmed emptiness. Example: "  " shows extraBtn,
            // and "hi" shows sendBtn.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s.trim())) {
                    extraBtn.visibility = View.VISIBLE
                    sendBtn.visibility = View.GONE
                } else {
                    extraBtn.visibility = View.GONE
                    sendBtn.visibility = View.VISIBLE
                }
            }
        })
        recyclerView.adapter = adapter

        // 列表向下拖动超过 touchSlop 时收起键盘面板
        recyclerView.setOnTouchListener(object : View.OnTouchListener {
            // touchDown holds the y of the last ACTION_DOWN; a move hides the panel only once it
            // is at least touchSlop below that point.
            var touchDown = -1f
            val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN         ->
                        touchDown = event.y
                    MotionEvent.ACTION_MOVE         ->
                        if (event.y - touchDown >= touchSlop) {
                            inputLayout.hideKeyboardPanel(true)
                        }
                    else -> {
                        // do nothing
                    }
                }
                // Returning false leaves the event to the RecyclerView, so scrolling still works.
                return false
            }

        })

        touchToTalkExecutor = TouchToTalk(holdToTalkBtn).apply {
            setListener(TalkListener())
        }

        // Every touch event, not only ACTION_DOWN, goes through the permission check before
        // TouchToTalk sees it; returning false leaves the button's default handling in place.
        holdToTalkBtn.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                BaseConversationFragmentPermissionsDispatcher.recordAudioWithPermissionCheck(this@BaseConversationFragment, view, motionEvent)
                return false
            }
        })

        // Card order is defaults, then custom cards, then MessageUnknownItemView, whose predicate
        // is always true, so any message has a card. The binders are registered in the same order
        // as the list given to MessageClassLinker.
        val cardList = defaultCards().plus(customCardList()).plus(MessageCard(MessageUnknownItemView()) { true })
        cardList.map { it.binder }.toTypedArray().apply {
            adapter?.register(MessageEntity::class.java)
                ?.to(*this)
                ?.withClassLinker(MessageClassLinker(cardList))
        }


        // Data comes from dataSource; null lists are skipped and each non-null PagedList replaces
        // the adapter's list.
        messagePagingLive = this.dataSource()
        messagePagingLive.observe(this, Observer<PagedList<MessageEntity>> {
            if (adapter != null && it != null) {
                adapter?.submitList(it)
            }
        })
    }

    /**
     * Receives hold-to-talk events: the button label follows whether the finger is in the cancel
     * state, and a finished recording is sent as a voice message.
     */
    inner class TalkListener : TouchToTalk.TalkEventListener {
        override fun onCancel() {

        }

        override fun onUpdate(up: Boolean) {
            holdToTalkBtn.text = getString(if (up) {
                R.string.zanim_up_to_cancel
            } else {
                R.string.zanim_hold_to_talk
            })
        }

        /**
         * Duration is passed unchanged under MEDIA_DURATION; nothing is sent if the fragment is
         * detached.
         */
        override fun onFinish(file: File, duration: Long) {
            context?.let {
                val uri = FileProvider.getUriForFile(it, "${it.applicationInfo.packageName}.zanim.fileprovider", file)
                sendMediaMessage(uri, "voice", mapOf("MEDIA_DURATION" to duration))
            }
        }

        override fun onError() {
            context?.run {
                Toast.makeText(this, R.string.zanim_open_mic_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The conversation counts as expired exactly when expireLayout is visible, so whatever shows
     * that layout also decides this result.
     */
    fun isExpire(): Boolean {
        return expireLayout.visibility == View.VISIBLE
    }

    /**
     * The field is cleared before sending, which also triggers the watcher to swap back to the
     * extra button.
     */
    fun sendText(text: String) {
        editText.text.clear()
        sendTextMessage(text)
    }


    /**
     * Forwarding lets the dispatcher run or reject the pending permission-gated call.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        BaseConversationFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancel ends here for every request; other result codes go on to the branches, and
        // only the emoticon branch checks for RESULT_OK.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            REQUEST_TAKE_PHOTO -> {
                if (currentPhotoPath.isNullOrEmpty()) {
                    return
                }
                val context = context ?: return
                sendMediaMessage(
                    FileProvider.getUriForFile(context, "${context.applicationInfo.packageName}.zanim.fileprovider", File(currentPhotoPath)), "image")
            }
            REQUEST_SELECT_REPLY -> {
                // The reply text arrives under the "content" extra and replaces the field's text;
                // missing extras or content leave it unchanged.
                val bundle = data?.extras ?: return
                val text = bundle.getString("content") ?: return
                editText.setText(text)
            }
            REQUEST_PICK_IMAGE -> {
                val result: List<MediaEntity> = PictureMedia.result(data)
                // An empty pick sends nothing and skips the analytics event.
                if (result.size <= 0) return
                imAnalysisTrack(Analysis.ZIM_VIDEOMESSAGE_SEND_ALBUM)
                // map is used only for its side effects. The return inside the lambda is
                // non-local, so a null context ends onActivityResult and skips the remaining
                // items.
                result.map { media ->
                    val context = context ?: return
                    val uri = FileProvider.getUriForFile(context, "${context.applicationInfo.packageName}.zanim.fileprovider", File(media.localPath))
                    // Integer division truncates: a duration of 15500 gives 15. The size below
                    // becomes size / 1024, so 2048 gives 2.0.
                    val duration = (media.duration / 1000).toInt()
                    if (MimeType.isVideo(media.mimeType)) {
                        sendMediaMessage(
                            uri,
                            "video",
                            mapOf("CONTENT_DATA" to MessageVideo(media.localPath, "", (media.size / 1024).toDouble(), duration))
                        )
                    } else if (MimeType.getFileType(media.mimeType) == 3) {
                        // 文件类型 3 按语音消息发送
                        sendMediaMessage(uri, "voice")
                    } else {
                        // Anything that is neither video nor file type 3 is sent as an image.
                        sendMediaMessage(uri, "image")
                    }
                }
            }

            REQUEST_TAKE_VIDEO -> {
                val context = context ?: return
                // Without result data nothing is sent. A missing TIME or SIZE extra defaults to 0,
                // and TIME is divided by 1000 with truncation.
                if (data != null) {
                    imAnalysisTrack(Analysis.ZIM_VIDEOMESSAGE_SEND_TRANSCRIBE)
                    val videoPath = data.getStringExtra(VideoRecordActivity.VIDEOURL)
                    val thumbPath = data.getStringExtra(VideoRecordActivity.THUMBURL)
                    val duration = (data.getLongExtra(VideoRecordActivity.TIME, 0) / 1000).toInt()
                    val size = data.getLongExtra(VideoRecordActivity.SIZE, 0) / 1024
                    val uri =
                        FileProvider.getUriForFile(
                            context,
                            "${context.applicationInfo.packageName}.zanim.fileprovider",
                            File(videoPath)
                        )
                    sendMediaMessage(
                        uri,
                        "video",
                        mapOf("CONTENT_DATA" to MessageVideo(videoPath, thumbPath, size.toDouble(), duration))
                    )
                }
            }

            REQUEST_SELECT_EMOTICON -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The sticker panel is reloaded only on RESULT_OK, so new stickers appear
                    // after they are added.
                    stickerManager.refreshSticker()
                }
            }
            else -> {
                // do nothing
            }
        }
    }


    /**
     * Opens the image viewer at the tapped image among all image messages from messages(); it does
     * nothing while detached from an activity.
     */
    fun showImages(message: MessageEntity) {
        activity?.run {
            //把所有的图片消息筛选出来，然后去定位自己选中的图片消息位置
            val images = messages().filter { it.message.messageType == "image" }
            // indexOf depends on MessageEntity equality. If the tapped message is not in the
            // current list, the viewer shows only its own content.
            val indexOf = images.indexOf(message)
            if (indexOf == -1) {
                ImageViewer.Builder(requireContext(), listOf(message.message.content))
                    .show()
                return
            }
            ImageViewer.Builder(requireContext(), images.map { it.message.content })
                .setStartPosition(indexOf)
                .hideStatusBar(false)
                .show()
        }
    }

}
