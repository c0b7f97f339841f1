/*
 * Plain holder for one report, filled field by field and collected into RequestBody.infos.
 */
package com.mobile.youzan.zcpconfig.reporter.entities;

/**
 * One config fetch report: which config, how it ended (1 failure, 2 success), how long it took,
 * an error message on failure, and when it was recorded.
 */
public class Record {

    public String configId;
    public int status;
    public long duration;
    public String message;
    public long timestamps;
}
