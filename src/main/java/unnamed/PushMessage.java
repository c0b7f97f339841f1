/*
 * Push message model whose getMessageType returns 4098. It holds a title, start and end times, a
 * balance time, allowed delivery time ranges and two integer flags, each filled in through a
 * setter. toString lists these fields together with the id fields inherited from Message2.
 */
package unnamed;

import android.text.TextUtils;

public class PushMessage extends Message2 {
    @Override
    public int getMessageType() {
        return 4098;
    }

    public String title;
    public long startTime;
    public long endTime;
    public int balanceTime;
    /**
     * This default window stays in place until a non-empty value arrives, because setTimeRanges
     * ignores null or empty strings.
     */
    public String timeRanges = "08:00-22:00";
    /**
     * Both integer flags start at 0 unless a setter supplies another value.
     */
    public int forcedDelivery = 0;
    public int distinctBycontent = 0;

    public void setMessageId(String messageId){

    }

    public void setAppPackage(String appPackage){

    }
    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setBalanceTime(int balanceTime) {
        this.balanceTime = balanceTime;
    }

    public void setTimeRanges(String timeRanges) {
        if(TextUtils.isEmpty(timeRanges)){
            return;
        }
        this.timeRanges = timeRanges;
    }

    public void setForcedDelivery(int forcedDelivery) {
        this.forcedDelivery = forcedDelivery;
    }

    public void setDistinctBycontent(int distinctBycontent) {
        this.distinctBycontent = distinctBycontent;
    }

    @Override
    public String toString() {
        return "messageID:" + messageId + ",taskID:" + taskId + ",appPackage:" + appPackage
                + ",title:" + title + ",balanceTime:" + balanceTime + ",startTime:" + startTime + ",endTime:" + endTime
                + ",balanceTime:" + balanceTime + ",timeRanges:" + timeRanges + ",forcedDelivery:" + forcedDelivery
                + ",distinctBycontent:" + distinctBycontent;
    }
}
