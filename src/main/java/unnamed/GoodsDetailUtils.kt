/*
 * A stateless set of helpers for the goods detail page. It reads the logged-in user id and the
 * cached detail JSON, formats ratios as percent strings and parses colours. It also opens media
 * previews and the pool-item dialog with tracking attached. Work that changes layout goes through
 * runAfterDelay: the action is posted, then the enclosing ConsecutiveScrollerLayout, found by
 * findScrollerLayout, re-checks its children. loadBackgroundPic hands a Glide file download to
 * NinePatchLoadListener, which sets the background only when the bitmap carries a nine-patch
 * chunk. The pool-item dialog callback writes its state back into the caller's PoolItemInfo
 * object.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.drawable.NinePatchDrawable
import android.os.Vibrator
import android.view.View
import android.view.ViewParent
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.zendador.max.common.media.data.GuangPreviewEntry
import com.zendador.max.common.media.data.GuangPreviewTrack
import com.zendador.max.common.media.ui.GuangPreviewActivity
import com.zendador.max.component.Login
import com.zendador.max.goods.detail.data.bean.GoodsDetailBean
import com.zendador.max.goods.detail.data.bean.PoolItemInfo
import com.zendador.mobile.component.Router
import java.io.File
import java.math.BigDecimal
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

object GoodsDetailUtils {
    /**
     * Returns null when no Login component is registered or when it yields no id.
     */
    fun getUserId(): Long? {
        val loginComponent = Router.getComponent(Login::class.java)
        val userId = loginComponent?.getGuangUserId()
        return userId
    }

    fun runAfterDelay(view: View, xa: () -> Unit = {}) {
        // The action runs about 100 ms later on the view's message queue, after the current layout
        // pass, so any size changes it makes are in place before the scroller re-checks.
        view.postDelayed({
            invokeThenRefreshLayout(xa, view)
        }, 100)
    }

    private fun invokeThenRefreshLayout(xa: () -> Unit, view: View) {
        xa.invoke()
        // The scroller is re-checked only after the action has run; when no
        // ConsecutiveScrollerLayout encloses the view, the refresh is skipped.
        findScrollerLayout(view)?.checkLayoutChange()
    }

    // Multiplies the value by 100 and rounds it to the given scale, without trailing zeros.
    fun toPercentString(s: String?, scale: Int = 2): String? {
        if (s != null) {
            // BigDecimal(String) throws NumberFormatException on text that is not a number, and
            // nothing here catches it.
            val decimal = BigDecimal(s).multiply(
                BigDecimal.valueOf(
                    100
                )
            )
            if (decimal != null) {
                // Rounding mode 4 is ROUND_HALF_UP, so with scale 2 "0.123456" becomes 12.3456 and
                // then 12.35, while "0.5" becomes 50.00.
                val decimal1 = decimal.setScale(
                    scale,
                    4
                )
                if (decimal1 != null) {
                    val decimal2 = decimal1.stripTrailingZeros()
                    if (decimal2 != null) {
                        // stripTrailingZeros turns 50.00 into 5E+1, and toPlainString prints it as
                        // "50" rather than in exponent form.
                        val string =
                            decimal2.toPlainString()
                        return string
                    }
                }
            }

        }

        return null
    }

    // Walks up the parent chain until a ConsecutiveScrollerLayout is found.
    fun findScrollerLayout(view: View?): ConsecutiveScrollerLayout? {
        // A view that is itself a ViewParent, such as a ViewGroup, starts the search at itself, so
        // a ConsecutiveScrollerLayout passed in is returned directly; any other view starts at its
        // parent.
        var parent: ViewParent? = (view as? ViewParent) ?: view?.parent
        while (parent != null && parent !is ConsecutiveScrollerLayout) {
            parent = parent.parent
        }
        // Yields null when the chain reaches the top without a match.
        return parent as? ConsecutiveScrollerLayout
    }

    fun loadGoodsDetail(s: String?): GoodsDetailBean? {
        // A null key is replaced before the lookup, and the cached string is handed straight to
        // JsonTool for parsing.
        val data = CacheManager.INSTANCE
            .cache
            .getString(s ?: "")

        val bean = JsonTool.fromJson(
            data,
            GoodsDetailBean::class.java
        )

        return bean
    }

    // Downloads the image as a file and uses it as a nine-patch background when it carries a nine-patch chunk.
    fun loadBackgroundPic(view: View, s: String?) {

        // asFile delivers the downloaded source file instead of a decoded image, which keeps the
        // raw bytes that hold the chunk; Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so no resizing
        // happens, and the result is handled only through the listener.
        Glide.with(
            view
        )
            .asFile()
            .load(s)
            .dontTransform().dontAnimate()
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
            .listener(NinePatchLoadListener(view))
            .submit()
    }

    class NinePatchLoadListener(
        private val view: View
    ) :
        RequestListener<File> {

        override fun onLoadFailed(
            p0: GlideException?,
            p1: Any?,
            p2: Target<File>?,
            p3: Boolean
        ): Boolean {
            // Returning false leaves failure handling to Glide, and the view keeps its current
            // background.
            return false
        }

        override fun onResourceReady(
            file: File?,
            p1: Any?,
            p2: Target<File>?,
            dataSource: DataSource?,
            p4: Boolean
        ): Boolean {
            if (file != null) {
                val filePath =
                    file.path
                val bitmap =
                    BitmapFactory.decodeFile(filePath) ?: return false
                val ninePatchChunk =
                    bitmap.ninePatchChunk
                // Images without a valid nine-patch chunk leave the existing background unchanged.
                if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
                    val ninePatchDrawable =
                        NinePatchDrawable(
                            view.resources,
                            bitmap,
                            ninePatchChunk,
                            null,
                            null
                        )
                    view.background = ninePatchDrawable
                }
            }
            // Returning false lets Glide go on with its normal delivery after this listener.
            return false
        }

    }

    fun downloadImages(context: Context, list: List<String>?, position: Int) {
        // Each URL becomes one image entry (itemType 1) tracked with its own URL and the page's
        // shared goods alias, and a null list opens an empty preview.
        val images = list?.map {
            GuangPreviewEntry(
                url = it,
                itemType = 1,
                trackParams =
                    GuangPreviewTrack(
                        eventId = "download_img_from_picker",
                        pageType = "GoodsDetailPage",
                        params = mapOf(
                            "img_url" to it,
                            "goods_alias" to GoodsDetailTracker.INSTANCE.sharedParams?.get("alias").orEmpty()
                        )
                    )
            )
        }.orEmpty()

        // position indexes into the built list, so it has to match the order of the URLs passed
        // in.
        GuangPreviewActivity.start(
            context = context,
            list = ArrayList(images),
            position = position,
        )
    }

    fun downloadVideos(
        context: Context,
        list: List<String>?,
        position: Int = 0
    ) {
        // Same as for images, but with itemType 2 and video keys; position defaults to the first
        // video.
        val videos = list?.map {
            GuangPreviewEntry(
                url = it,
                itemType = 2,
                trackParams =
                    GuangPreviewTrack(
                        eventId = "download_video_from_picker",
                        pageType = "GoodsDetailPage",
                        params = mapOf(
                            "video_url" to it,
                            "goods_alias" to GoodsDetailTracker.INSTANCE.sharedParams?.get("alias").orEmpty()
                        )
                    )
            )
        }.orEmpty()

        GuangPreviewActivity.start(
            context = context,
            list = ArrayList(videos),
            position = position,
        )
    }

    fun showPoolItemDialog(view: View, info: PoolItemInfo, pageSource: String?) {
        (view.context as? FragmentActivity)?.also {
            // The dialog appears only when the context is a FragmentActivity and a
            // PoolItemDialogProvider is registered; the anchor is the View stored in the tag when
            // there is one, and missing ids are sent as 0L.
            Router.getComponent(PoolItemDialogProvider::class.java)
                ?.showDialog(
                    context = it,
                    anchor = (view.tag as? View) ?: view,
                    isSelectShop = info.isSelected,
                    mark = info.isMark,
                    alias = info.alias.orEmpty(),
                    supplierId = info.supplierId ?: 0L,
                    recommend = info.recommend,
                    goodsId = info.itemId ?: 0L,
                    fragmentManager = it.supportFragmentManager,
                    eventCallback =  { eventName, params ->
                        when (eventName) {
                            "self_shop" -> {
                                // Each recognised event updates the same PoolItemInfo the caller
                                // holds, so its state follows the dialog's actions, and unknown
                                // event names are ignored.
                                info.isSelected = true
                            }

                            "self_shop_drop" -> {
                                info.isSelected = false
                            }

                            "mark" -> {
                                info.isMark = true
                            }

                            "mark_cancel" -> {
                                info.isMark = false
                            }

                            "recommend" -> {
                                // params that are not a String set recommend to null.
                                info.recommend = params as? String
                            }
                        }
                    },
                    trackParams = info.trackParams,
                    pageSource = pageSource
                )
        }

        // This event is recorded on every call, even when no dialog could be shown.
        Tracker.track(
            eventName = "商详更多好货列表：标记 & 上架弹窗",
            params = mapOf(
                "alias" to info.alias.orEmpty(),
            )
        )
    }

    /** The "see more" footer of the detail page's promotion materials was tapped. */
    fun reportSeeMoreClick() {
        Tracker.trackClick(
            "promotion_see_more", "GoodsDetailPage",
            mapOf("goods_alias" to GoodsDetailTracker.INSTANCE.sharedParams?.get("alias").orEmpty())
        )
    }

    fun parseColor(s: String?): Int? {
        if (s == null) return null
        return try {
            // Color.parseColor throws IllegalArgumentException for unknown formats, which is
            // reported and turned into null.
            Color.parseColor(s)
        } catch (e: Exception) {
            Tracker.reportError(
                description = "toColor error color : $s",
                throwable = e
            )
            null
        }
    }

    fun vibrateShort() {
        val vibrator = AppContextHolder
            .getContext()
            .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            // Each call gives a 10 ms pulse, and devices without vibration hardware are skipped by
            // the check above.
            vibrator.vibrate(10)
        }
    }
}
