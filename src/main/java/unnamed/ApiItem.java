/*
 * Mutable record of one network API call: its URL, a level, start, end and cost times, and an
 * optional trace id, with value equality over all six fields. Timing and trace id can be filled in
 * later through the setters. copy gives a separate instance holding the same values. The second
 * constructor fills omitted arguments with defaults chosen by a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiItem {
    public long apiCostTime;
    public long apiEndTime;
    public long apiStartTime;
    public int level;
    public String traceId;
    public String url;

    /**
     * url must be non-null; trace may be null.
     */
    public ApiItem(String requestUrl, int i, long startTime, long endTime, long costTime, String trace) {
        Intrinsics.checkNotNullParameter(requestUrl, "url");
        this.url = requestUrl;
        this.level = i;
        this.apiStartTime = startTime;
        this.apiEndTime = endTime;
        this.apiCostTime = costTime;
        this.traceId = trace;
    }

    /**
     * Builds a new instance from the current field values, so later setter calls on either item do
     * not affect the other.
     */
    public final ApiItem copy() {
        return new ApiItem(this.url, this.level, this.apiStartTime, this.apiEndTime, this.apiCostTime, this.traceId);
    }

    public final int getLevel() {
        return this.level;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise all six fields must match, with url and
        // traceId compared in a null-safe way.
        if (this != other) {
            if (other instanceof ApiItem) {
                ApiItem apiItem = (ApiItem) other;
                return Intrinsics.areEqual(this.url, apiItem.url) && this.level == apiItem.level && this.apiStartTime == apiItem.apiStartTime && this.apiEndTime == apiItem.apiEndTime && this.apiCostTime == apiItem.apiCostTime && Intrinsics.areEqual(this.traceId, apiItem.traceId);
            }
            return false;
        }
        return true;
    }

    public final long getApiCostTime() {
        return this.apiCostTime;
    }

    public final long getApiEndTime() {
        return this.apiEndTime;
    }

    public final long getApiStartTime() {
        return this.apiStartTime;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        String str = this.url;
        int i = 0;
        // Combines the fields in the same order equals checks them, each step multiplying by 31; a
        // null url or traceId contributes 0.
        int hashCode = (((((((((str != null ? str.hashCode() : 0) * 31) + this.level) * 31) + Long.hashCode(this.apiStartTime)) * 31) + Long.hashCode(this.apiEndTime)) * 31) + Long.hashCode(this.apiCostTime)) * 31;
        String str2 = this.traceId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public final void setApiCostTime(long time) {
        this.apiCostTime = time;
    }

    public final void setApiEndTime(long time) {
        this.apiEndTime = time;
    }

    public final void setApiStartTime(long time) {
        this.apiStartTime = time;
    }

    public final void setTraceId(String id) {
        this.traceId = id;
    }

    @Override
    public String toString() {
        return "ApiItem(url=" + this.url + ", level=" + this.level + ", apiStartTime=" + this.apiStartTime + ", apiEndTime=" + this.apiEndTime + ", apiCostTime=" + this.apiCostTime + ", traceId=" + this.traceId + ")";
    }

    /**
     * Bit 2 of i2 sets level to 1, bits 4, 8 and 16 set the three times to -1, and bit 32 sets
     * traceId to null; url has no default. For example, i2 = 6 gives level 1 and startTime -1, and
     * keeps the other arguments as passed.
     */
    public ApiItem(String requestUrl, int i, long startTime, long endTime, long costTime, String trace, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(requestUrl, (i2 & 2) != 0 ? 1 : i, (i2 & 4) != 0 ? -1L : startTime, (i2 & 8) != 0 ? -1L : endTime, (i2 & 16) != 0 ? -1L : costTime, (i2 & 32) != 0 ? null : trace);
    }
}
