/*
 * Builds a sticker page for an emotion pad by fetching a sticker list from a remote API and
 * turning each sticker into a type 4 Emotion, followed by one type 5 add-button Emotion. Fetching
 * starts in the constructor and runs again on refreshSticker. Each successful result replaces the
 * pad's emotions through updateEmotions. rawStickerList keeps the fetched Sticker objects so a
 * click can be mapped back by id. StickerEmotionPadAdapter draws the pages, and its item ids tell
 * onItemClick whether the add button, an error item or a sticker was tapped.
 */
package com.dornevik.kdt.sticker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import androidx.annotation.Keep
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zaninput.Emotion
import com.youzan.mobile.zaninput.EmotionGroup
import com.youzan.mobile.zaninput.EmotionPadAdapter
import unnamed.EmoticonApi
import unnamed.Sticker

@Keep
@SuppressLint("CheckResult")
class StickerEmotionGroup(val context: Context) : EmotionGroup(ArrayList(), 10, false), AdapterView.OnItemClickListener {

    private var stickerClickListener: StickerClickListener? = null
    /**
     * Holds the fetched stickers so onItemClick can find the Sticker whose id matches the tapped
     * item's id.
     */
    private val rawStickerList = mutableListOf<Sticker>()
    /**
     * Set when the last successful fetch returned no stickers; getView then shows the empty layout
     * instead of the grid.
     */
    private var listEmpty = false

    init {
        fetchData()
    }

    private fun fetchData() {
        CarmenServiceFactory.createOauthEntry(EmoticonApi::class.java)
                .getEmoticonList()
                .compose(RemoteTransformer(context))
                .doOnNext { stickerCarmenListResponse ->
                    listEmpty = stickerCarmenListResponse.response != null && stickerCarmenListResponse.response.isEmpty()
                }
                .map {
                    // The list is cleared before adding, so repeated fetches through
                    // refreshSticker replace the stickers instead of duplicating them.
                    rawStickerList.clear()
                    rawStickerList.addAll(it.response)
                    it.response.map { stickerInfo ->
                        kotlin.run {
                            // Type 4 marks a sticker item; StickerEmotionPadAdapter loads its
                            // picUrl with Glide.
                            val item = Emotion(stickerInfo, 4)
                            item
                        }
                    }
                }
                .subscribe({ stickerList ->
                    listEmpty = stickerList.isEmpty()
                    val list = mutableListOf<Emotion>()
                    list.addAll(stickerList)
                    // On each successful fetch the add button is appended after the stickers as a
                    // type 5 item holding a drawable id, so its item id resolves to addBtnIndex.
                    list.add(Emotion(R.drawable.vds_sticker_add_sticker, 5))
                    updateEmotions(list)
                }, {
                    // On error the current emotions are left unchanged and the exception is only
                    // printed.
                    it.printStackTrace()
                })
    }

    override fun itemClickListener(): AdapterView.OnItemClickListener {
        return this
    }

    override fun generatePadAdapter(page: Int): EmotionPadAdapter {
        return StickerEmotionPadAdapter(getItems(page), getEmotionCountPerpage())
    }

    override fun columnNums(): Int {
        return 5
    }

    override fun verticalSpacingDP(): Int {
        return 12
    }


    override fun getView(data: EmotionGroup, parent: ViewGroup, inflater: LayoutInflater,
                         listener: AdapterView.OnItemClickListener, page: Int): View? {
        // The empty layout has no grid, so its own add button is wired to the pad's item listener.
        if (listEmpty) {
            val view = inflater.inflate(R.layout.vds_sticker_group_item_empty, parent, false)
            view.findViewById<ImageView>(R.id.add_btn)
                    .setOnClickListener(AddButtonClickListener(listener))
            return view
        } else {
            return super.getView(data, parent, inflater, listener, page)
        }
    }

    @AutoTrackInstrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        AutoTrackHelper.trackListView(parent, view, position)
        // Ids come from StickerEmotionPadAdapter.getItemId. The add item yields addBtnIndex, a
        // value that is neither an Int nor a Sticker yields errIndex, and a sticker yields its own
        // id.
        if (id == StickerEmotionPadAdapter.addBtnIndex) {
            stickerClickListener?.clickAddBtn()
        } else if (id == StickerEmotionPadAdapter.errIndex) {
            // error items are not clickable
        } else {
            // Nothing happens if no listener is set or if no fetched sticker has this id.
            stickerClickListener?.let { listener ->
                rawStickerList.firstOrNull { it.id == id }?.let { listener.clickSticker(it) }
            }
        }
    }

    internal class AddButtonClickListener(private val listener: AdapterView.OnItemClickListener?) : View.OnClickListener {

        @AutoTrackInstrumented
        override fun onClick(v: View?) {
            AutoTrackHelper.trackViewOnClick(v)
            // Forwards the tap as an item click carrying the add-button id, so the empty layout's
            // button reaches clickAddBtn through onItemClick; parent and view are null on this
            // path.
            listener?.onItemClick(null, null, 0, StickerEmotionPadAdapter.addBtnIndex)
        }
    }

    /**
     * Fetches again and, on success, replaces the pad's emotions.
     */
    fun refreshSticker() {
        fetchData()
    }

    fun setOnStickerClickListener(listener: StickerClickListener?) {
        this.stickerClickListener = listener
    }
}
