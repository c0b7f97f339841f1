/*
 * Reads the default display's width in pixels through the window service of the tab layout's
 * context, and offers it both as a method and as a () -> Int function.
 */
package unnamed

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

import com.youzan.wantui.widget.addresspicker.AreaTabLayout

internal class ScreenWidthGetter(private val tabLayout: AreaTabLayout) :
    () -> Int {

    fun getScreenWidth(): Int {
        val windowManager: WindowManager =
            tabLayout.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    override fun invoke(): Int {
        return getScreenWidth()
    }

}
