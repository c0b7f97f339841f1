/*
 * One method that returns the entry's JSON form as a plain Object.
 */
package com.youzan.mobile.zanloggercpp.backup;

/**
 * A backup entry that serialises itself: a JSONObject for a folder or info, a JSONArray for files.
 */
public interface FileJson {

    Object toJson();
}
