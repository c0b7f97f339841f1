/*
 * Holds share parameters, all nullable and defaulting to null, and converts their fields into the
 * app's native share types. toNativePlatformList maps each configured channel through
 * toNativePlatformType, passing goodsInfo's isWxOn. toNativeResourceType and toNativeShareType map
 * the resource and business types. Each mapping falls back to WECHAT, MINI_PROGRAM or GOODS
 * respectively.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep
import com.zendador.max.share.manager.ShareChannel as SharePlatform
import unnamed.ShareType as ShareMediaType

/**
 * 分享信息封装
 */
@Keep
data class FlutterShareParams(
    /**商品信息分享，优惠券分享，只下载*/
    val businessType: BusinessType? = null,
    /**分享源类型，图片、小程序、音频音乐等*/
    val resourceType: ShareSourceType? = null,
    /**分享入口样式*/
    val shareView: ShareViewConfig? = null,
    /**商品基本信息*/
    val goodsInfo: ShareGoodsInfo? = null,
    /**其他额外的内容分享信息*/
    val extraInfo: ShareExtraInfo? = null,
    /**分享的内容信息*/
    val shareInfo: ShareInfo? = null,
    /**是否 直接跳转分享渠道*/
    val isDirectionShare: Boolean? = null,
    /**直接分享的渠道类型*/
    val directShareType: ShareChannel? = null,
    /**埋点参数*/
    val trackParams: Map<String, String>? = null
) {

    /**
     * 项目内分享平台
     */
    fun toNativePlatformType(channel: ShareChannel, isWxOn: Boolean?): SharePlatform {
        return when (channel) {
            ShareChannel.weChatSession -> SharePlatform.WECHAT
            ShareChannel.weChatTimeline -> SharePlatform.MOMENT
            ShareChannel.takeGoodsLink -> SharePlatform.PROMOTE
            // The video window channel depends on isWxOn: true gives REMOVE_VIDEO_WINDOW, while
            // false or null gives UP_VIDEO_WINDOW.
            ShareChannel.videoWindow -> if (isWxOn == true) SharePlatform.REMOVE_VIDEO_WINDOW else SharePlatform.UP_VIDEO_WINDOW
            ShareChannel.customMaterial -> SharePlatform.CUSTOM_MATERIAL
            ShareChannel.copyLink -> SharePlatform.LINK
            ShareChannel.savePosters -> SharePlatform.SAVE
            else -> SharePlatform.WECHAT
        }
    }

    /**
     * 项目内分享平台
     */
    fun toNativePlatformList(): List<SharePlatform>? {
        // Returns null when shareView or its platformList is null, and returns an empty list for
        // an empty platformList.
        return shareView?.platformList?.map {
            toNativePlatformType(
                it,
                goodsInfo?.isWxOn
            )
        }?.filterNotNull()
    }

    /**
     * 原生分享的资源类型
     */
    fun toNativeResourceType(): ShareMediaType {
        // A null resourceType and any unlisted value both resolve to MINI_PROGRAM.
        return resourceType?.let { typeValue ->
            when (typeValue) {
                ShareSourceType.image -> ShareMediaType.IMAGE
                ShareSourceType.miniProgram -> ShareMediaType.MINI_PROGRAM
                ShareSourceType.music -> ShareMediaType.MUSIC
                ShareSourceType.musicVideo -> ShareMediaType.MUSIC_VIDEO
                ShareSourceType.video -> ShareMediaType.VIDEO
                ShareSourceType.webpage -> ShareMediaType.WEB_PAGE
                else -> ShareMediaType.MINI_PROGRAM
            }
        } ?: ShareMediaType.MINI_PROGRAM
    }

    /***
     * businessType 对应的分享类型：
     * 一 grassList  免费商品分享"草"
     * 二 coupon 优惠券分享
     * extraInfo?.couponType 回传是 1 则对应 ShareKind.Voucher
     * 其余都对应 ShareKind.Voucher_Goods
     * 三 onlyDownload 只下载
     * 其余都对应 ShareKind.GOODS
     * */
    fun toNativeShareType(): ShareKind {
        // A null businessType reaches the else branch and yields GOODS.
        return when (businessType) {
            BusinessType.grassList -> ShareKind.Grass
            BusinessType.coupon -> {
                // couponType is a string, and non-numeric text such as "abc" parses to null.
                val couponType = extraInfo?.couponType?.toIntOrNull()
                // isCommon is true only when couponType parses to exactly 1. For example, "1"
                // gives Voucher, while "2", "abc" or a missing extraInfo gives Voucher_Goods.
                val isCommon =
                    extraInfo != null && extraInfo.couponType != null && couponType != null &&
                            couponType == 1
                if (isCommon) {
                    ShareKind.Voucher
                } else {
                    ShareKind.Voucher_Goods
                }
            }
            BusinessType.onlyDownload -> ShareKind.ONLY_DOWNLOAD
            else -> ShareKind.GOODS
        }
    }
}
