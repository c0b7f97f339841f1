/*
 * Immutable bag of seven optional share details: list id, coupon type, activity id, offers id,
 * source, list title and an alias list string. The full constructor stores the values without
 * checks. The no-argument constructor goes through the masked constructor with every bit set, so
 * every field ends up null. Getters return the stored values as they are.
 */
package com.zendador.max.share.bean;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class ShareExtraInfo {

    @Nullable
    private final String grassListId;

    /**
     * 领券类型
     */
    @Nullable
    private final String couponType;

    /**
     * 活动ID
     */
    @Nullable
    private final String activityId;

    @Nullable
    private final String targetedOffersId;

    @Nullable
    private final String from;

    @Nullable
    private final String grassTitle;

    /**
     * Held as a single string; this class does not parse any list format inside it.
     */
    @Nullable
    private final String aliasListStr;

    public ShareExtraInfo(@Nullable String grassListId, @Nullable String couponType, @Nullable String activityId, @Nullable String targetedOffersId, @Nullable String from, @Nullable String grassTitle, @Nullable String aliasListStr) {
        this.grassListId = grassListId;
        this.couponType = couponType;
        this.activityId = activityId;
        this.targetedOffersId = targetedOffersId;
        this.from = from;
        this.grassTitle = grassTitle;
        this.aliasListStr = aliasListStr;
    }

    @Nullable
    public final String getActivityId() {
        return this.activityId;
    }

    @Nullable
    public final String getAliasListStr() {
        return this.aliasListStr;
    }

    @Nullable
    public final String getCouponType() {
        return this.couponType;
    }

    @Nullable
    public final String getFrom() {
        return this.from;
    }

    @Nullable
    public final String getGrassListId() {
        return this.grassListId;
    }

    @Nullable
    public final String getGrassTitle() {
        return this.grassTitle;
    }

    @Nullable
    public final String getTargetedOffersId() {
        return this.targetedOffersId;
    }

    /**
     * Each mask bit stands for one argument in declaration order, from 1 for grassListId up to 64
     * for aliasListStr, and a set bit swaps that argument for null. For example, mask 5 (1+4)
     * nulls grassListId and activityId and keeps the rest. The marker argument is never read.
     */
    public ShareExtraInfo(String grassListId, String couponType, String activityId, String targetedOffersId, String from, String grassTitle, String aliasListStr,
                          int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : grassListId,
                (mask & 2) != 0 ? null : couponType,
                (mask & 4) != 0 ? null : activityId,
                (mask & 8) != 0 ? null : targetedOffersId,
                (mask & 16) != 0 ? null : from,
                (mask & 32) != 0 ? null : grassTitle,
                (mask & 64) != 0 ? null : aliasListStr);
    }

    public ShareExtraInfo() {
        // 127 is 1+2+4+8+16+32+64, which covers all seven bits, so every argument passed here is
        // replaced by null.
        this(null, null, null, null, null, null, null, 127, null);
    }
}
