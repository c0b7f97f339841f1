/*
 * Builds a tree in which each alias maps to either a nested BackupDir or a BackupFile list, and
 * converts it to and from JSON. Directories become JSON objects and file lists become arrays, so
 * fromJson tells them apart by the type of each value.
 */
package com.youzan.mobile.zanloggercpp.backup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackupDir implements FileJson {

    /**
     * Adding an alias that already exists replaces the earlier entry, and HashMap order means that
     * the JSON key order is not kept.
     */
    private Map<String, FileJson> map = new HashMap<>();

    public BackupDir addDir(String alias, BackupDir subDir) {
        map.put(alias, subDir);
        return this;
    }

    public BackupDir addFile(String alias, BackupFile files) {
        map.put(alias, files);
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        Set<Map.Entry<String, FileJson>> entries = map.entrySet();
        Iterator<Map.Entry<String, FileJson>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, FileJson> entry = iterator.next();
            String key = entry.getKey();
            FileJson value = entry.getValue();
            try {
                // An entry whose put fails is left out instead of aborting the whole object.
                obj.put(key, value.toJson());
            } catch (JSONException e) {

            }
        }
        return obj;
    }

    public static BackupDir fromJson(JSONObject json) {
        BackupDir backupDir = new BackupDir();
        try {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object o = json.get(key);
                // Values that are neither arrays nor objects are skipped; an exception ends the
                // scan and returns the entries read so far.
                if (o instanceof JSONArray) {
                    backupDir.addFile(key, BackupFile.fromJson(((JSONArray) o)));
                } else if (o instanceof JSONObject) {
                    backupDir.addDir(key, fromJson(((JSONObject) o)));
                }
            }
        } catch (Exception e) {

        }
        return backupDir;
    }
}
