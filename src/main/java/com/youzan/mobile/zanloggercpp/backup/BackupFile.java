/*
 * Collects files for a backup as an ordered list, written to JSON as an array of absolute paths
 * and rebuilt from such an array.
 */
package com.youzan.mobile.zanloggercpp.backup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BackupFile implements FileJson {

    private List<File> list = new ArrayList<>();


    public BackupFile add(String... filePaths) {
        for (String path : filePaths) {
            // Paths are wrapped without checking that they exist, and duplicates are kept.
            list.add(new File(path));
        }
        return this;
    }

    public BackupFile add(File... files) {
        list.addAll(Arrays.asList(files));
        return this;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public int size() {
        return list.size();
    }

    @Override
    public JSONArray toJson() {
        // The local array shadows the field, so the loop reads this.list explicitly.
        JSONArray list = new JSONArray();
        for (File file : this.list) {
            list.put(file.getAbsolutePath());
        }
        return list;
    }

    public static BackupFile fromJson(JSONArray json) {
        BackupFile backupFile = new BackupFile();
        try {
            // A JSONException at any index stops the loop, keeping the paths read before it.
            for (int i = 0; i < json.length(); i++) {
                String path = json.getString(i);
                backupFile.add(path);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return backupFile;
    }
}
