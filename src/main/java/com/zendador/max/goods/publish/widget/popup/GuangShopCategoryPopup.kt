/*
 * A bottom dialog that hosts the category list fragment and closes on an event bus message.
 * initView adds the fragment once. The dialog listens on AppEventBus only between onStart and
 * onStop, and any CategoryListEvent that arrives in that window dismisses it.
 */
package com.zendador.max.goods.publish.widget.popup

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.zendador.max.common.ui.GuangBaseDialogFragment
import com.zendador.max.goods.databinding.GoodsPopupCategoryBinding
import com.zendador.max.goods.publish.fragment.GuangShopCategoryFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppEventBus
import unnamed.CategoryListEvent
import unnamed.ViewIds5

/**
 * The bottom popup of the publish form's category row: it holds GuangShopCategoryFragment and
 * closes once a category without children is picked (the fragment posts the path to the form).
 */
class GuangShopCategoryPopup : GuangBaseDialogFragment<GoodsPopupCategoryBinding>() {

    override fun initViewBinding(): GoodsPopupCategoryBinding = GoodsPopupCategoryBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.closeIcon.setOnClickListener { dismiss() }
        // The check keeps a restored dialog from adding a second list fragment over the one its
        // child manager brought back.
        if (childFragmentManager.findFragmentById(ViewIds5.list_container) == null) {
            childFragmentManager.beginTransaction()
                .add(ViewIds5.list_container, GuangShopCategoryFragment())
                .commit()
        }
    }

    override fun initData() {
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so events posted while the dialog is stopped are
        // not delivered to it.
        AppEventBus.INSTANCE.register(this)
    }

    override fun onStop() {
        AppEventBus.INSTANCE.unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPicked(event: CategoryListEvent) {
        // The event's content is ignored; any CategoryListEvent closes the popup.
        dismiss()
    }

    companion object {
        fun show(activity: FragmentActivity) {
            GuangShopCategoryPopup().show(activity.supportFragmentManager, "GuangShopCategoryPopup")
        }
    }
}
