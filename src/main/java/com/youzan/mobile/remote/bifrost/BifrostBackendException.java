/*
 * Carries a failed backend result: the code and message from the response, error_data set after
 * construction when present, and a request that stays null until setRawRequest is called.
 */
package com.youzan.mobile.remote.bifrost;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.youzan.mobile.remote.exception.BifrostException;

import okhttp3.Request;

public class BifrostBackendException extends BifrostException {

  /**
   * Holds -1 when BifrostErrorPreProcessor finds no code in the response.
   */
  private int errorCode;
  private String errorMessage;
  private JsonElement errorData;       // 用来存放返回的 error_data.
  @Nullable
  private Request rawRequest;

  public BifrostBackendException(int code, String message) {
    super(message);
    errorCode = code;
    errorMessage = message;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public JsonElement getErrorData() {
    return errorData;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  @Nullable
  public Request request() {
    return rawRequest;
  }

  public void setErrorData(JsonElement errorData) {
    this.errorData = errorData;
  }

  public void setRawRequest(@NonNull Request request) {
    rawRequest = request;
  }
}
