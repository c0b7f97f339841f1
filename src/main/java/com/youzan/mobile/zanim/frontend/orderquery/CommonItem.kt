/*
 * Holds a parent id, an integer type code and untyped data together.
 */
package com.youzan.mobile.zanim.frontend.orderquery

internal class CommonItem(val parentId:String, val type:Int, val data:Any?)
