/*
 * Builds a horizontal list of poster cards from a CustomMaterialBean that snaps one card at a
 * time. When asked through CustomMaterialProvider, it saves the card in view as a PNG in the cache
 * directory. The bean is set only by newInstance and is not kept in the arguments, so a fragment
 * the system recreates has none and initData shows nothing. getPosterInfo needs the adapter that
 * initData builds, and returns null until it exists.
 */
package com.zendador.max.share.ui.customMaterialComponents

import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.zendador.max.common.ui.GuangBaseFragment
import com.zendador.max.share.bean.CustomMaterialBean
import com.zendador.max.share.databinding.ShPosterFragmentBinding
import com.zendador.max.share.ui.customMaterialComponents.adapters.HorizontalPosterCardAdapter
import unnamed.BitmapUtils
import unnamed.CustomMaterialProvider
import unnamed.PosterInfo
import unnamed.ScreenUtils
import java.io.File

/**
 * The poster page of the custom material editor: poster cards drawn from the material (one
 * picture, then a set of up to four), one in view at a time; the card in view is what is shared.
 */
class PosterFragment : GuangBaseFragment<ShPosterFragmentBinding>(), CustomMaterialProvider {
    private var bean: CustomMaterialBean? = null
    private var posterAdapter: HorizontalPosterCardAdapter? = null

    companion object {
        fun newInstance(bean: CustomMaterialBean): PosterFragment {
            return PosterFragment().also { it.bean = bean }
        }
    }

    override fun initViewBinding(): ShPosterFragmentBinding = ShPosterFragmentBinding.inflate(layoutInflater)

    override fun initView() {}

    override fun initData() {
        val material = bean ?: return
        // The adapter and snap helper are built only once, even if initData runs again.
        if (posterAdapter != null) return
        val pictures = material.pictures.orEmpty()
        // There are two card candidates: the first picture alone and the first four. Empty ones
        // drop out, and distinct merges equal lists. For example, [a] gives [[a]], while
        // [a,b,c,d,e] gives [[a],[a,b,c,d]].
        val cards = listOf(pictures.take(1), pictures.take(4)).filter { it.isNotEmpty() }.distinct()
        val adapter = HorizontalPosterCardAdapter(material, ScreenUtils.instance.isSmallScreen(context))
        posterAdapter = adapter
        viewBinding.posterList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            PagerSnapHelper().attachToRecyclerView(this)
            // Deferred with post because the list has no measured height until layout has run. The
            // adapter gets the height then.
            post { adapter.setContainerHeight(height) }
        }
        adapter.setList(cards)
    }

    /**
     * Always empty: this page contributes only through getPosterInfo.
     */
    override fun getSelectedContents(): List<Any> = emptyList()

    /** The card in view drawn to a PNG file, or null while no card is fully in view. */
    override fun getPosterInfo(): PosterInfo? {
        // captureCardBitmap gives a bitmap and a second value that goes into PosterInfo as it is.
        // A null result leaves nothing to share.
        val snapshot = posterAdapter?.captureCardBitmap(viewBinding.posterList) ?: return null
        // The millisecond timestamp gives each capture its own file name.
        val file = File(requireContext().cacheDir, "share_poster_${System.currentTimeMillis()}.png")
        // A failed write returns null rather than a path to a file that does not exist.
        if (!BitmapUtils.saveBitmap(snapshot.first, file, Bitmap.CompressFormat.PNG, 100, false)) return null
        return PosterInfo(file.absolutePath, snapshot.second)
    }
}
