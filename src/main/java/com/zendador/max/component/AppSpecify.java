package com.zendador.max.component;

import androidx.annotation.Keep;

import com.zendador.mobile.component.IComponent;

import java.util.Map;

/** 特定调用的信息 */
@Keep
public interface AppSpecify extends IComponent {

  /** 获取一个User-Agent */
  String userAgent();

  /** 获取渠道 */
  String channel();

  /** 固定的请求头 */
  Map<String, String> httpHeaders();
}
