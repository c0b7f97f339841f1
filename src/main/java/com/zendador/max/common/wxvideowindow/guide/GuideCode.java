/*
 * Guide reasons with a numeric code; WECHAT_CHANNEL_AUTH carries code 1, returned by getCode.
 */
package com.zendador.max.common.wxvideowindow.guide;

public enum GuideCode {
  WECHAT_CHANNEL_AUTH(1, "微信视频号橱窗授权未通过");

  private final int code;

  GuideCode(int code, String message) {
    this.code = code;
  }

  public final int getCode() {
    return code;
  }

}
