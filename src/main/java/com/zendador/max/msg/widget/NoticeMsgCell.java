/*
 * A cell that sums up one notice category from a NoticeListDTO. The constructor inflates the
 * layout and binds viewBinding, after which setData fills the views. timeText shows the notice
 * title, titleText the item title or message, bodyText the created-at string, and dividerView acts
 * as the unread badge. A null notice shows two fixed string resources instead. An order-type
 * notice takes its title from extMap's item title, while other types use the message.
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
import com.zendador.max.msg.databinding.MsgNoticeCellBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutRes;
import unnamed.MsgType;
import unnamed.StyleResourceIds;

public final class NoticeMsgCell extends ConstraintLayout {

    /**
     * Set by initBinding from the constructor; setData checks it before each use and throws if it
     * is still null.
     */
    public MsgNoticeCellBinding viewBinding;

    public NoticeMsgCell(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument bridge. Bit 2 nulls attributeSet and bit 4 zeroes defStyleAttr.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public NoticeMsgCell(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutRes.MSG_NOTICE_CELL, this, true);
        initBinding();
    }

    public NoticeMsgCell(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only defStyleAttr to 0; attributeSet passes through.
        this(context, attributeSet, 0, 4, null);
    }

    public final void initBinding() {
        this.viewBinding = MsgNoticeCellBinding.bind(this);
    }

    public final void setData(NoticeListDTO data) {
        // For null data only timeText and titleText are set, and the method returns early, so
        // bodyText and dividerView keep whatever they showed before.
        if (data == null) {
            MsgNoticeCellBinding msgNoticeCellBinding = this.viewBinding;
            if (msgNoticeCellBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                msgNoticeCellBinding = null;
            }
            msgNoticeCellBinding.timeText.setText(DensityUtils.getString(StyleResourceIds.launchItemTitle17));
            MsgNoticeCellBinding msgNoticeCellBinding2 = this.viewBinding;
            if (msgNoticeCellBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                msgNoticeCellBinding2 = null;
            }
            msgNoticeCellBinding2.titleText.setText(DensityUtils.getString(StyleResourceIds.launchItemTitle01));
            return;
        }
        // Compares the raw type number with MsgType.ORDER's; order notices show extMap's item
        // title, or an empty string when extMap or the title is missing.
        if (data.getType() == MsgType.ORDER.getType()) {
            MsgNoticeCellBinding msgNoticeCellBinding3 = this.viewBinding;
            if (msgNoticeCellBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                msgNoticeCellBinding3 = null;
            }
            TextView textView = msgNoticeCellBinding3.titleText;
            ExtMap extMap = data.getExtMap();
            String itemTitle = extMap != null ? extMap.getItemTitle() : null;
            if (itemTitle == null) {
                itemTitle = "";
            }
            textView.setText(itemTitle);
        } else {
            MsgNoticeCellBinding msgNoticeCellBinding4 = this.viewBinding;
            if (msgNoticeCellBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                msgNoticeCellBinding4 = null;
            }
            msgNoticeCellBinding4.titleText.setText(data.getMessage());
        }
        MsgNoticeCellBinding msgNoticeCellBinding5 = this.viewBinding;
        if (msgNoticeCellBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            msgNoticeCellBinding5 = null;
        }
        // timeText gets the notice title; bodyText further down gets the created-at string.
        msgNoticeCellBinding5.timeText.setText(data.getTitle());
        MsgNoticeCellBinding msgNoticeCellBinding6 = this.viewBinding;
        if (msgNoticeCellBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            msgNoticeCellBinding6 = null;
        }
        // The badge is hidden when the unread count is 0 or negative.
        msgNoticeCellBinding6.dividerView.setVisibility(data.getUnReadCount() > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the badge is hidden: a count of 150 shows 99, 7 shows 7, and 0
        // puts "0" on a hidden view.
        MsgNoticeCellBinding msgNoticeCellBinding7 = this.viewBinding;
        if (msgNoticeCellBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            msgNoticeCellBinding7 = null;
        }
        // Unread badge is capped at 99
        msgNoticeCellBinding7.dividerView.setText(String.valueOf(data.getUnReadCount() <= 99 ? data.getUnReadCount() : 99));
        MsgNoticeCellBinding msgNoticeCellBinding8 = this.viewBinding;
        if (msgNoticeCellBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            msgNoticeCellBinding8 = null;
        }
        // createdAtStr is shown exactly as the DTO gives it, with no formatting here.
        msgNoticeCellBinding8.bodyText.setText(data.getCreatedAtStr());
    }
}
