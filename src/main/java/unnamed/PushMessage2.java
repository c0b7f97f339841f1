/*
 * A message of type 4103 that stores a global ID and an app ID. Its payload and task ID setters
 * ignore their input, and toString joins the IDs into one line.
 */
package unnamed;

public class PushMessage2 extends Message2 {

    /**
     * 全局ID
     */
    public String globalId;

    /**
     * 应用ID
     */
    public String appId;

    @Override
    public int getMessageType() {
        return 4103;
    }


    public void setPayload(String payload) {
        // 不处理
    }

    /**
     * The argument is dropped, so the taskId in toString keeps whatever the base class holds.
     */
    public void setTaskId(String taskId) {
        // 不处理
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return "messageID:" + messageId + ",taskID:" + taskId + ",globalID:" + globalId + ",appPackage:" + appPackage + ",appID:" + appId;
    }
}
