/*
 * Fragment that shows a custom material's pictures and share texts as two horizontal lists and
 * exposes the chosen items through getSelectedContents. newInstance stores the bean before the
 * fragment is shown. initView loads the selected and unselected icons and wires the select-all
 * tag. initData builds each adapter once from the bean and fills the count labels. The picture
 * adapter reports select-all changes back so the tag can be restyled, and tapping the tag asks
 * that adapter to toggle the selection of every picture.
 */
package com.zendador.max.share.ui.customMaterialComponents

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zendador.max.common.ui.GuangBaseFragment
import com.zendador.max.share.bean.CustomMaterialBean
import com.zendador.max.share.databinding.ShPictureAndTextFragmentBinding
import com.zendador.max.share.ui.customMaterialComponents.adapters.HorizontalPictureAdapter
import com.zendador.max.share.ui.customMaterialComponents.adapters.HorizontalShareTextAdapter
import com.zendador.max.share.utils.LinearDivider
import unnamed.ColorRes2
import unnamed.CustomMaterialProvider
import unnamed.DensityUtils
import unnamed.DrawableRes3
import unnamed.ResourceIdsC
import unnamed.SelectAllListener

class PictureAndTextFragment: GuangBaseFragment<ShPictureAndTextFragmentBinding>(), View.OnClickListener, CustomMaterialProvider {
    /**
     * Set through newInstance; while null, initData builds nothing and both adapters stay
     * uninitialized.
     */
    private var bean: CustomMaterialBean? = null
    /**
     * Created in initData only when a bean is set, so that must have happened before
     * getSelectedContents or a tag click reaches it.
     */
    private lateinit var mHorizontalPictureAdapter: HorizontalPictureAdapter
    private lateinit var mHorizontalShareTextAdapter: HorizontalShareTextAdapter
    /**
     * Loaded in initView and reused by the select-all callback to swap the tag's left icon.
     */
    private var unselectedDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null

    companion object {
        /**
         * Use this rather than the constructor so the bean is in place before initData reads it.
         */
        fun newInstance(bean: CustomMaterialBean): PictureAndTextFragment {
            val fragment = PictureAndTextFragment()
            fragment.setCustomMaterialBean(bean)
            return fragment
        }
    }

    /**
     * Returns a two-element list: the selected picture strings first, then the selected share
     * text.
     */
    override fun getSelectedContents(): List<Any> {
        return listOf(getSelectedPictures(), getSelectedShareText())
    }

    fun getSelectedPictures(): List<String> {
        return mHorizontalPictureAdapter.getSelectedPictures()
    }

    fun getSelectedShareText(): String {
        return mHorizontalShareTextAdapter.getSelectedText()
    }

    override fun initViewBinding(): ShPictureAndTextFragmentBinding {
        return ShPictureAndTextFragmentBinding.inflate(layoutInflater)
    }

    fun setCustomMaterialBean(bean: CustomMaterialBean) {
        this.bean = bean
    }

    override fun initData() {
        bean?.let {
            // The isInitialized guards keep a repeated initData from creating a second adapter or
            // adding another divider decoration to the same list.
            if (!::mHorizontalPictureAdapter.isInitialized) {
                mHorizontalPictureAdapter = HorizontalPictureAdapter(object : SelectAllListener {
                    // Selected colour and icon when all pictures are selected, normal colour and
                    // unselected icon otherwise.
                    override fun onSelectAllChanged(isAllSelected: Boolean) {
                        viewBinding.apply {
                            if (isAllSelected) {
                                tagText.setTextColor(DensityUtils.getColor(ColorRes2.selectedText))
                                tagText.setCompoundDrawablesWithIntrinsicBounds(selectedDrawable, null, null, null)
                            } else {
                                tagText.setTextColor(DensityUtils.getColor(ColorRes2.normalText))
                                tagText.setCompoundDrawablesWithIntrinsicBounds(unselectedDrawable, null, null, null)
                            }
                        }
                    }
                })
                mHorizontalPictureAdapter.setList(it.pictures)
                // The list gets a horizontal layout, an optional divider and change animations
                // turned off before the adapter is attached, so changed items redraw in place
                // without the default change animation.
                viewBinding.pictureList.apply {
                    layoutManager = LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                    // The divider is added only when there are pictures; it receives the item
                    // count and 8dp, 16dp and 16dp spacings.
                    if (!it.pictures.isNullOrEmpty()) {
                        val picturesSize = it.pictures!!.size
                        addItemDecoration(
                            LinearDivider(
                                picturesSize,
                                DensityUtils.dp2px(8),
                                DensityUtils.dp2px(16),
                                DensityUtils.dp2px(16),
                                true
                            )
                        )
                    }
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    adapter = mHorizontalPictureAdapter
                }
            }

            if (!::mHorizontalShareTextAdapter.isInitialized) {
                mHorizontalShareTextAdapter = HorizontalShareTextAdapter()
                mHorizontalShareTextAdapter.setList(it.sharePriceTextList)
                viewBinding.textList.apply {
                    layoutManager = LinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                    if (!it.sharePriceTextList.isNullOrEmpty()) {
                        val sharePriceTextListSize = it.sharePriceTextList!!.size
                        // Only the first spacing argument differs by count: one text gets
                        // LinearDivider(1, 16dp, 16dp, 16dp, true), while three texts get
                        // LinearDivider(3, 8dp, 16dp, 16dp, true).
                        if (sharePriceTextListSize == 1) {
                            addItemDecoration(
                                LinearDivider(
                                    sharePriceTextListSize,
                                    DensityUtils.dp2px(16),
                                    DensityUtils.dp2px(16),
                                    DensityUtils.dp2px(16),
                                    true
                                )
                            )
                        } else {
                            addItemDecoration(
                                LinearDivider(
                                    sharePriceTextListSize,
                                    DensityUtils.dp2px(8),
                                    DensityUtils.dp2px(16),
                                    DensityUtils.dp2px(16),
                                    true
                                )
                            )
                        }
                    }
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    adapter = mHorizontalShareTextAdapter
                }
            }
            viewBinding.apply {
                // The counts are formatted from the list sizes, which are null when the bean has
                // no such list; the select-all tag becomes visible only once a bean is bound.
                titleText.text =
                    DensityUtils.formatString(ResourceIdsC.pictureCount, it.pictures?.size)
                contentText.text =
                    DensityUtils.formatString(
                        ResourceIdsC.textCount,
                        it.sharePriceTextList?.size
                    )
                tagText.visibility = View.VISIBLE
            }
        }
    }

    override fun initView() {
        unselectedDrawable = DensityUtils.getDrawable(DrawableRes3.iconUnselected)
        selectedDrawable = DensityUtils.getDrawable(DrawableRes3.iconSelected)

        viewBinding.tagText.setOnClickListener(this)
        // The tag starts with the unselected icon until the picture adapter reports that all
        // pictures are selected.
        viewBinding.tagText.setCompoundDrawablesWithIntrinsicBounds(unselectedDrawable, null, null, null)
    }

    override fun onClick(v: View) {
        when (v) {
            viewBinding.tagText -> {
                // The tag's colour and icon are not changed here; they change only in the
                // onSelectAllChanged callback given to this adapter.
                mHorizontalPictureAdapter.toggleSelectAll()
            }
        }
    }

}
