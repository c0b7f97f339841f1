package com.zendador.max.homepage.addgroup.bean

import androidx.annotation.Keep

@Keep
data class GuangBusiness (
    /**
     * (广业务) 广所属的业务背景Url
     */
    val backgroundUrl: String?,

    /**
     * (广业务) 广所属的业务类型Id
     */
    val businessCategoryId: Int?,

    /**
     * (广业务) 广业务编码
     */
    val businessCode: String?,

    /**
     * (广业务) 广所属的业务logoUrl
     */
    val businessLogo: String?,

    /**
     * (广业务) 广所属业务名称
     */
    val businessName: String?,

    /**
     * (广业务) 广所属的业务标语
     */
    val businessSlogan: String?,

    /**
     * 广业务类型
     */
    val businessType: Int?,

    /**
     * 创建的时间戳
     */
    val createdAt: Long?,

    /**
     * (广业务) 广业务中所产生的需要存贮的额外数据
     */
    val extData: String?,

    /**
     * (广业务) 广业务Tag
     */
    val gbTag: String?,

    /**
     * 广业务id
     */
    val id: Int?,
)
