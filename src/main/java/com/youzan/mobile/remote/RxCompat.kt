package com.youzan.mobile.remote

import io.reactivex.Observable as f02
import unnamed.g02
import unnamed.j2
import unnamed.li
import unnamed.m73
import unnamed.mi
import unnamed.si3
import io.reactivex.Single as ti3

fun <T> g02<T>.toRx2(): f02<T> = m73.OooO0o(this)

fun <T> f02<T>.toRx1(): g02<T> = m73.OooO0O0(this, j2.BUFFER)

fun <T> ti3<T>.toRx1(): si3<T> = m73.OooO0Oo(this)

fun <T> si3<T>.toRx2(): ti3<T> = m73.OooO0oO(this)

fun mi.toRx1(): li = m73.OooO00o(this)

fun li.toRx2(): mi = m73.OooO0o0(this)
