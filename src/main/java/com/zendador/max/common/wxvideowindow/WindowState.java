/*
 * Window open/closed state, each mapped to an int code: OPEN is 1, CLOSE is 0.
 */
package com.zendador.max.common.wxvideowindow;

/**
 * 视频号窗口状态
 */
public enum WindowState {
  OPEN(1), // 开启
  CLOSE(0), // 关闭
  ;
  private final int state;

  WindowState(int state) {
    this.state = state;
  }

  public final int getState() {
    return state;
  }
}
