/*
 * Immutable description of the goods being shared: alias, item id, source id, supplier id, two
 * tri-state flags and goods type, all optional. Nothing is validated, and getters return the
 * stored values, with the two Boolean getters named like the fields. The no-argument constructor
 * produces all nulls through the masked constructor.
 */
package com.zendador.max.share.bean;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class ShareGoodsInfo {

    /**
     * 别名
     */
    @Nullable
    private final String alias;

    /**
     * 商品ID
     */
    @Nullable
    private final String itemId;

    @Nullable
    private final String sourceKdtId;

    /**
     * 供货商ID
     */
    @Nullable
    private final String supplierId;

    /**
     * Boxed Boolean, so it has three states: true, false, or null for unknown. Code that unboxes
     * it, as in if (info.isTakeUp()), throws NullPointerException when it is null.
     */
    @Nullable
    private final Boolean isTakeUp;

    @Nullable
    private final Boolean isWxOn;

    /**
     * 商品类型
     */
    @Nullable
    private final String goodsType;

    public ShareGoodsInfo(@Nullable String alias,
                          @Nullable String itemId,
                          @Nullable String sourceKdtId,
                          @Nullable String supplierId,
                          @Nullable Boolean isTakeUp,
                          @Nullable Boolean isWxOn,
                          @Nullable String goodsType) {
        this.alias = alias;
        this.itemId = itemId;
        this.sourceKdtId = sourceKdtId;
        this.supplierId = supplierId;
        this.isTakeUp = isTakeUp;
        this.isWxOn = isWxOn;
        this.goodsType = goodsType;
    }

    @Nullable
    public final String getAlias() {
        return this.alias;
    }

    @Nullable
    public final String getGoodsType() {
        return this.goodsType;
    }

    @Nullable
    public final String getItemId() {
        return this.itemId;
    }

    @Nullable
    public final String getSourceKdtId() {
        return this.sourceKdtId;
    }

    @Nullable
    public final String getSupplierId() {
        return this.supplierId;
    }

    @Nullable
    public final Boolean isTakeUp() {
        return this.isTakeUp;
    }

    /**
     * Returns the boxed value unchanged, so null must be handled before it is treated as a
     * primitive boolean.
     */
    @Nullable
    public final Boolean isWxOn() {
        return this.isWxOn;
    }

    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 map to alias, itemId, sourceKdtId, supplierId, isTakeUp,
     * isWxOn and goodsType. For example, mask 48 (16+32) nulls only the two flags. The marker is
     * not read.
     */
    public ShareGoodsInfo(String alias, String itemId, String sourceKdtId, String supplierId, Boolean isTakeUp, Boolean isWxOn, String goodsType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : alias, (mask & 2) != 0 ? null : itemId, (mask & 4) != 0 ? null : sourceKdtId, (mask & 8) != 0 ? null : supplierId, (mask & 16) != 0 ? null : isTakeUp, (mask & 32) != 0 ? null : isWxOn, (mask & 64) != 0 ? null : goodsType);
    }

    public ShareGoodsInfo() {
        // 127 sets all seven bits, so every field ends up null.
        this(null, null, null, null, null, null, null, 127, null);
    }
}
