/*
 * Parcelable description of a web page's top bar and of how the page is presented: as a normal
 * toolbar page, or as a bottom or center dialog with height and width values. The defaulting
 * constructor fills omitted arguments from a bit mask. writeToParcel and TopbarOptionsCreator must
 * keep the same nine-field order, because H5Options writes these bytes straight after its own
 * fields and reads them back the same way.
 */
package com.zendador.max.common.webview;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class TopbarOptions implements Parcelable{

    public static final Companion Companion = new Companion(null);

    /**
     * H5OptionsCreator also calls this directly to read the top bar embedded in an H5Options
     * parcel.
     */
    public static final Parcelable.Creator<TopbarOptions> CREATOR = new TopbarOptionsCreator();

    /**
     * 使用普通的导航栏显示，顶部工具栏样式。
     */
    public static final int STYLE_TYPE_NORMAL = 0;

    /**
     * 使用底部弹窗的方式显示。
     */
    public static final int STYLE_TYPE_BOTTOM_DIALOG = 1;

    /**
     * 中间自定义弹窗显示。
     */
    public static final int STYLE_TYPE_CENTER_DIALOG = 2;

    /**
     * 底部弹窗的高度比例。
     */
    public static final float BOTTOM_HEIGHT = 0.8f;

    /**
     * 中间弹窗的高度比例。
     */
    public static final float CENTER_HEIGHT = 0.8f;

    /**
     * 中间弹窗的宽度和屏幕宽度比例。
     */
    public static final float CENTER_WIDTH = 0.8f;

    /**
     * 是否显示导航栏（ Toolbar ）。
     */
    private boolean showToolbar;

    /**
     * 底部是否显示阴影。
     */
    private boolean showShadowBottom;

    /**
     * 暗色风格。
     */
    private boolean darkStyle;

    /**
     * 导航栏标题。
     */
    private String title;

    /**
     * 是否适配系统窗口（fitSystemWindows）。
     */
    private boolean fitSystemWindows;

    /**
     * 是否可以返回。
     */
    private boolean canGoback;

    /**
     * 显示样式，取值见 {@link TopbarOptions#STYLE_TYPE_NORMAL} 等。
     */
    private int styleType;

    /**
     * 使用弹窗方式打开时设置的高度。
     */
    private float height;

    /**
     *  使用弹窗方式打开时设置的宽度。
     */
    private float width;

    /**
     * Assigns all nine values as given; styleType is not checked against the STYLE_TYPE constants,
     * and height and width are stored as passed, 0.0f included.
     */
    public TopbarOptions(boolean showToolbar, boolean showShadowBottom, boolean darkStyle, String title, boolean fitSystemWindows, boolean canGoback, int styleType, float height, float width) {
        this.showToolbar = showToolbar;
        this.showShadowBottom = showShadowBottom;
        this.darkStyle = darkStyle;
        this.title = title;
        this.fitSystemWindows = fitSystemWindows;
        this.canGoback = canGoback;
        this.styleType = styleType;
        this.height = height;
        this.width = width;
    }

    public final boolean getCanGoback() {
        return this.canGoback;
    }

    public final boolean getDarkStyle() {
        return this.darkStyle;
    }

    public final boolean getFitSystemWindows() {
        return this.fitSystemWindows;
    }

    public final float getHeight() {
        return this.height;
    }

    public final boolean getShowShadowBottom() {
        return this.showShadowBottom;
    }

    public final boolean getShowToolbar() {
        return this.showToolbar;
    }

    public final int getStyleType() {
        return this.styleType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final float getWidth() {
        return this.width;
    }

    public final void setCanGoback(boolean value) {
        this.canGoback = value;
    }

    public final void setDarkStyle(boolean value) {
        this.darkStyle = value;
    }

    public final void setFitSystemWindows(boolean value) {
        this.fitSystemWindows = value;
    }

    public final void setHeight(float value) {
        this.height = value;
    }

    public final void setShowShadowBottom(boolean value) {
        this.showShadowBottom = value;
    }

    public final void setShowToolbar(boolean value) {
        this.showToolbar = value;
    }

    public final void setStyleType(int value) {
        this.styleType = value;
    }

    public final void setTitle(String value) {
        this.title = value;
    }

    public final void setWidth(float value) {
        this.width = value;
    }

    public TopbarOptions(boolean showToolbar, boolean showShadowBottom, boolean darkStyle, String title, boolean fitSystemWindows, boolean canGoback, int styleType, float height, float width, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each bit of i swaps one argument for its default: 1 showToolbar true, 2 showShadowBottom
        // true, 4 darkStyle true, 8 title null, 16 fitSystemWindows false, 32 canGoback true, 64
        // styleType 0, 128 height 0, 256 width 0.
        this((i & 1) != 0 ? true : showToolbar, (i & 2) != 0 ? true : showShadowBottom, (i & 4) != 0 ? true : darkStyle, (i & 8) != 0 ? null : title, (i & 16) != 0 ? false : fitSystemWindows, (i & 32) != 0 ? true : canGoback, (i & 64) != 0 ? 0 : styleType, (i & 128) != 0 ? 0.0f : height, (i & 256) != 0 ? 0.0f : width);
    }

    public TopbarOptions() {
        // 511 is 256+128+64+32+16+8+4+2+1, every bit set, so all arguments here are replaced. The
        // result shows the toolbar and bottom shadow, is dark, can go back, has no title and does
        // not fit system windows. It also uses STYLE_TYPE_NORMAL and has height and width 0.
        this(false, false, false, null, false, false, 0, 0.0f, 0.0f, 511, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as 1 or 0 ints. Changing, adding or reordering a field means
        // changing the matching read in TopbarOptionsCreator too, or every later value is read
        // from the wrong position.
        dest.writeInt(this.showToolbar ? 1 : 0);
        dest.writeInt(this.showShadowBottom ? 1 : 0);
        dest.writeInt(this.darkStyle ? 1 : 0);
        // writeString accepts a null title, and readString returns it as null, so a missing title
        // round-trips.
        dest.writeString(this.title);
        dest.writeInt(this.fitSystemWindows ? 1 : 0);
        dest.writeInt(this.canGoback ? 1 : 0);
        dest.writeInt(this.styleType);
        dest.writeFloat(this.height);
        // Inside an H5Options parcel the top bar comes last, so width is the final value written
        // there.
        dest.writeFloat(this.width);
    }

    /**
     * Holds no members; the marker constructor only forwards to the no-argument one, and the
     * single shared instance is the Companion field.
     */
    public static final class Companion{
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class TopbarOptionsCreator implements Parcelable.Creator<TopbarOptions> {
        @Override
        public final TopbarOptions createFromParcel(Parcel parcel) {
            // Java evaluates these arguments left to right, so each read takes the next value in
            // the order writeToParcel wrote them. Any nonzero int is read back as true.
            return new TopbarOptions(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readFloat(), parcel.readFloat());
        }

        @Override
        public final TopbarOptions[] newArray(int size) {
            return new TopbarOptions[size];
        }
    }
}
