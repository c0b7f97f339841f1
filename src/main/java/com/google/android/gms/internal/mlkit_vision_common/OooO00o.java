/*
 * Selects how OooO0OO writes an integer field: plain varint, ZigZag varint, or fixed-width
 * little-endian.
 */
package com.google.android.gms.internal.mlkit_vision_common;

public enum OooO00o {
  DEFAULT,
  SIGNED,
  FIXED
}
