/*
 * Callback with the running byte total of a transfer and whether it has finished.
 */
package com.youzan.mobile.zanlog.upload;

/**
 * Told the bytes read so far; contentLength is -1 when unknown, done is true on the last read.
 */
public interface ProgressListener {

    void update(long bytesRead, long contentLength, boolean done);
}
