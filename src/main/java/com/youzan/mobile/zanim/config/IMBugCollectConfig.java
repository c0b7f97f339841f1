/*
 * Callbacks through which the library reports throwables and log text.
 */
package com.youzan.mobile.zanim.config;

public interface IMBugCollectConfig {

  void postThrowable(Throwable throwable);

  void postBuglyLog(String log);
}
