/*
 * Describes the current user: a role plus nullable ids, name and avatar.
 */
package com.youzan.mobile.zanim.config;

import androidx.annotation.Nullable;

import com.youzan.mobile.zanim.Role;

public interface IMUserConfig {

  Role role();

  @Nullable String kdtId();

  @Nullable String adminId();

  @Nullable String storeId();

  @Nullable String userName();

  @Nullable String userAvatar();
}
