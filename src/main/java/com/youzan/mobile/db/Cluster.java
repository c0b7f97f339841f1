/*
 * A plain bean with a no-argument constructor and setters, so a row can be filled field by field;
 * the table, not this class, keeps the key unique.
 */
package com.youzan.mobile.db;

/**
 * One row of the CLUSTER table: a string value under a unique string key.
 */
public class Cluster {

    private String key;
    private String value;

    public Cluster() {
    }

    public Cluster(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
