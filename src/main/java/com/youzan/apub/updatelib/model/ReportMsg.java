/*
 * Pairs an integer code with a message in public fields set by the constructor.
 */
package com.youzan.apub.updatelib.model;

import androidx.annotation.Keep;

@Keep
public class ReportMsg {

    public int code;

    public String msg;

    public ReportMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
