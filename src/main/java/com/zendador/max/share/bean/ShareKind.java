package com.zendador.max.share.bean;

/**
 * Unlike the other share enums, this carries no serialized names or codes, so Gson would use the
 * constant names as written.
 */
public enum ShareKind {

    GOODS,        // Share product

    ONLY_DOWNLOAD, // 仅下载APP

    Voucher,    // 领券

    Voucher_Goods,

    Grass; // 榜单
}
