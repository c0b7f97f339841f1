package com.youzan.mobile.zanim.picker.bus

/**
 * Where RxBus runs a subscriber method: on the posting thread or on the main thread.
 */
enum class ThreadMode {
    ZANIM_POSTING,
    ZANIM_MAIN
}
