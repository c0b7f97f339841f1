/*
 * Answers the remote method call "app/privacy" with a JSON list that describes each permission
 * from PermissionHelper. onCall walks that list and checks whether each permission is granted for
 * the caller's context. For five known permissions it builds a map of localized texts plus the
 * granted flag. The whole list is then serialized by JsonTool and sent back once through
 * ResultUtils.sendSuccess.
 */
package unnamed;

import android.content.Context;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PrivacyPermissionHandler implements RemoteCalllHandler {
    public static final PrivacyPermissionHandler INSTANCE = new PrivacyPermissionHandler();

    @Override
    public String method() {
        // Callers reach onCall by this exact method string, so changing it breaks them.
        return "app/privacy";
    }

    /**
     * Entries follow the order of PermissionHelper.instance.getPermissions(). Permissions without
     * a case here are left out, and duplicates give duplicate entries.
     */
    @Override
    public void onCall(RemoteCall call, RemoteCall.Result result) {
        // Worked example: with permissions [CAMERA, INTERNET], where only CAMERA is granted, the
        // list ends up holding one map for CAMERA with granted set to true.
        List arrayList = new ArrayList();
        for (String str : PermissionHelper.instance.getPermissions()) {
            // The context comes from the call arguments, and the same one serves both the grant
            // check and the string lookups.
            Context context = call.arguments().getContext();
            // Checked before the switch, so the check also runs for permissions that get no entry.
            boolean isPermissionGranted = PermissionUtils2.isPermissionGranted(context, str);
            // A String switch compares the full permission name with equals, so only an exact
            // match selects a case.
            switch (str) {
                case "android.permission.ACCESS_FINE_LOCATION": {
                    // Every entry has the same six keys: title, subtitle, granted (a Boolean),
                    // contentTitle, contentSubTitle and contentDesc. The code reading the JSON
                    // depends on these names.
                    HashMap hashMap4 = new HashMap();
                    hashMap4.put("title", context.getString(StringRes.LOCATION_TITLE));
                    hashMap4.put("subtitle", context.getString(StringRes.LOCATION_SUBTITLE));
                    hashMap4.put("granted", Boolean.valueOf(isPermissionGranted));
                    hashMap4.put("contentTitle", context.getString(StringRes.LOCATION_CONTENT_TITLE));
                    hashMap4.put("contentSubTitle", context.getString(StringRes.LOCATION_CONTENT_SUBTITLE));
                    hashMap4.put("contentDesc", context.getString(StringRes.LOCATION_CONTENT_DESC));
                    arrayList.add(hashMap4);
                    break;
                }
                case "android.permission.READ_PHONE_STATE": {
                    // Same six keys, filled from the PHONE_STATE string resources.
                    HashMap hashMap = new HashMap();
                    hashMap.put("title", context.getString(StringRes.PHONE_STATE_TITLE));
                    hashMap.put("subtitle", context.getString(StringRes.PHONE_STATE_SUBTITLE));
                    hashMap.put("granted", Boolean.valueOf(isPermissionGranted));
                    hashMap.put("contentTitle", context.getString(StringRes.PHONE_STATE_CONTENT_TITLE));
                    hashMap.put("contentSubTitle", context.getString(StringRes.PHONE_STATE_CONTENT_SUBTITLE));
                    hashMap.put("contentDesc", context.getString(StringRes.PHONE_STATE_CONTENT_DESC));
                    arrayList.add(hashMap);
                    break;
                }
                case "android.permission.CAMERA": {
                    // Same six keys, filled from the CAMERA string resources.
                    HashMap hashMap3 = new HashMap();
                    hashMap3.put("title", context.getString(StringRes.CAMERA_TITLE));
                    hashMap3.put("subtitle", context.getString(StringRes.CAMERA_SUBTITLE));
                    hashMap3.put("granted", Boolean.valueOf(isPermissionGranted));
                    hashMap3.put("contentTitle", context.getString(StringRes.CAMERA_CONTENT_TITLE));
                    hashMap3.put("contentSubTitle", context.getString(StringRes.CAMERA_CONTENT_SUBTITLE));
                    hashMap3.put("contentDesc", context.getString(StringRes.CAMERA_CONTENT_DESC));
                    arrayList.add(hashMap3);
                    break;
                }
                case "android.permission.WRITE_EXTERNAL_STORAGE": {
                    // Same six keys, filled from the STORAGE string resources.
                    HashMap hashMap5 = new HashMap();
                    hashMap5.put("title", context.getString(StringRes.STORAGE_TITLE));
                    hashMap5.put("subtitle", context.getString(StringRes.STORAGE_SUBTITLE));
                    hashMap5.put("granted", Boolean.valueOf(isPermissionGranted));
                    hashMap5.put("contentTitle", context.getString(StringRes.STORAGE_CONTENT_TITLE));
                    hashMap5.put("contentSubTitle", context.getString(StringRes.STORAGE_CONTENT_SUBTITLE));
                    hashMap5.put("contentDesc", context.getString(StringRes.STORAGE_CONTENT_DESC));
                    arrayList.add(hashMap5);
                    break;
                }
                case "android.permission.RECORD_AUDIO": {
                    // Same six keys, filled from the AUDIO string resources.
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("title", context.getString(StringRes.AUDIO_TITLE));
                    hashMap2.put("subtitle", context.getString(StringRes.AUDIO_SUBTITLE));
                    hashMap2.put("granted", Boolean.valueOf(isPermissionGranted));
                    hashMap2.put("contentTitle", context.getString(StringRes.AUDIO_CONTENT_TITLE));
                    hashMap2.put("contentSubTitle", context.getString(StringRes.AUDIO_CONTENT_SUBTITLE));
                    hashMap2.put("contentDesc", context.getString(StringRes.AUDIO_CONTENT_DESC));
                    arrayList.add(hashMap2);
                    break;
                }
                default:
                    break;
            }
        }
        // Sent once after the loop, so an empty permission list still yields one success carrying
        // the JSON of an empty list.
        ResultUtils.sendSuccess(result, JsonTool.INSTANCE.toJson(arrayList));
    }
}
