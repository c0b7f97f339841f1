/*
 * A list row that shows one NoticeListDTO: the message text, an optional item picture, the title
 * in tvTime, an optional order number and a divider that depends on the notice state. The
 * constructor inflates the layout into this view and then binds viewBinding to it, so setData can
 * be called once construction finishes. Each setData call sets the text or visibility of all five
 * bound views it uses.
 */
package com.zendador.max.msg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendador.max.msg.api.vo.ExtMap;
import com.zendador.max.msg.api.vo.NoticeListDTO;
import com.zendador.max.msg.databinding.MsgItemNomalViewBinding;
import com.youzan.yzimg.YzImgView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageLoader2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutRes;
import android.text.TextUtils;

public final class MsgNomalItemView extends ConstraintLayout {

    /**
     * Set by initBinding from the constructor; setData checks it before each use.
     */
    public MsgItemNomalViewBinding viewBinding;

    public MsgNomalItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument bridge. Bit 2 nulls attributeSet and bit 4 zeroes defStyleAttr.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MsgNomalItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // bind(this) in initBinding can find them.
        LayoutInflater.from(context).inflate(LayoutRes.MSG_ITEM_NOMAL_VIEW, this, true);
        initBinding();
    }

    public MsgNomalItemView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only defStyleAttr to 0; attributeSet passes through.
        this(context, attributeSet, 0, 4, null);
    }

    public final void initBinding() {
        this.viewBinding = MsgItemNomalViewBinding.bind(this);
    }

    public final void setData(NoticeListDTO data) {
        MsgItemNomalViewBinding msgItemNomalViewBinding = this.viewBinding;

        // Intrinsics.throwUninitializedPropertyAccessException throws, so the null assignment
        // after it does not run; the same guard is repeated before each use of the binding.
        if (msgItemNomalViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            msgItemNomalViewBinding = null;
        }
        msgItemNomalViewBinding.tvContent.setText(data.getMessage());
        MsgItemNomalViewBinding msgItemNomalViewBinding2 = this.viewBinding;
        if (msgItemNomalViewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            msgItemNomalViewBinding2 = null;
        }
        YzImgView avatarImage = msgItemNomalViewBinding2.ivIcon;
        ExtMap extMap = data.getExtMap();
        // A missing extMap or item picture becomes an empty path for loadResource; the visibility
        // check further down then hides the icon.
        String itemPic = extMap != null ? extMap.getItemPic() : null;
        if (itemPic == null) {
            itemPic = "";
        }
        ImageLoader2.DefaultImpls.loadResource(avatarImage, itemPic, 0, 0, null, false, 30, null);
        MsgItemNomalViewBinding msgItemNomalViewBinding3 = this.viewBinding;
        if (msgItemNomalViewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            msgItemNomalViewBinding3 = null;
        }
        YzImgView avatarImage2 = msgItemNomalViewBinding3.ivIcon;
        ExtMap extMap2 = data.getExtMap();
        String itemPic2 = extMap2 != null ? extMap2.getItemPic() : null;
        // An absent or empty picture hides the icon with GONE, so it takes no space in the row.
        avatarImage2.setVisibility((itemPic2 == null || TextUtils.isEmpty(itemPic2)) ? View.GONE : View.VISIBLE);
        MsgItemNomalViewBinding msgItemNomalViewBinding4 = this.viewBinding;
        if (msgItemNomalViewBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            msgItemNomalViewBinding4 = null;
        }
        // tvTime shows the notice title, not a timestamp.
        msgItemNomalViewBinding4.tvTime.setText(data.getTitle());
        MsgItemNomalViewBinding msgItemNomalViewBinding5 = this.viewBinding;
        if (msgItemNomalViewBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            msgItemNomalViewBinding5 = null;
        }
        TextView textView = msgItemNomalViewBinding5.tvRightText;
        ExtMap extMap3 = data.getExtMap();
        String orderNo = extMap3 != null ? extMap3.getOrderNo() : null;
        if (orderNo == null) {
            // An absent order number becomes empty text, and the visibility check below hides the
            // view in that case.
            orderNo = "";
        }
        textView.setText(orderNo);
        MsgItemNomalViewBinding msgItemNomalViewBinding6 = this.viewBinding;
        if (msgItemNomalViewBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            msgItemNomalViewBinding6 = null;
        }
        TextView textView2 = msgItemNomalViewBinding6.tvRightText;
        ExtMap extMap4 = data.getExtMap();
        String orderNo2 = extMap4 != null ? extMap4.getOrderNo() : null;
        textView2.setVisibility((orderNo2 == null || TextUtils.isEmpty(orderNo2)) ? View.GONE : View.VISIBLE);
        MsgItemNomalViewBinding msgItemNomalViewBinding7 = this.viewBinding;
        if (msgItemNomalViewBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            // The first local is reused here, so the divider line below reads the binding through
            // msgItemNomalViewBinding.
            msgItemNomalViewBinding = msgItemNomalViewBinding7;
        }
        // The divider shows only when state is 0; for example, a state of 1 gives GONE.
        msgItemNomalViewBinding.divider.setVisibility(data.getState() != 0 ? View.GONE : View.VISIBLE);
    }
}
