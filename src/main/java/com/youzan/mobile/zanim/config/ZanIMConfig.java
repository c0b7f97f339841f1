/*
 * Holds the options the IM library is started with, assembled through the nested Builder. The
 * private constructor leaves Builder.build as the only way to get an instance. The builder's
 * constructor takes the three required values (app source, user config, channel), and the
 * with-methods set the rest, each returning the builder for chaining. build copies every builder
 * field into a new object without checks, so anything never set keeps its Java default: null for
 * references and 0 for theme. The resulting fields are public and mutable.
 */
package com.youzan.mobile.zanim.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.youzan.mobile.zanim.ZIMAppSource;

public class ZanIMConfig {

  @NonNull public String loginBiz;
  @NonNull public String channel;
  @StyleRes public int theme;
  @ZIMAppSource public int appSource;
  @NonNull public IMUserConfig userConfig;
  @Nullable public IMConversationConfig conversationConfig;
  @Nullable public IMConnectionConfig connectionConfig;
  @Nullable public IMBugCollectConfig bugCollectConfig;
  @Nullable public IMBizActionConfig bizActionConfig;
  @Nullable public IMSettingPageConfig settingPageConfig;
  @Nullable public IMNotificationCheckConfig notificationCheckConfig;

  private ZanIMConfig() {
  }

  /**
   * Fields are public, so callers may also assign them directly before build; a builder can be
   * built more than once, each call giving a fresh config that refers to the same config objects.
   */
  public static class Builder {

    @NonNull public String loginBiz;
    @NonNull public String channel;
    public int theme;
    @ZIMAppSource public int appSource;
    @NonNull public IMUserConfig userConfig;
    @Nullable public IMConnectionConfig connectionConfig;
    @Nullable public IMBugCollectConfig bugCollectConfig;
    @Nullable public IMBizActionConfig bizActionConfig;
    @Nullable public IMConversationConfig conversationConfig;
    @Nullable public IMSettingPageConfig settingPageConfig;
    @Nullable public IMNotificationCheckConfig notificationCheckConfig;

    /**
     * loginBiz and theme are not taken here; without withLoginBiz the built loginBiz stays null.
     */
    public Builder(@ZIMAppSource int appSource,
        @NonNull IMUserConfig userConfig,
        @NonNull String channel) {
      this.userConfig = userConfig;
      this.channel = channel;
      this.appSource = appSource;
    }

    public Builder withLoginBiz(@NonNull String loginBiz) {
      this.loginBiz = loginBiz;
      return this;
    }

    public Builder withTheme(@StyleRes int theme) {
      this.theme = theme;
      return this;
    }

    public Builder withConversationConfig(@NonNull IMConversationConfig conversationConfig) {
      this.conversationConfig = conversationConfig;
      return this;
    }

    public Builder withConnectionConfig(@Nullable IMConnectionConfig connectionConfig) {
      this.connectionConfig = connectionConfig;
      return this;
    }

    public Builder withBugCollectConfig(@Nullable IMBugCollectConfig bugCollectConfig) {
      this.bugCollectConfig = bugCollectConfig;
      return this;
    }

    public Builder withBizActionConfig(@Nullable IMBizActionConfig bizActionConfig) {
      this.bizActionConfig = bizActionConfig;
      return this;
    }

    public Builder withIMSettingPageConfig(@Nullable IMSettingPageConfig settingPageConfig) {
      this.settingPageConfig = settingPageConfig;
      return this;
    }

    public Builder withIMNotificationConfig(@Nullable IMNotificationCheckConfig notificationCheckConfig) {
      this.notificationCheckConfig = notificationCheckConfig;
      return this;
    }

    /**
     * Values are copied at this moment, so builder changes made afterwards do not reach an already
     * built config.
     */
    public ZanIMConfig build() {
      ZanIMConfig zanIMConfig = new ZanIMConfig();
      zanIMConfig.theme = theme;
      zanIMConfig.channel = channel;
      zanIMConfig.loginBiz = loginBiz;
      zanIMConfig.userConfig = userConfig;
      zanIMConfig.conversationConfig = conversationConfig;
      zanIMConfig.appSource = appSource;
      zanIMConfig.connectionConfig = connectionConfig;
      zanIMConfig.bugCollectConfig = bugCollectConfig;
      zanIMConfig.bizActionConfig = bizActionConfig;
      zanIMConfig.settingPageConfig = settingPageConfig;
      zanIMConfig.notificationCheckConfig = notificationCheckConfig;
      return zanIMConfig;
    }
  }
}
