/*
 * Enumerates sharing channels, each pairing a lowercase type code with a Chinese display label;
 * @Keep asks the code shrinker to retain the enum and its members.
 */
package com.youzan.mobile.urlmodify.enums;

import androidx.annotation.Keep;

@Keep
public enum ChannelEnums {

    WX("wx", "微信"), WX_MOMENT("moment", "朋友圈"),
    QQ("qq", "QQ"), QZONE("qzone", "QQ空间"),
    COPY_LINK("copy_link", "复制链接"),
    COPY_LINK_SHORT("copy_link_short", "复制短连接"),
    WEIBO("weibo", "微博"),
    QRCODE_SHOP("qrcode_shop", "店铺二维码"), QRCODE_GOODS("qrcode_goods", "商品二维码"),
    MINI_PROGRAM("mini_program", "小程序码"),
    SMS("sms", "短信"),
    KUAISHOU("kuaishou", "快手"),
    CUSTOMER("customer", "发送给客户"),
    POSTER("poster", "海报");

    private String type;

    private String desc;

    public final String getDesc() {
        return this.desc;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Setters change the shared constant itself, so a new value is seen by every user of that
     * constant for the rest of the process.
     */
    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setType(String type) {
        this.type = type;
    }

    private ChannelEnums(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
