/*
 * Shows a material's videos as cards in a horizontal list and downloads the video of the card that
 * is fully in view. initData fills HorizontalVideoCardAdapter from customMaterial.videoInfos once.
 * After layout, initView adds spacing based on the list height and attaches the snap helper.
 * playCurrentVideo picks the first completely visible card, checks its index and URL, and hands
 * the URL to downloadVideo, which saves it through PictureDownloader. VideoDownloadListener drives
 * the fragment's loading indicator and toasts, and calls the caller's callback only on success.
 */
package com.zendador.max.share.ui.customMaterialComponents

import androidx.recyclerview.widget.LinearLayoutManager
import com.zendador.max.common.ui.GuangBaseActivity
import com.zendador.max.common.ui.GuangBaseFragment
import com.zendador.max.share.bean.CustomMaterialBean
import com.zendador.max.share.bean.VideoInfo
import com.zendador.max.share.databinding.ShVideoFragmentBinding
import com.zendador.max.share.ui.customMaterialComponents.adapters.HorizontalVideoCardAdapter
import com.zendador.max.share.utils.CustomPagerSnapHelper
import com.zendador.max.share.utils.LinearDivider
import com.zendador.mobile.download.DownloadListener
import unnamed.AppContextHolder
import unnamed.DensityUtils
import unnamed.LoadingHost
import unnamed.MessageIds
import unnamed.ToastUtils
import unnamed.PictureDownloader

/**
 * Both arguments may stay null; with no material, initData and playCurrentVideo do nothing and the
 * divider is built for zero items.
 */
class VideoFragment(
    private var customMaterial: CustomMaterialBean? = null,
    private var sourcePage: String? = null
) : GuangBaseFragment<ShVideoFragmentBinding>(), LoadingHost {

    /**
     * Built lazily in initData; the isInitialized check keeps a second initData call from
     * replacing the adapter or redoing the list setup.
     */
    private lateinit var mHorizontalVideoCardAdapter: HorizontalVideoCardAdapter

    companion object {
        fun create(customMaterial: CustomMaterialBean?, sourcePage: String?): VideoFragment {
            return VideoFragment(customMaterial, sourcePage)
        }
    }

    override fun initViewBinding(): ShVideoFragmentBinding {
        return ShVideoFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Does nothing when there is no material, no fully visible card, or an empty URL; otherwise
     * the callback fires later, from the listener, after a successful download.
     */
    fun playCurrentVideo(onEncryptedVideoReady: (String) -> Unit) {
        customMaterial?.let { customMaterial ->
            val layoutManager =
                viewBinding.recyclerView.layoutManager as LinearLayoutManager
            // Gives -1 when no card is fully shown. A null videoInfos list turns the size into -1,
            // so every index exits, e.g. 0 >= -1.
            val visibleItemPosition: Int = layoutManager.findFirstCompletelyVisibleItemPosition()
            visibleItemPosition.toString()

            // 获取当前播放位置，自动退出超边界
            if (visibleItemPosition < 0 || visibleItemPosition >= (customMaterial.videoInfos?.size
                    ?: -1)
            ) {
                return
            }

            val videoInfo: VideoInfo? = customMaterial.videoInfos?.get(visibleItemPosition)
            val url: String? = videoInfo?.videoUrl
            // 自动退出空链接
            if (url.isNullOrEmpty()) {
                return
            }

            // The fragment itself is the LoadingHost on which the listener shows and hides
            // progress.
            downloadVideo(url, this, onEncryptedVideoReady)
        }
    }

    override fun initData() {
        val activity: GuangBaseActivity<*>? = activity as? GuangBaseActivity<*>
        val pageName: String? = activity?.getPageName()

        customMaterial?.let { customMaterial ->
            val videoInfos: List<VideoInfo>? =
                customMaterial.videoInfos

            if (videoInfos.isNullOrEmpty()) {
                return
            }

            if (!::mHorizontalVideoCardAdapter.isInitialized) {
                mHorizontalVideoCardAdapter = HorizontalVideoCardAdapter(pageName, sourcePage)
                mHorizontalVideoCardAdapter.setList(videoInfos)
                viewBinding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(this@VideoFragment.context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                    // Clears any fling listener on the list before CustomPagerSnapHelper is
                    // attached in initView.
                    onFlingListener = null
                    adapter = mHorizontalVideoCardAdapter
                }
            }
        }
    }
    
    override fun initView() {
        // Posted so the list is measured and its height is real; the item width is height / 1.7,
        // e.g. a 340 px tall list gives 200.
        viewBinding.recyclerView.post {
            val itemWidth = viewBinding.recyclerView.height / 1.7
            val divider = LinearDivider(
                customMaterial?.videoInfos?.size ?: 0,
                DensityUtils.dp2px(16),
                0,
                0,
                true,
                false
            )
            divider.adjustSpacing(itemWidth.toInt())
            viewBinding.recyclerView.addItemDecoration(divider)
            CustomPagerSnapHelper(DensityUtils.dp2px(16)).attachToRecyclerView(viewBinding.recyclerView)
        }
    }

    /**
     * Reports one download to the host: loading is shown on start and hidden on error or success,
     * and progress updates are ignored.
     */
    private class VideoDownloadListener(
        private val host: LoadingHost,
        private val onEncryptedVideoReady: (String) -> Unit,
        private val currentVideoUrl: String
    ) : DownloadListener {
        override fun onStart() {
            host.showLoading(DensityUtils.getString(MessageIds.videoDownloading))
        }

        override fun onProgress(progress: Long, total: Long) {
        }

        override fun onError(errorMessage: String?, throwable: Throwable?) {
            host.hideLoading()
            ToastUtils.showToast(MessageIds.videoDownloadFailed)
        }

        override fun onSuccess() {
            host.hideLoading()
            ToastUtils.showToast(MessageIds.videoDownloadSuccess)
            // The callback receives the URL that was downloaded, not a saved file path.
            onEncryptedVideoReady.invoke(this.currentVideoUrl)
        }
    }

    fun downloadVideo(
        url: String?,
        host: LoadingHost,
        onEncryptedVideoReady: (String) -> Unit
    ) {
        // downloadVideo is public, so it repeats the empty check for callers that bypass
        // playCurrentVideo.
        if (url.isNullOrEmpty()) {
            return
        }

        PictureDownloader.saveToGallery(
            AppContextHolder.getContext(),
            url,
            VideoDownloadListener(host, onEncryptedVideoReady, url),
            true
        )
    }

}
