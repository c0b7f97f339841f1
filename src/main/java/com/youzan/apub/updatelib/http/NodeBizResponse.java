package com.youzan.apub.updatelib.http;

import androidx.annotation.Keep;

import com.youzan.apub.updatelib.model.VersionInfo;

@Keep
public class NodeBizResponse {
    public int code;
    public String msg;
    public CarmenResponse<BizResponse<VersionInfo>> data;
    // set only by the error-path constructor, never read from the JSON answer
    private transient Throwable error;

    public NodeBizResponse(CarmenResponse<BizResponse<VersionInfo>> data) {
        this.data = data;
    }

    public Throwable getError() {
        return error;
    }

    /**
     * Error-path constructor: data stays null, so check getError before reading data.
     */
    public NodeBizResponse(Throwable error) {
        this.error = error;
    }
}
