/*
 * Mutable holder for one notification message's fields, with a plain getter and setter per field
 * and no validation. Text fields start as null, numeric fields as 0 and the show-time flag as
 * false, until a setter runs. The params map starts empty, and the clear methods set the icon and
 * picture URLs to empty strings rather than null. toString renders every field in one line for
 * logging.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class UpsNotificationMessage {
    public String mContent;
    public String mCoverUrl;
    public String mIconUrl;
    public boolean mShowTime;
    /**
     * Stays 0 until setMsgId runs, so 0 cannot tell an unset id from a real zero id.
     */
    public long mMsgId;
    public String mSkipContent;
    public String mTitle;
    public String mTargetContent;
    /**
     * getParams hands out this live map, so callers' edits change the message. setParams replaces
     * the reference and accepts null.
     */
    public Map<String, String> mParams = new HashMap<>();
    /**
     * The meaning of the type codes is not defined here; unset codes read 0.
     */
    public int mTargetType;
    public int mNotifyType;
    public int mSkipType;
    public String mPurePicUrl;

    public String getContent() {
        return this.mContent;
    }

    public String getCoverUrl() {
        return this.mCoverUrl;
    }

    public String getIconUrl() {
        return this.mIconUrl;
    }

    public long getMsgId() {
        return this.mMsgId;
    }

    public int getNotifyType() {
        return this.mNotifyType;
    }

    public String getSkipContent() {
        return this.mSkipContent;
    }

    public Map<String, String> getParams() {
        return this.mParams;
    }

    public String getPurePicUrl() {
        return this.mPurePicUrl;
    }

    public int getSkipType() {
        return this.mSkipType;
    }

    public String getTargetContent() {
        return this.mTargetContent;
    }

    public int getTargetType() {
        return this.mTargetType;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public boolean isShowTime() {
        return this.mShowTime;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public void setCoverUrl(String mCoverUrl) {
        this.mCoverUrl = mCoverUrl;
    }

    public void setIconUrl(String mIconUrl) {
        this.mIconUrl = mIconUrl;
    }

    public void setMsgId(long mMsgId) {
        this.mMsgId = mMsgId;
    }

    public void setNotifyType(int mNotifyType) {
        this.mNotifyType = mNotifyType;
    }

    public void setPurePicUrl(String mPurePicUrl) {
        this.mPurePicUrl = mPurePicUrl;
    }

    public void setShowTime(boolean mShowTime) {
        this.mShowTime = mShowTime;
    }

    public void setSkipContent(String mSkipContent) {
        this.mSkipContent = mSkipContent;
    }

    public void setParams(Map<String, String> params) {
        this.mParams = params;
    }

    public void setSkipType(int mSkipType) {
        this.mSkipType = mSkipType;
    }

    public void setTargetContent(String mTargetContent) {
        this.mTargetContent = mTargetContent;
    }

    public void setTargetType(int mTargetType) {
        this.mTargetType = mTargetType;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    /**
     * After clearing, getIconUrl returns "" instead of the null it gives when the URL was never
     * set.
     */
    public void clearIconUrl() {
        this.mIconUrl = "";
    }

    /**
     * Like clearIconUrl, this leaves an empty string rather than null.
     */
    public void clearPurePicUrl() {
        this.mPurePicUrl = "";
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so null shows as 'null'. Params appear
        // through the map's own toString.
        return "UPSNotificationMessage{mTargetType=" + this.mTargetType + ", mTragetContent='" + this.mTargetContent + "', mTitle='" + this.mTitle + "', mContent='" + this.mContent + "', mNotifyType=" + this.mNotifyType + ", mPurePicUrl='" + this.mPurePicUrl + "', mIconUrl='" + this.mIconUrl + "', mCoverUrl='" + this.mCoverUrl + "', mSkipContent='" + this.mSkipContent + "', mSkipType=" + this.mSkipType + ", mShowTime=" + this.mShowTime + ", mMsgId=" + this.mMsgId + ", mParams=" + this.mParams + '}';
    }
}
