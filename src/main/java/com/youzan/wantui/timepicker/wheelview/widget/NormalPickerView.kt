/*
 * Lays out one wheel per inner list of dataList side by side, and reports a pick as that wheel's
 * column index plus its string. Assigning dataList alone changes nothing on screen;
 * refreshWheelViews must be called to rebuild wheelViewList and the container, and onItemSelected
 * finds the column by searching that list.
 */
package com.youzan.wantui.timepicker.wheelview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.youzan.wantui.timepicker.wheelview.base.WheelView
import com.youzan.wantui.timepicker.wheelview.widget.view.NormalWheelView
import unnamed.LayoutRes4
import unnamed.ResourceIds4

class NormalPickerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), WheelView.OnItemSelectedListener<String>, WheelView.OnWheelChangedListener {

  // 数据列表
  var dataList: List<List<String>> = mutableListOf()

  /**
   * Kept in the same order as the container's children, so a position here is the column index
   * given to listener.
   */
  var wheelViewList = mutableListOf<NormalWheelView>()

  var listener: OnItemSelectedListener? = null

  private var viewCache: HashMap<Int, View>? = null

  init {
    LayoutInflater.from(context).inflate(LayoutRes4.view_normal_picker, this)

    val llContainer = findCachedView(ResourceIds4.ll_container) as LinearLayout

    // Drops any children the layout declared, so no wheels show until refreshWheelViews runs.
    llContainer.removeAllViews()
  }


  override fun onScrolled(i: Int, i1: Int) {

  }

  override fun onScrollStarted(i: Int) {

  }

  override fun onItemSelected(view: WheelView<String>, s: String, i: Int) {
    // A wheel not in this list, or a null listener, produces no callback.
    for (index in 0..wheelViewList.size -1) {
      if (view == wheelViewList[index]) {
          listener?.onItemSelected(index, s)
      }
    }
  }

  override fun onScrollIdle(i: Int) {
    
  }

  override fun onScrollFinished(i: Int) {

  }

  fun refreshWheelViews() {
      wheelViewList.clear()

      val llContainer = findCachedView(ResourceIds4.ll_container) as LinearLayout
      llContainer.removeAllViews()

      for (index in 0..dataList.size - 1) {
          val wheelView = NormalWheelView(context)
          wheelView.setItems(dataList[index])
          wheelView.setOnItemSelectedListener(this)
          wheelViewList.add(wheelView)

          // Width 0 with weight 1 gives every wheel an equal weighted share. An empty dataList
          // makes the range 0..-1 empty and leaves no wheels.
          llContainer.addView(wheelView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
      }
  }

  // 缓存 findViewById 的结果
  fun findCachedView(viewId: Int): View? {
      val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
      // The map is made on first use and only found views are stored, so a missing id is searched
      // again on every call.
      return cache[viewId] ?: findViewById<View>(viewId)?.also { cache[viewId] = it }
  }

  interface OnItemSelectedListener {
      fun onItemSelected(index: Int, value: String)
  }
}
