/*
 * Holds the query for a paged goods list: page and page size, a fuzzy title, alias include and
 * exclude lists, string minimum and maximum bounds for price, estimated commission and sales, and
 * sort, category, tag and group filters. Every field is mutable with a default, so callers can
 * build it empty and set only the filters they need.
 */
package com.zendador.max.pickgoods.data

import androidx.annotation.Keep

/**
 * Defaults request page 1 with 10 items and status GoodsStatus2.SELL, and leave every other filter
 * null.
 */
@Keep
data class PickGoodsListReqParam(
    // 页码
    var page: Int = 1,
    var pageSize: Int = 10,
    // 商品名称（模糊搜索）
    var title: String? = null,

    /**
     * 选品批对应工具分发查询别名
     */
    var aliasList: List<String>? = null,

    var excludeAliasList: List<String>? = null,

    // 商品价格 起始范围（最小价格，例："340"）
    var fromPrice: String? = null,
    // 商品价格 结束范围（最大价格，例："580"）
    var toPrice: String? = null,

    // 佣金范围（最小佣金金额，例："340"）
    var fromEstimationCommission: String? = null,
    // 佣金范围（最大佣金金额，例："580"）
    var toEstimationCommission: String? = null,

    // 商品销量范围（最小销量，例："340"）
    var fromSell: String? = null,
    // 商品销量范围（最大销量，例："580"）
    var toSell: String? = null,

    // 排序字段
    var sequenceField: String? = null,
    // 升序or降序
    var sequenceType: String? = null,

    // 屏蔽的标签ID, 或者分类id
    var excludeTagOrCategoryId: String? = null,
    // 分类id
    var categoryId: String? = null,

    // 屏蔽的组ID
    var excludeGroupId: String? = null,
    // 组ID
    var groupId: String? = null,

    // 商品状态，默认在售
    var status: Int? = GoodsStatus2.SELL.status
)
