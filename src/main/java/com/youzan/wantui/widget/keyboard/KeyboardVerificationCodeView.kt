/*
 * Shows ten tappable code keys and a delete area on a flexbox, and turns each tap into a callback
 * on inputListener: either the key's displayed text or the delete key code. Key text size and
 * padding depend on the laid-out size. Both are therefore applied by tasks posted 100 ms after
 * construction, not at once.
 */
package com.youzan.wantui.widget.keyboard

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import unnamed.CodeInputListener
import unnamed.ColorResourceIds2
import unnamed.LayoutRes4
import unnamed.ResourceIds4

class KeyboardVerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    FlexboxLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Holds the ten key views in id order, tv_code1 to tv_code10; the text-size task resizes all
     * of them together.
     */
    private val codeViews = ArrayList<TextView>()
    /**
     * While null, taps are still handled but produce no callback.
     */
    var inputListener: CodeInputListener? = null

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        View.inflate(context, LayoutRes4.view_keyboard_verification_code, this)
        codeViews.add(findViewById(ResourceIds4.tv_code1))
        codeViews.add(findViewById(ResourceIds4.tv_code2))
        codeViews.add(findViewById(ResourceIds4.tv_code3))
        codeViews.add(findViewById(ResourceIds4.tv_code4))
        codeViews.add(findViewById(ResourceIds4.tv_code5))
        codeViews.add(findViewById(ResourceIds4.tv_code6))
        codeViews.add(findViewById(ResourceIds4.tv_code7))
        codeViews.add(findViewById(ResourceIds4.tv_code8))
        codeViews.add(findViewById(ResourceIds4.tv_code9))
        codeViews.add(findViewById(ResourceIds4.tv_code10))
        codeViews.forEach {
            // This view is the one click handler for all keys and the delete area; onClick tells
            // them apart.
            it.setOnClickListener(this)
        }
        setBackgroundColor(ContextCompat.getColor(context, ColorResourceIds2.keyboard_background))
        findViewById<LinearLayout>(ResourceIds4.ll_del).setOnClickListener(this)
        scheduleTextSizeUpdate()
        // Both tasks use the same 100 ms delay, and the text-size task is posted first.
        scheduleRefresh()
    }

    private fun scheduleRefresh() {
        postDelayed(object : Runnable {
            override fun run() {
                // Padding is left to the shared helper, which receives this view once the delay
                // has passed.
                ContentPaddingHelper.instance.applyPadding(this@KeyboardVerificationCodeView)
            }

        }, 100)
    }

    // Text size depends on the measured height, so it is applied after layout.
    private fun scheduleTextSizeUpdate() {
        postDelayed(object : Runnable {
            override fun run() {
                // Reads measuredHeight inside the delayed run; before the first measure pass it is
                // 0, so the 100 ms delay assumes layout has completed by then. scaleDp takes the
                // height in dp and answers a size in px.
                val textSize = ContentPaddingHelper.instance.scaleDp(context, measuredHeight / resources.displayMetrics.density, ContentPaddingHelper.SpacingType.CONTENT)
                codeViews.forEach {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }
            }

        }, 100)
    }

    override fun onClick(v: View) {
        // Matches the delete area by id and looks it up again on each click; any other view counts
        // as a key only if it is a TextView.
        if (v.id == findViewById<LinearLayout>(ResourceIds4.ll_del).id) {
            inputListener?.onKeyPressed(KeyEvent.KEYCODE_DEL)
        } else if (v is TextView) {
            // The key's label is sent as it is shown, for example a key showing "7" sends "7".
            inputListener?.onTextInput(v.text.toString())
        }
    }
}
