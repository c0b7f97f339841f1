/*
 * Allows a transfer only when exactly one admin is serving the customer; zero admins or several
 * admins throw, which fails the stream.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.transfer.Admin

import io.reactivex.functions.Consumer

internal object TransferCustomerCheck : Consumer<MutableList<Admin>> {
    override fun accept(list: MutableList<Admin>) {
        when {
            list.isEmpty() -> throw Throwable("你当前没有接待该客户，无法转接")
            list.size > 1 -> throw Throwable("该客户被多人接待，无法转接")
        }
    }

}
