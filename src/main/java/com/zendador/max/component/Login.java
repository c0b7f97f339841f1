/*
 * Login component interface for state, ids, sessions and the stored mobile number, with an
 * immutable SimpleUser holder for nickname and avatar.
 */
package com.zendador.max.component;

import androidx.annotation.Keep;

import com.zendador.mobile.component.IComponent;

/** 登录状态与账号信息 */
@Keep
public interface Login extends IComponent {

  /** 是否已登录 */
  boolean isLogin();

  void logout();

  Long getYzUserId();

  Long getGuangUserId();

  String getMobile();

  void updateMobile(String mobile);

  /** Nickname and avatar of the logged-in user, or null when no user info is stored. */
  SimpleUser getSimpleUser();

  String carmenToken();

  String guangSessionId();

  String yzClientSessionId();

  String yzBusinessSessionId();

  /**
   * Both fields are final and set only in the constructor, so a SimpleUser never changes; nothing
   * stops either field from being null.
   */
  final class SimpleUser {
    private final String nickname;
    private final String avatar;

    public SimpleUser(String nickname, String avatar) {
      this.nickname = nickname;
      this.avatar = avatar;
    }

    public String getNickname() {
      return nickname;
    }

    public String getAvatar() {
      return avatar;
    }
  }
}
