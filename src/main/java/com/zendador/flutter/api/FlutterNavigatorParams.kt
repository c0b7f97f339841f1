package com.zendador.flutter.api

import android.content.Context
import android.os.Bundle

/**
 * One navigation a Flutter page asks for: the "flutter/navigation" call carries it to
 * FlutterNavigationHandler, which opens [path] from [target] (a Fragment) or [context].
 * -1 / 0 mean "not set" as in Navigator2.
 */
data class FlutterNavigatorParams(
    var context: Context? = null,
    var path: String? = null,
    var bundle: Bundle? = null,
    var requestCode: Int = -1,
    var target: Any? = null,
    var enterAnim: Int = -1,
    var exitAnim: Int = -1
)
