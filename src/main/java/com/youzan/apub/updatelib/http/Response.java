/*
 * Carries the outcome of a postForm call: either the parsed CarmenResponse or the Throwable that
 * stopped it. Each constructor sets one side only, so callers check getError first.
 */
package com.youzan.apub.updatelib.http;

import androidx.annotation.Keep;

@Keep
public class Response<T> {
    private Throwable error;
    private CarmenResponse<T> successResponse;


    public Response(CarmenResponse<T> successResponse) {
        this.successResponse = successResponse;
    }

    public Response(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }

    public CarmenResponse<T> getSuccessResponse() {
        return successResponse;
    }

    /**
     * The setters let either side be replaced after construction, so both fields can end up set.
     */
    public void setError(Throwable error) {
        this.error = error;
    }

    public void setSuccessResponse(CarmenResponse<T> successResponse) {
        this.successResponse = successResponse;
    }
}
