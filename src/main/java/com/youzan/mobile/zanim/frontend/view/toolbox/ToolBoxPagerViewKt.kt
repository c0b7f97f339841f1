/*
 * Holds the maximum number of tools on one toolbox page, shared by the adapter and the view.
 */
package com.youzan.mobile.zanim.frontend.view.toolbox

const val TOOLBOX_PAGER_NUMBER = 8
