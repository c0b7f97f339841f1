package com.zendador.max.goods.manager.ui

import android.content.DialogInterface
import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendador.max.goods.manager.data.GoodsInfoItem
import com.zendador.max.widget.state.view.GlobalLoadingView
import unnamed.OnDialogClickListener
import unnamed.StateViewFactory

/**
 * Holds the selected position and label. The inner and nested classes here depend on them.
 */
class GoodsLabelRemoveActivity {
    /**
     * 被选中的商品位置
     */
     var selectedPosition = -1

    /**
     * 标签信息
     */
     var labelItem: com.zendador.max.goods.manager.data.GoodsLabelInfoItem? = null
    /**
     * 更新推荐文本
     */
    inner class RecommendedTextUpdater(
        private val adapter: BaseQuickAdapter<*, *>,
    ) : (String) -> Unit {
        /**
         * Only a position inside the current data is updated. This keeps -1 or a position from an
         * older, longer list from throwing.
         */
        override fun invoke(recommendedText: String) {
            if (selectedPosition in 0 until adapter.data.size) {
                (adapter.data[selectedPosition] as GoodsInfoItem).itemInfo?.recommended = recommendedText
                adapter.notifyItemChanged(selectedPosition)
            }
        }
    }


    inner class LabelStateViewFactory : StateViewFactory() {
        override fun onCreateLoadingView(context: Context): View = skeletonView

        override fun onCreateEmptyView(context: Context): View = emptyView
    }
     class EditLabelDialog {
        class ConfirmClickListener(
            private val activity: GoodsLabelRemoveActivity,
        ) : OnDialogClickListener {
            override fun onClick(dialog: DialogInterface, which: Int, text: CharSequence?) {
                dialog.dismiss()
                // The dialog is dismissed and loading shown before the rename is sent.
                activity.loadingView.setStatus(GlobalLoadingView.LoadingStatusVo(""))
                val model = activity.goodsViewModel
                val newName = text.toString()
                val item = activity.labelItem
                // Without a label there is no id to rename, so only the dismiss and loading steps
                // take effect.
                if (item != null) {
                    model.renameLabel(newName, item.id)
                }
            }
        }

        object DismissClickListener : OnDialogClickListener {
            override fun onClick(dialog: DialogInterface, which: Int, text: CharSequence?) {
                dialog.dismiss()
            }
        }
    }

    private object CancelClickListener : OnDialogClickListener {
        override fun onClick(dialog: DialogInterface, which: Int, text: CharSequence?) {
            dialog.dismiss()
        }
    }

    private object CloseClickListener : OnDialogClickListener {
        override fun onClick(dialog: DialogInterface, which: Int, text: CharSequence?) {
            dialog.dismiss()
        }
    }
}
