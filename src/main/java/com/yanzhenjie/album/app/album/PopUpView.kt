/*
 * Shows a list of album folders in a RecyclerView inside an animated overlay and reports which
 * folder the user picks. showAlbumFolders sizes the list to its rows, up to a given cap, and wires
 * a FolderAdapter whose clicks move the checked flag from one folder to another. show and hide
 * play the two loaded animations and keep a visible flag that stops repeated calls and is passed
 * to OnVisibilityChangeListener. Picking a row or tapping the divider view hides the overlay.
 */
package com.yanzhenjie.album.app.album

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yanzhenjie.album.AlbumFolder
import com.yanzhenjie.album.databinding.AlbumDialogPopupBinding
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import unnamed.AnimationResIds
import unnamed.LayoutResIds
import com.yanzhenjie.album.impl.OnItemClickListener
import unnamed.DensityUtils

class PopUpView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

  /**
   * Two-argument form used when the view is inflated from XML; it passes a default style attribute
   * of 0.
   */
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  private val showAnimation: Animation =
    AnimationUtils.loadAnimation(context, AnimationResIds.showAnim)
  private val hideAnimation: Animation =
    AnimationUtils.loadAnimation(context, AnimationResIds.hideAnim)
  /**
   * Holds the intended state, not the on-screen one: hide sets it to false before its animation
   * has finished.
   */
  private var visible = false
  private val binding: AlbumDialogPopupBinding
  var visibilityChangeListener: OnVisibilityChangeListener? = null
  /**
   * Starts at 0, so the first folder is treated as checked, and it is not reset by later
   * showAlbumFolders calls.
   */
  private var selectedIndex = 0

  init {
    val popUpLayout = LayoutInflater.from(context).inflate(LayoutResIds.popUpView, this, true)
    binding = AlbumDialogPopupBinding.bind(popUpLayout)
    binding.dividerView.setOnClickListener(this)
  }

  fun showAlbumFolders(
    albumFolders: List<AlbumFolder>,
    listener: OnItemClickListener?,
    recyclerViewMaxHeight: Int
  ) {
    val dp54 = DensityUtils.dp2px(54f)
    val childHeight = albumFolders.size * dp54
    val layoutParams = binding.recyclerView.layoutParams as LayoutParams
    // Height is the smaller of the rows' total and the cap: if dp2px(54f) returns 162, four
    // folders give 648, and a cap of 600 sets 600, so the list scrolls.
    if (childHeight < recyclerViewMaxHeight) {
      layoutParams.height = childHeight
    } else {
      layoutParams.height = recyclerViewMaxHeight
    }
    binding.recyclerView.layoutParams = layoutParams
    binding.recyclerView.layoutManager =
      LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    val adapter = FolderAdapter(context, albumFolders, null)
    adapter.setItemClickListener { v, position ->
      if (selectedIndex != position) {
        albumFolders[selectedIndex].isChecked = false
        adapter.notifyItemChanged(selectedIndex)
        selectedIndex = position
        albumFolders[selectedIndex].isChecked = true
        adapter.notifyItemChanged(selectedIndex)
        listener?.onItemClick(v, position)
      }
      hide()
    }
    binding.recyclerView.adapter = adapter
  }

  fun hide() {
    if (!visible) return
    visible = false
    visibilityChangeListener?.onVisibilityChanged(false)
    hideAnimation.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation) {
      }

      override fun onAnimationEnd(animation: Animation) {
        // GONE is applied only when the hide animation ends, so the view stays on screen while it
        // plays.
        visibility = View.GONE
      }

      override fun onAnimationRepeat(animation: Animation) {
      }
    })
    startAnimation(hideAnimation)
  }

  fun show() {
    if (visible) return
    visible = true
    visibility = View.VISIBLE
    visibilityChangeListener?.onVisibilityChanged(true)
    startAnimation(showAnimation)
  }

  fun isShowing() = visible

  @AutoTrackInstrumented
  override fun onClick(v: View?) {
    AutoTrackHelper.trackViewOnClick(v)
    hide()
  }

  interface OnVisibilityChangeListener {

    fun onVisibilityChanged(visible: Boolean)
  }
}
