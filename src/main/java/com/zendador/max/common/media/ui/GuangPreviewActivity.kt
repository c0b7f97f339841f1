/*
 * Shows a full-screen pager of pictures and videos, which can animate in from a shared element on
 * the calling screen. start serializes the entry list to JSON and puts it, with the display
 * options, into intent extras. initView reads these back with matching defaults, writes the
 * shared-mode and download flags onto every entry and fills the ViewPager2 adapter. Each page
 * change refreshes the index indicator and posts an IndexEvent. download saves the current page as
 * an image or a video. onCreate must install the content transitions before super.onCreate runs.
 */
package com.zendador.max.common.media.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeImageTransform
import android.transition.ChangeTransform
import android.transition.TransitionSet
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zendador.max.common.databinding.BaseActivityPreviewBinding
import com.zendador.max.common.media.data.GuangPreviewEntry
import com.zendador.max.common.ui.GuangBaseActivity
import com.youzan.yzimg.YzPhotoView
import unnamed.AppEventBus
import unnamed.ContextUtils
import unnamed.JsonHelper
import unnamed.IndexEvent
import unnamed.MediaPreviewHelper
import unnamed.MessageIds
import unnamed.PictureDownloader
import unnamed.PhotoViewImageTransform
import unnamed.ResUtils
import unnamed.ResultProducer
import unnamed.SaveDownloadListener
import unnamed.SharedElementHelper
import unnamed.StatusBarUtils

class GuangPreviewActivity : GuangBaseActivity<BaseActivityPreviewBinding>() {

    /**
     * The starting page index from the intent, also used for the first indicator text.
     */
    private var position: Int = 0
    private var orientation: Int = 0
    /**
     * True only when the caller passed a shared element that resolved to a view and also a
     * non-empty shared name.
     */
    var isSharedMode = false
        private set
    private var sharedName: String? = null
    /**
     * The entries decoded from the intent; setIndicator uses its size as the total.
     */
    var list: List<GuangPreviewEntry> = emptyList()

    private var showDownload = true
    private var showIndicator = true
    private var offscreenPageLimit = 1
    /**
     * download reads its entries from adapter.list, not from list.
     */
    private val adapter = GuangPreviewAdapter(this)

    companion object {
        const val VERTICAL = ViewPager2.ORIENTATION_VERTICAL
        const val HORIZONTAL = ViewPager2.ORIENTATION_HORIZONTAL
        const val SHOW_DOWNLOAD = "SHOW_DOWNLOAD"

        // The defaults here match the fallbacks that initView uses when it reads the extras back.
        fun start(
            context: Context,
            list: List<GuangPreviewEntry>,
            orientation: Int = HORIZONTAL,
            position: Int = 0,
            showDownload: Boolean = true,
            showIndicator: Boolean = true,
            offscreenPageLimit: Int = 1,
            sharedElement: (() -> View?)? = null,
            sharedName: String? = null,
        ) {
            val intent = Intent(context, GuangPreviewActivity::class.java)
            // Builds the scene-transition options from the caller's activity; the sharedElement
            // lambda is wrapped so that it runs when the helper asks for the view.
            val compat = SharedElementHelper.Companion().makeSceneTransitionBundle(
                ContextUtils.getActivity(context),
                sharedElement?.let { element -> ResultProducer { element() } },
                sharedName
            )
            intent.putExtra("PIC_LIST", JsonHelper.instance.toJsonString(list))
            intent.putExtra("POSITION", position)
            intent.putExtra(SHOW_DOWNLOAD, showDownload)
            intent.putExtra("SHOW_INDICATOR", showIndicator)
            intent.putExtra("ORIENTATION", orientation)
            intent.putExtra("OFFSCREEN_PAGE_LIMIT", offscreenPageLimit)
            // Calls sharedElement again; if it returns null, or sharedName is null or empty, the
            // preview opens without shared mode, so a name of "" gives false.
            intent.putExtra("IS_SHARED_MODE", sharedElement?.invoke() != null && !sharedName.isNullOrEmpty())
            intent.putExtra("SHARED_NAME", sharedName)
            context.startActivity(intent, compat)
        }
    }

    private fun saveImage(url: String?) {
        if (url.isNullOrEmpty()) return
        MediaPreviewHelper.Companion().saveImage(url, this)
    }

    private fun saveVideo(url: String?) {
        if (url.isNullOrEmpty()) return
        PictureDownloader.saveToGallery(this, url, SaveDownloadListener(this), true)
    }

