/*
 * Holds a push command message with its command, content and response code, and parses
 * subscription lists out of JSON. The message type is fixed at 4105, and toString reports it
 * together with fields from Message2. parseSubscribeResults reads an array under a key chosen by
 * the caller and builds one SubscribeInfo per element, taking content and subscribe-id values from
 * caller-chosen keys.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushCommandMessage extends Message2 {
    public String registerId;
    public String sdkVersion;
    public int command;
    public String content;
    /**
     * Stays -2 until setResponseCode is called.
     */
    public int responseCode = -2;

    public String getContent() {
        return content;
    }

    /**
     * Constant for every instance, matching the type printed by toString.
     */
    @Override
    public int getMessageType() {
        return 4105;
    }

    public int getCommand() {
        return command;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setTaskId(String sid) {

    }

    public void setCommand(int command) {
        this.command = command;
    }

    public void setAppPackage(String appPackage) {

    }


    public void setContent(String content) {
        this.content = content;
    }


    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * messageId, taskId and appPackage come from Message2.
     */
    @Override
    public String toString() {

        return "type:4105,messageID:" + messageId + ","
                + "taskID:" + taskId + ",appPackage:" + appPackage + ","
                + "registerID:" + registerId + ",sdkVersion:" + sdkVersion + ",command:" + command + ",responseCode:"
                + responseCode + ",content:" + content;
    }

    /**
     * The last three arguments are key names, not values: the array key, then the per-element keys
     * for the subscribe id and the content.
     */
    public static List<SubscribeInfo> parseSubscribeResults(String jsonString, String subscribesJSONArray, String subscribeId, String content) {

        List<SubscribeInfo> subscribeInfoList = null;
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            JSONObject messageJson = new JSONObject(jsonString);
            // A missing or non-array key throws here, before the list exists, so the method
            // returns null.
            JSONArray jsonArray = messageJson.getJSONArray(subscribesJSONArray);

            subscribeInfoList = new ArrayList<>();
            // If element i fails to parse, the loop stops and elements 0 to i-1 are still
            // returned.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject mithObj = jsonArray.getJSONObject(i);
                SubscribeInfo subscribeInfo = new SubscribeInfo();
                subscribeInfo.setContent(mithObj.getString(content));
                subscribeInfo.setSubscribeId(mithObj.getString(subscribeId));
                subscribeInfoList.add(subscribeInfo);
            }
        } catch (JSONException e) {
            // The exception is only printed; the partial list or null is still returned below.
            e.printStackTrace();
        }
        DebugLog.debug("parseToSubscribeResultList--" + subscribeInfoList);
        return subscribeInfoList;

    }
}
