/*
 * Integer codes for IM connection and authentication states, numbered 0 to 6.
 */
package com.youzan.mobile.zanim

object State {
  val IM_CONNECTING = 0
  val IM_CONNECTED = 1
  val IM_DISCONNECTED = 2
  val IM_AUTH_OK = 3
  val IM_AUTH_FAILED = 4
  val IM_KICK_OFF = 5
  val IM_SERVER_INVALID = 6
}
