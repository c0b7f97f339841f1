/*
 * Null-tolerant equality check: identical references, including two nulls, are equal, a null first
 * argument never equals anything else, and otherwise the first argument's equals decides.
 */
package com.google.android.gms.internal.mlkit_vision_common;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import unnamed.PlaceholderItem;

public final class OooO extends PlaceholderItem {
  public static boolean OooO00o(@NullableDecl Object obj, @NullableDecl Object obj2) {
    if (obj == obj2) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    return obj.equals(obj2);
  }
}
