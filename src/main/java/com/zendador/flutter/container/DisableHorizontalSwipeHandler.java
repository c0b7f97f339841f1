/*
 * Answers the "disableHorizontalSwipePopGesture" remote call with an empty success map, ignoring
 * its arguments and changing no state.
 */
package com.zendador.flutter.container;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import java.util.HashMap;

public final class DisableHorizontalSwipeHandler implements RemoteCalllHandler {
   @Override
   public String method() {
      return "disableHorizontalSwipePopGesture";
   }

   @Override
   public void onCall(RemoteCall call, RemoteCall.Result result) {
      result.success(new HashMap<>());
   }
}
