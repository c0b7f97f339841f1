package com.youzan.mobile.zanim.frontend.msglist.list.star

import android.app.Activity
import android.content.Intent
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.msglist.customize.CustomItem
import com.youzan.mobile.zanim.frontend.msglist.customize.LocalImage
import com.youzan.mobile.zanim.imAnalysisTrackInternal

data class StarMessageItem(
  override val title: String,
  override val content: String,
  override val unread: Int,
  override val enable: Boolean,
  override val lastMessageTime: String
) :
  CustomItem(
    title = title,
    content = content,
    localIcon = LocalImage(R.drawable.zanim_notice_star),
    unread = unread,
    lastMessageTime = lastMessageTime,
    enable = enable,
    clickListener = {
      imAnalysisTrackInternal(this, "ZIM_STAR_TAB_CLICK")
      startActivity(Intent(this as Activity, MessageListStarActivity::class.java))
    },
    longClickListener = {}
  )
