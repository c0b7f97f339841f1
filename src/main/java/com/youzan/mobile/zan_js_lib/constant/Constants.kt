package com.youzan.mobile.zan_js_lib.constant

class Constants {

    companion object {

        /**
         * Tag passed to the info log when a script load fails.
         */
        const val TAG = "ZanJSAndroid"

        /**
         * this constant used for add object
         * */
        const val OBJECT_KEY = "JSModule"
    }
}
