/*
 * Serves the drawer header view as the refresh layout's pull-down header.
 */
package com.youzan.wantui.widget

import android.content.Context
import com.scwang.smartrefresh.layout.api.RefreshHeader

class DrawerRefreshHeader(context: Context, context1: Context) :Drawer.DrawerHeader(context1), RefreshHeader