    /**
     * Looks up the page fragment by the tag "f" plus the current index, the form ViewPager2's
     * FragmentStateAdapter uses with position-based item ids; any other tagging yields null.
     */
    private fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentByTag("f" + viewBinding.viewPager.currentItem)
    }
    
    /**
     * Null unless the current page is a GuangPicFragment.
     */
    private fun getCurrentPhotoView(): YzPhotoView? {
        return (getCurrentFragment() as? GuangPicFragment)?.getPhotoView()
    }

    /**
     * Keeps the indicator in step with swipes and broadcasts the new index together with
     * sharedName, so that listeners can tell which preview sent it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setIndicator(position)
            AppEventBus.INSTANCE.post(IndexEvent(position, sharedName))
        }
    }

    /**
     * Saves the page currently shown: ITEM_VIDEO goes to the gallery download and any other type
     * goes to the image saver. Tracking runs afterwards in every case, even when an empty url
     * meant nothing was saved.
     */
    fun download() {
        val position = viewBinding.viewPager.currentItem
        val item = adapter.list[position]
        if (item.itemType == GuangPreviewEntry.ITEM_VIDEO) {
            saveVideo(item.url)
        } else {
            saveImage(item.url)
        }
        item.downloadTrack()
    }

    /**
     * The indicator reappears only if it was enabled at launch, while the close button follows
     * enable directly.
     */
    fun enableIcons(enable: Boolean = true) {
        if (showIndicator) viewBinding.current.isVisible = enable
        viewBinding.close.isGone = !enable
    }

    override fun initView() {
        // 设置 刘海屏显示
        window.attributes = window.attributes.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        StatusBarUtils.setStatusBarDarkMode(this, false)

        val picList = intent?.getStringExtra("PIC_LIST")
        // A missing extra gives an empty list; otherwise Gson decodes the JSON using the token
        // type, so each element becomes a GuangPreviewEntry.
        list = if (picList == null) ArrayList() else JsonHelper.gson.fromJson(picList, PreviewEntryListToken().type)

        position = intent?.getIntExtra("POSITION", 0) ?: 0
        showIndicator = intent?.getBooleanExtra("SHOW_INDICATOR", true) ?: true
        showDownload = intent?.getBooleanExtra(SHOW_DOWNLOAD, true) ?: true

        orientation = intent?.getIntExtra("ORIENTATION", ViewPager2.ORIENTATION_HORIZONTAL) ?: ViewPager2.ORIENTATION_HORIZONTAL
        offscreenPageLimit = intent?.getIntExtra("OFFSCREEN_PAGE_LIMIT", 1) ?: 1
        isSharedMode = intent?.getBooleanExtra("IS_SHARED_MODE", false) ?: false
        sharedName = intent?.getStringExtra("SHARED_NAME")

        // The order matters: the adapter is attached, every entry gets the launch flags, the list
        // is handed over, and only then is the starting page selected without animation.
        viewBinding.run {
            viewPager.also { v ->
                v.offscreenPageLimit = offscreenPageLimit
                v.orientation = orientation
                v.adapter = adapter
                v.registerOnPageChangeCallback(pageChangeCallback)
            }.also {
                list.forEach { item ->
                    item.isSharedMode = isSharedMode
                    item.showDownloadIcon = showDownload
                }
                adapter.setList(list)
            }.setCurrentItem(position, false)

            close.setOnClickListener { close(it) }
            current.isVisible = showIndicator
            // Set explicitly because selecting the starting page may not trigger onPageSelected,
            // for example when position is 0.
            setIndicator(position)

            // ViewPager2's first child is its internal RecyclerView, and overscroll glow is turned
            // off on it.
            val child = viewPager.getChildAt(0)
            (child as? RecyclerView)?.run {
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }

        // Supplies the photo view of the current page as the shared element on entry, so the
        // animation targets the page actually shown.
        if (isSharedMode) {
            sharedName?.run {
                SharedElementHelper.Companion().setEnterCallback(this@GuangPreviewActivity, this, ResultProducer<View?> {
                    getCurrentPhotoView()
                })
            }
        }
    }

    /**
     * Finishes through the exit transition so that a shared element can animate back.
     */
    private fun close(view: View) {
        finishAfterTransition()
    }

    override fun initData() {

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features such as content transitions can only be requested before content is
        // added, which is why this comes before super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

        // One set serves for both enter and exit, combining the photo-view transform with the
        // standard bounds, image, clip and transform changes.
        TransitionSet().apply {
            addTransition(PhotoViewImageTransform())
            addTransition(ChangeBounds())
            addTransition(ChangeImageTransform())
            addTransition(ChangeClipBounds())
            addTransition(ChangeTransform())
            window.sharedElementEnterTransition = this
            window.sharedElementExitTransition = this
        }

        super.onCreate(savedInstanceState)

        // In shared mode the enter transition is held until it is explicitly started again.
        if (isSharedMode) {
            postponeEnterTransition()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the page callback that initView registered.
        viewBinding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Shows the 1-based index, capped at the list size, together with the total: index 2 with 5
     * entries formats 3 and 5, and an empty list formats 0 and 0.
     */
    internal fun setIndicator(index: Int = 0) {
        val max = list.size
        viewBinding.current.text =
            ResUtils.getString(
                MessageIds.previewIndicator,
                Math.min(index + 1, max),
                max
            )
    }

    override fun initViewBinding(): BaseActivityPreviewBinding {

        return BaseActivityPreviewBinding.inflate(layoutInflater)
    }
}
