/*
 * Hooks the host app implements to handle avatar clicks and to adjust the input toolboxes and
 * toolbar.
 */
package com.youzan.mobile.zanim.config;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.youzan.mobile.zanim.frontend.newconversation.toolbox.ToolBox;

import java.util.List;

public interface IMConversationConfig {

  void onUserAvatarClicked(Context context, String nickName, String avatarUrl);

  @Deprecated
  void onInputExtraViewInflated(ViewGroup viewGroup);

  /**
   * Receives the current toolbox list and returns the list to use, so entries can be added,
   * dropped or reordered; must not return null.
   */
  @NonNull List<ToolBox> onInputExtraViewInflated(@NonNull List<ToolBox> toolBoxList);

  void onToolbarInflated(Toolbar toolbar);

}
