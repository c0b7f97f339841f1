/*
 * An immutable value holder for one SKU. The constructor fills every field once, and the getters
 * return the same values as the public final fields. Prices are plain longs, while commission and
 * commission rate are boxed and may be null, so callers that unbox them must check for null first.
 * attributes is stored by reference, so its contents stay fixed only as long as the caller leaves
 * the list alone.
 */
package com.zendador.max.payment.widget;

import java.util.List;

/**
 * One SKU as the SKU sheet shows it: its ids, the sample stock and availability, its attribute
 * values (one per spec row, in the rows' order), prices in cents, commission and its picture.
 */
public final class SkuVo {
    public final long kdtId;
    public final long skuId;
    public final int sampleNum;
    public final boolean isAvailable;
    public final List<AttributeVo> attributes;
    public final long samplesPrice;
    public final long skuSupplyPrice;
    public final long skuSuggestedPrice;
    public final long skuSamplesDiscount;
    /**
     * Boxed, so a null here is distinct from a commission of zero.
     */
    public final Long skuCommission;
    public final Float skuCommissionRate;
    public final String iconUrl;

    /**
     * No null or range checks are made: a null attributes list or a negative sampleNum is stored
     * as given.
     */
    public SkuVo(long kdtId, long skuId, int sampleNum, boolean isAvailable, List<AttributeVo> attributes,
            long samplesPrice, long skuSupplyPrice, long skuSuggestedPrice, long skuSamplesDiscount,
            Long skuCommission, Float skuCommissionRate, String iconUrl) {
        this.kdtId = kdtId;
        this.skuId = skuId;
        this.sampleNum = sampleNum;
        this.isAvailable = isAvailable;
        this.attributes = attributes;
        this.samplesPrice = samplesPrice;
        this.skuSupplyPrice = skuSupplyPrice;
        this.skuSuggestedPrice = skuSuggestedPrice;
        this.skuSamplesDiscount = skuSamplesDiscount;
        this.skuCommission = skuCommission;
        this.skuCommissionRate = skuCommissionRate;
        this.iconUrl = iconUrl;
    }

    public long getKdtId() {
        return kdtId;
    }

    public long getSkuId() {
        return skuId;
    }

    public int getSampleNum() {
        return sampleNum;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public List<AttributeVo> getAttributes() {
        return attributes;
    }

    public long getSamplesPrice() {
        return samplesPrice;
    }

    public long getSkuSupplyPrice() {
        return skuSupplyPrice;
    }

    public long getSkuSuggestedPrice() {
        return skuSuggestedPrice;
    }

    public long getSkuSamplesDiscount() {
        return skuSamplesDiscount;
    }

    public Long getSkuCommission() {
        return skuCommission;
    }

    public Float getSkuCommissionRate() {
        return skuCommissionRate;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String toString() {
        // Leaves out prices, commission and shop id, so a log line shows only which SKU it is, its
        // stock and its attributes.
        return "SkuVo(skuId=" + skuId + ", sampleNum=" + sampleNum + ", attributes=" + attributes + ")";
    }
}
