/*
 * Provides a process-wide guard that runs a block at most once per string key, using a shared
 * concurrent map of keys already marked as started. A caller passes a key and a block; the first
 * call for that key records it and runs the block, and later calls with the same key skip the
 * block.
 */
package com.youzan.mobile.push.ext;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class InitialExtKt {
   /**
    * Shared by every caller of runOnlyOnce for the life of the process; a key maps to true once
    * its block has been allowed to start.
    */
   private static final ConcurrentHashMap<String, Boolean> initialMap;

   public static final ConcurrentHashMap<String, Boolean> getInitialMap() {
      return initialMap;
   }

   public static final void runOnlyOnce(String key, Function0<Unit> block) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(block, "block");
      ConcurrentHashMap<String, Boolean> map = initialMap;
      if (Intrinsics.areEqual(map.get(key), true)) {
         new StringBuilder().append("initial: ").append(key).append(" fails, already started");
      } else {
         new StringBuilder().append("initial: ").append(key);
         // The key is marked before the block runs, so a nested call with the same key from inside
         // the block is skipped, and a block that throws still leaves its key marked.
         map.put(key, true);
         block.invoke();
      }
   }

   static {
      initialMap = new ConcurrentHashMap<>();
   }
}
