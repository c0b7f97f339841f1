/*
 * Sets the JVM class name that exposes this constant to Java callers.
 */
@file:JvmName("VideoUploaderKt")

package com.youzan.mobile.zanim.frontend.uploader

const val VIDEO_THUMB_URL_KEY = "VIDEO_THUMB_URL_KEY"
