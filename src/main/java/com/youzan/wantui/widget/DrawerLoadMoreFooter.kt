/*
 * Serves the drawer header view as the refresh layout's load-more footer.
 */
package com.youzan.wantui.widget

import android.content.Context
import com.scwang.smartrefresh.layout.api.RefreshFooter

class DrawerLoadMoreFooter(context: Context, context1: Context) :Drawer.DrawerHeader(context1), RefreshFooter
