package com.youzan.mobile.zanim.picker.bus

/**
 * Marks a one-argument method of an object registered with RxBus; it receives every posted event
 * of its parameter's type.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe(val threadMode: ThreadMode = ThreadMode.ZANIM_POSTING)
