/*
 * Parcelable settings for opening a web page: URL, background color, whether to show a progress
 * bar, and a nested TopbarOptions. writeToParcel writes the fields in a fixed order, and
 * H5OptionsCreator reads them back in that same order. Both hand the top bar's bytes to
 * TopbarOptions' own writer and creator.
 */
package com.zendador.max.common.webview;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class H5Options implements Parcelable{

    /**
     * The platform uses this to rebuild instances from a Parcel; reads must mirror writeToParcel
     * exactly.
     */
    public static final Parcelable.Creator<H5Options> CREATOR = new H5OptionsCreator();

    /**
     *  URL 地址。
     */
    private String url;

    /**
     * 网页背景色。
     */
    private int backgroundColor;

    /**
     * 是否显示网页加载进度条。
     */
    private boolean showProgress;

    /**
     * 导航栏选项设置。
     */
    private TopbarOptions topBar;

    public H5Options(String url, int backgroundColor, boolean showProgress, TopbarOptions topBar) {
        this.url = url;
        this.backgroundColor = backgroundColor;
        this.showProgress = showProgress;
        this.topBar = topBar;
    }
    public final int getBackgroundColor() {
        return this.backgroundColor;
    }
    public final boolean getShowProgress() {
        return this.showProgress;
    }
    public final TopbarOptions getTopBar() {
        return this.topBar;
    }
    public final String getUrl() {
        return this.url;
    }
    public final void setBackgroundColor(int value) {
        this.backgroundColor = value;
    }
    public final void setShowProgress(boolean value) {
        this.showProgress = value;
    }
    public final void setTopBar(TopbarOptions value) {
        this.topBar = value;
    }
    public final void setUrl(String value) {
        this.url = value;
    }

    public H5Options(String url, int backgroundColor, boolean showProgress, TopbarOptions topBar, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each bit of i replaces one argument with its default: 1 gives url null, 2 gives color 0,
        // 4 gives showProgress true, and 8 gives a TopbarOptions built with its all-defaults mask
        // 511.
        this((i & 1) != 0 ? null : url, (i & 2) != 0 ? 0 : backgroundColor, (i & 4) != 0 ? true : showProgress, (i & 8) != 0 ? new TopbarOptions(false, false, false, null, false, false, 0, 0.0f, 0.0f, 511, null) : topBar);
    }

    public H5Options() {
        // Mask 15 sets all four bits, so the false and nulls passed here are ignored: the result
        // has no url, color 0, the progress bar shown and a default top bar.
        this(null, 0, false, null, 15, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.backgroundColor);
        dest.writeInt(this.showProgress ? 1 : 0);
        // topBar must be non-null here. The defaulting constructors supply one, but the
        // four-argument constructor and setTopBar store whatever they are given.
        this.topBar.writeToParcel(dest, flags);
    }

    public static final class H5OptionsCreator implements Parcelable.Creator<H5Options> {
        @Override
        public final H5Options createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, matching the write order. Any nonzero int
            // reads as true, and the remaining bytes are consumed by TopbarOptions' creator.
            return new H5Options(parcel.readString(), parcel.readInt(), parcel.readInt() != 0, TopbarOptions.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final H5Options[] newArray(int size) {
            return new H5Options[size];
        }
    }
}
