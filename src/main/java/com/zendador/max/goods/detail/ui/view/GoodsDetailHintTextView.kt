/*
 * Shows a two-line tiered-commission hint, only when the page info asks for it. The lazy base
 * class drives the view through createBinding, shouldShow, initView and bindData. bindData fills
 * both lines with spannable text and 12dp network icons. Tapping the first line starts a one-time,
 * two-stage animation on the divider. First the divider widens to the first line's width. Then the
 * first line is hidden, the divider's end is re-anchored, the second line is revealed, and the
 * divider shrinks back to zero.
 */
package com.zendador.max.goods.detail.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.animation.PathInterpolatorCompat
import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailHintTextBinding
import com.zendador.max.widget.utils.span.NetPic
import com.zendador.max.widget.utils.span.SpanUtils
import unnamed.ViewIds5
import unnamed.dp

class GoodsDetailHintTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GoodsDetailBaseViewLazy<GoodsDetailTitleView.Entry, GoodsLayoutGoodsDetailHintTextBinding>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createBinding(): GoodsLayoutGoodsDetailHintTextBinding {
        // The two-argument generated inflate attaches the layout's views directly to this view as
        // their parent.
        return GoodsLayoutGoodsDetailHintTextBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )
    }

    override fun shouldShow(entry: GoodsDetailTitleView.Entry): Boolean {
        // A null pageInfo and a false flag both give false, so the hint stays hidden either way.
        return entry.pageInfo?.isShowTieredCommission() == true
    }

    override fun initView(
        binding: GoodsLayoutGoodsDetailHintTextBinding,
        entry: GoodsDetailTitleView.Entry
    ) {
        // The listener is set once at init, and the animation it starts turns clicking off itself.
        binding.firstText.setOnClickListener {
            animateHide(binding, it)
        }
    }

    override fun bindData(
        binding: GoodsLayoutGoodsDetailHintTextBinding,
        entry: GoodsDetailTitleView.Entry
    ) {
        // Every commission field falls back to an empty string when pageInfo or
        // higherLevelCommission is null.
        val pageInfo = entry.pageInfo
        //第一行
        SpanUtils.with(binding.firstText)
            .appendImage(
                NetPic(
                    pageInfo?.higherLevelCommission?.currentHintPrefix ?: "",
                    12.dp(),
                    12.dp()
                )
            )
            .append(pageInfo?.higherLevelCommission?.currentHint ?: "").appendSpace(2)
            .appendImage(
                NetPic(
                    pageInfo?.higherLevelCommission?.currentHintSuffix ?: "",
                    12.dp(),
                    12.dp()
                )
            )
            .create()

        //第二行
        SpanUtils.with(binding.secondText)
            .append(
                pageInfo?.higherLevelCommission?.nextLevelCommissionLogoPrefix ?: ""
            )
            .appendImage(
                NetPic(
                    pageInfo?.higherLevelCommission?.nextLevelCommissionLogo ?: "",
                    12.dp(),
                    12.dp()
                )
            )
            .append(
                pageInfo?.higherLevelCommission?.nextLevelCommissionLogoSuffix ?: ""
            )
            .create()
    }

    companion object {
        private fun animateHide(binding: GoodsLayoutGoodsDetailHintTextBinding, view: View) {
            // Clickability is turned off first, so repeated taps cannot stack animations during
            // the 1000 ms sequence.
            binding.firstText.isClickable = false

            // 首行View向左侧隐藏的动画
            val animator = ValueAnimator.ofFloat(0f, binding.firstText.width.toFloat())
            // The start and end values come from widths read at click time, so the divider grows
            // from 0 to firstText's width, e.g. 0 → 300 px over 500 ms.
            animator.duration = 500 // 设置动画持续时间
            // The cubic Bézier control points (0.55, 0.005) and (0.54, 0.99) give a slow start, a
            // fast middle and a gentle finish. The second stage uses the same curve.
            animator.interpolator = PathInterpolatorCompat.create(0.55f, 0.005f, 0.54f, 0.99f)
            animator.addUpdateListener { animation -> setWidthFromAnimation(binding, animation) }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // 动画开始
                }

                // This runs when the first stage finishes and swaps the visible line before the
                // divider starts shrinking.
                override fun onAnimationEnd(animation: Animator) {
                    // 动画结束
                    binding.firstText.visibility = View.INVISIBLE

                    val params: ConstraintLayout.LayoutParams =
                        binding.divider.layoutParams as ConstraintLayout.LayoutParams
                    // The divider's end is re-anchored to ViewIds5.hintEndAnchor, so the second
                    // stage's shrinking width is laid out against that constraint.
                    params.endToEnd = ViewIds5.hintEndAnchor
                    binding.divider.layoutParams = params

                    binding.secondText.visibility = View.VISIBLE
                    binding.divider.requestLayout()
                }

                override fun onAnimationCancel(animation: Animator) {
                    // 动画被取消
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // 动画重复
                }
            })

            // 第二行的显示动画，在首行动画之后播放
            val iconAnimator = ValueAnimator.ofFloat(binding.secondText.width.toFloat(), 0f)
            // The start value is secondText's width, read at click time before this code makes
            // secondText visible. It then animates down to 0.
            iconAnimator.duration = 500 // 设置动画持续时间
            iconAnimator.interpolator = PathInterpolatorCompat.create(0.55f, 0.005f, 0.54f, 0.99f)
            iconAnimator.addUpdateListener { animation ->
                setWidthFromAnimationReverse(
                    binding,
                    animation
                )
            }

            val set = AnimatorSet()
            // before() chains the two stages so they run one after the other, for 500 + 500 = 1000
            // ms in total.
            set.play(animator).before(iconAnimator)
            set.start()
        }

        private fun setWidthFromAnimation(
            binding: GoodsLayoutGoodsDetailHintTextBinding,
            animator: ValueAnimator
        ) {
            // The cast to Float holds because both animators use ofFloat. toInt truncates, e.g.
            // 123.7 → 123 px.
            val value = animator.animatedValue as Float
            val params = binding.divider.layoutParams as ConstraintLayout.LayoutParams
            params.width = value.toInt()
            // Reassigning layoutParams applies the new width, and this happens on every frame of
            // the first stage.
            binding.divider.layoutParams = params
            binding.divider.requestLayout()
        }

        private fun setWidthFromAnimationReverse(
            binding: GoodsLayoutGoodsDetailHintTextBinding,
            animator: ValueAnimator
        ) {
            // This is the same width update, driven by the second stage's falling values, e.g. 200
            // → 0 px.
            val value = animator.animatedValue as Float
            val params = binding.divider.layoutParams as ConstraintLayout.LayoutParams
            params.width = value.toInt()
            binding.divider.layoutParams = params
            binding.divider.requestLayout()
        }
    }
}
