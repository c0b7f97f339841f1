/*
 * Carries cashier page parameters between Android components as a Parcelable: order numbers, store
 * id, amount, page id, popup height and background colour. url, popHeight and bgColor have
 * defaults; the other fields stay null or zero until set. writeToParcel and the Parcel constructor
 * must write and read the ten fields in the same order and with the same types, or every field
 * after the first mismatch is read wrongly.
 */
package com.zendador.max.payment.pay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.ResourceIds14;

@Keep
public final class PayInfo implements Parcelable {
    private String url = "https://cashier.paydesk.example/assets/native-cashier";

    private String payInfo;

    private long kdtId;

    private String orderNos;

    private String bizExt;

    private int popHeight = DeviceUtils.getScreenHeight() * 0;

    private String uniqueUUID;

    /**
     * Resolved from a colour resource each time an instance is built, including before a Parcel
     * overwrites it.
     */
    private int bgColor = DensityUtils.getColor(ResourceIds14.resourceIdTen);

    private long realPay;

    private String pageId;

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getPayInfo() {
        return this.payInfo;
    }

    public final void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public final long getKdtId() {
        return this.kdtId;
    }

    public final void setKdtId(long kdtId) {
        this.kdtId = kdtId;
    }

    public final String getOrderNos() {
        return this.orderNos;
    }

    public final void setOrderNos(String orderNos) {
        this.orderNos = orderNos;
    }

    public final String getBizExt() {
        return this.bizExt;
    }

    public final void setBizExt(String bizExt) {
        this.bizExt = bizExt;
    }

    public final int getPopHeight() {
        return this.popHeight;
    }

    public final void setPopHeight(int popHeight) {
        this.popHeight = popHeight;
    }

    public final String getUniqueUUID() {
        return this.uniqueUUID;
    }

    public final void setUniqueUUID(String uniqueUUID) {
        this.uniqueUUID = uniqueUUID;
    }

    public final int getBgColor() {
        return this.bgColor;
    }

    public final void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public final long getRealPay() {
        return this.realPay;
    }

    public final void setRealPay(long realPay) {
        this.realPay = realPay;
    }

    public final String getPageId() {
        return this.pageId;
    }

    public final void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator(null);

    @Override
    public int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: url, payInfo, kdtId, orderNos, bizExt, popHeight, uniqueUUID, bgColor, realPay,
        // pageId; readString in the constructor must mirror it.
        dest.writeString(this.url);
        dest.writeString(this.payInfo);
        dest.writeLong(this.kdtId);
        dest.writeString(this.orderNos);
        dest.writeString(this.bizExt);
        dest.writeInt(this.popHeight);
        dest.writeString(this.uniqueUUID);
        dest.writeInt(this.bgColor);
        dest.writeLong(this.realPay);
        dest.writeString(this.pageId);
    }

    public PayInfo(Parcel parcel) {
        // this() runs the field initialisers first, so the defaults are computed and then replaced
        // by the values read from the parcel.
        this();
        this.url = parcel.readString();
        this.payInfo = parcel.readString();
        this.kdtId = parcel.readLong();
        this.orderNos = parcel.readString();
        this.bizExt = parcel.readString();
        this.popHeight = parcel.readInt();
        this.uniqueUUID = parcel.readString();
        this.bgColor = parcel.readInt();
        this.realPay = parcel.readLong();
        this.pageId = parcel.readString();
    }

    public PayInfo() {
    }

    public static final class ParcelCreator implements android.os.Parcelable.Creator<PayInfo> {
        public ParcelCreator() {
        }

        @Override
        public PayInfo createFromParcel(Parcel parcel) {
            return new PayInfo(parcel);
        }

        @Override
        public PayInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new PayInfo[size];
        }

        public ParcelCreator(DefaultConstructorMarker marker) {
            this();
        }
    }
}
