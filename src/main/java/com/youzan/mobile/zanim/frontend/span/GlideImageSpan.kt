/*
 * Shows a `phoenix_loading` placeholder inside text until Glide delivers the image at `url`, then
 * swaps that image into the span. While `picShowed` is false, `getDrawable` starts a load. When
 * the image arrives, reflection overwrites the framework's stored drawable and clears its cached
 * reference, and the `TextView`'s text is re-set so the span is measured and drawn again.
 */
package com.youzan.mobile.zanim.frontend.span

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.youzan.mobile.zanim.R

abstract class GlideImageSpan(private val context: Context, private val url: String,
                              private val widget: TextView)
    : ImageSpan(context, R.drawable.phoenix_loading) {


    private var picShowed = false

    /**
     * Called with the loaded drawable before it replaces the placeholder, so a subclass can
     * prepare it first.
     */
    abstract fun handleDrawable(drawable: Drawable): Unit

    override fun getDrawable(): Drawable {
        if (!picShowed) {
            val target = object : SimpleTarget<Drawable>() {
                override fun onResourceReady(drawable: Drawable,
                                             transition: Transition<in Drawable>?) {

                    handleDrawable(drawable)

                    // `ImageSpan` keeps its drawable in the private field `mDrawable`, which
                    // `super.getDrawable()` returns; setting it makes later calls return the
                    // loaded image.
                    ImageSpan::class.java.getDeclaredField("mDrawable").run {
                        isAccessible = true
                        set(this@GlideImageSpan, drawable)
                    }

                    // `DynamicDrawableSpan` caches the drawable in `mDrawableRef`. Clearing it
                    // makes the next draw fetch the drawable again instead of reusing the
                    // placeholder.
                    DynamicDrawableSpan::class.java.getDeclaredField("mDrawableRef").run {
                        isAccessible = true
                        set(this@GlideImageSpan, null)
                    }

                    //不能删，否则无法刷新
                    picShowed = true
                    // Assigning the same text makes the `TextView` lay out and redraw its spans,
                    // picking up the new drawable.
                    widget.setText(widget.text)
                }
            }

            // The context must be an `Activity`; any other `Context` fails this cast with a
            // `ClassCastException`.
            Glide.with(context as Activity).load(url)
                    .into(target)

        }

        return super.getDrawable()
    }
}
