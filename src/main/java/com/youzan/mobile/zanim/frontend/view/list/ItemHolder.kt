/*
 * Wraps one list item together with a mutable selection flag, initially unselected.
 */
package com.youzan.mobile.zanim.frontend.view.list

open class ItemHolder<out T>(val item: T) {

    var isSelected = false
}
