/*
 * Plain state bag: each setter stores its argument in one field and each getter returns one field,
 * with no validation, copying or synchronization, so null and empty values pass through unchanged.
 * Only getDisplayText and getDoubleRetryCount derive a value instead of returning a field as is.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Mutable holder for share fields, and the device ids and app settings that Registry caches as
 * its settings. Every field is public, so direct writes skip the setters.
 */
public class DeviceIdCache {
    public String channelTag;
    public String content;
    public Context context;
    public String defaultText;
    public String deviceId;
    public String imageUrl;
    public String imei;
    public String link;
    public String miniProgramId;
    public String oaid;
    public String pageUrl;
    /**
     * Starts at 5 and has no setter; only a direct write changes it, and getDoubleRetryCount
     * follows whatever value it holds.
     */
    public int retryCount = 5;
    public String settingFirst;
    public String settingSecond;
    public String shareUrl;
    public String sn;
    public String subtitle;
    public String text;
    public String title;
    public String wxAppId;

    public DeviceIdCache() {
    }

    public Context getContext() {
        return this.context;
    }

    public void setContext(Context context2) {
        this.context = context2;
    }

    /**
     * Writes the shareUrl field, not link; getLink reads shareUrl back, so setLink and getLink
     * pair with each other and not with the link field.
     */
    public void setLink(String str) {
        this.shareUrl = str;
    }

    public String getLink() {
        return this.shareUrl;
    }

    public void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public String getTitle() {
        return this.title;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * There is no getText; the stored value is read back through getDisplayText.
     */
    public void setText(String str) {
        this.text = str;
    }

    public void setDefaultText(String str) {
        this.defaultText = str;
    }

    public String getDefaultText() {
        return this.defaultText;
    }

    /**
     * Falls back to defaultText when text is null or "": with text "" and defaultText "Share" the
     * result is "Share", while text "Hi" gives "Hi".
     */
    public String getDisplayText() {
        return TextUtils.isEmpty(this.text) ? getDefaultText() : this.text;
    }

    public void setPageUrl(String str) {
        this.pageUrl = str;
    }

    public String getPageUrl() {
        return this.pageUrl;
    }

    public void setChannelTag(String str) {
        this.channelTag = str;
    }

    public String getChannelTag() {
        return this.channelTag;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public String getContent() {
        return this.content;
    }

    public void setWxAppId(String str) {
        this.wxAppId = str;
    }

    public String getWxAppId() {
        return this.wxAppId;
    }

    public void setMiniProgramId(String str) {
        this.miniProgramId = str;
    }

    public String getMiniProgramId() {
        return this.miniProgramId;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Computed on each call: the default retryCount of 5 gives 10, and a retryCount above
     * Integer.MAX_VALUE / 2 overflows to a negative number.
     */
    public int getDoubleRetryCount() {
        return this.retryCount * 2;
    }

    /**
     * Writes the link field, not shareUrl; getShareUrl reads link back, so these two pair with
     * each other.
     */
    public void setShareUrl(String str) {
        this.link = str;
    }

    public String getShareUrl() {
        return this.link;
    }

    public void setSn(String str) {
        this.sn = str;
    }

    public String getSn() {
        return this.sn;
    }

    public void setDeviceId(String str) {
        this.deviceId = str;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setImei(String str) {
        this.imei = str;
    }

    public String getImei() {
        return this.imei;
    }

    public void setOaid(String str) {
        this.oaid = str;
    }

    public String getOaid() {
        return this.oaid;
    }

    public void setSettingFirst(String str) {
        this.settingFirst = str;
    }

    public String getSettingFirst() {
        return this.settingFirst;
    }

    public void setSettingSecond(String str) {
        this.settingSecond = str;
    }

    public String getSettingSecond() {
        return this.settingSecond;
    }

    public void setUnused(String str) {
    }
}
