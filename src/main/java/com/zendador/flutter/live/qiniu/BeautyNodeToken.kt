package com.zendador.flutter.live.qiniu

import com.google.gson.reflect.TypeToken

/**
 * 七牛美颜 节点Token
 */
class BeautyNodeToken : TypeToken<List<BeautyNode?>?>()
