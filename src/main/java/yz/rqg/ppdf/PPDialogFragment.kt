/*
 * Shows a content fragment inside a borderless, undimmed dialog placed beside an attach point,
 * with an arrow indicator pointing at that point. onCreate builds the content fragment from the
 * class name in the arguments and puts it into the content frame. onViewCreated tints the frame
 * and the arrow with the background color and registers a one-shot layout listener. After the
 * first layout, layoutDialog moves the window and the arrow using arrowHeight and edgeMargin,
 * which onActivityCreated reads before then.
 */
package yz.rqg.ppdf

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.zendador.max.R

class PPDialogFragment :DialogFragment(), ViewTreeObserver.OnGlobalLayoutListener {
    private var backgroundColor = 0
    private var arrowHeight = 0
    private var edgeMargin =0
    private var contentFragment :Fragment? = null
    /**
     * Called from onCreate with the content fragment, so it must be assigned before onCreate runs.
     */
    var contentCallback:((fragment: Fragment)->Unit)?=null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arrowHeight = context!!.resources.getDimensionPixelSize(R.dimen.ppdf_height)
        edgeMargin = context!!.resources.getDimensionPixelSize(R.dimen.ppdf_margin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        val className = arguments?.getString("PP_CONTENT_CLAZZ")
        try {
            // An existing instance is reused; a null or unknown class name throws here and reaches
            // the catch below.
            if (contentFragment == null) {
                val clazz = javaClass.classLoader!!.loadClass(className)
                contentFragment = clazz.newInstance() as Fragment
                contentFragment?.arguments = arguments?.getBundle("PP_CONTENT_ARGS")
            }
            // A missing key yields 0, which is a fully transparent color.
            backgroundColor = arguments!!.getInt("PP_BACKGROUND_COLOR")
            childFragmentManager.beginTransaction().replace(R.id.fl_content,contentFragment!!).commit()
            contentCallback?.invoke(contentFragment!!)
        }catch (e:Exception){
            // Any failure, such as missing arguments, a bad class or a non-Fragment class, closes
            // the dialog without a state check.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window!!
        val layoutParams = window.attributes
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.dimAmount = 0.0F
        // With left and top gravity, the x and y set in layoutDialog are offsets from the top-left
        // corner.
        layoutParams.gravity = Gravity.LEFT or Gravity.TOP
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ppdf_layout_fragment_container, container, false)
    }

    /**
     * Walks from the view up through every View ancestor, setting each width to WRAP_CONTENT, then
     * asks for a new layout; a null view returns at once.
     */
    fun resetWidthToWrapContent(view: View?) {
        var v: View? = view ?: return
        while (v != null){
            v.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            v = v.parent as? View
        }
        view?.requestLayout()
    }

    override fun onStart() {
        super.onStart()
        view?.let {
            resetWidthToWrapContent(it)
        }
    }

    override fun onGlobalLayout() {
        // The listener is removed after the first call, so later layout changes do not move the
        // dialog again.
        layoutDialog()
        requireView().findViewById<FrameLayout>(R.id.fl_content).viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    fun layoutDialog(){
        val attachPointX = arguments?.getInt("PP_ATTACH_X")?:0
        val attachPointY = arguments?.getInt("PP_ATTACH_Y")?:0
        val container = requireView().findViewById<FrameLayout>(R.id.container)
        val indicator = requireView().findViewById<View>(R.id.indicator_container)

        // Centers the container on the attach X and clamps it to the screen: with width 300 on a
        // 1080 px screen, X 500 gives 350, X 1000 gives 780 and X 100 gives 0.
        var dialogLeft = attachPointX - container.width / 2
        // For example, attach Y 800, status bar 60 and arrow 20 give 730.
        val dialogTop = attachPointY - statusBarHeight - arrowHeight / 2
        if (dialogLeft >= 0) {
            dialogLeft = if (dialogLeft+container.width>Resources.getSystem().displayMetrics.widthPixels){//右侧越界
                Resources.getSystem().displayMetrics.widthPixels-container.width//右侧对齐
            } else dialogLeft
        } else {//左侧越界，左侧对齐
            dialogLeft = 0
        }

        val dialogWindow = dialog!!.window
        val layoutParams = dialogWindow!!.attributes
        layoutParams.x = dialogLeft
        layoutParams.y = dialogTop
        dialogWindow.attributes = layoutParams

        // Centers the arrow on the attach point, kept edgeMargin inside the container: with left
        // 780, arrow 40 and margin 16, X 1000 gives 200, while X 1070 gives 270, which is clamped
        // to 244.
        var leftMargin = attachPointX - (dialogLeft + indicator.width / 2)
        if (leftMargin<edgeMargin){//左侧越界
            leftMargin = edgeMargin//缩进
        }else if (leftMargin+indicator.width>container.width - edgeMargin){//右侧越界
            leftMargin = container.width - edgeMargin - indicator.width//收缩
        }

        (indicator.layoutParams as FrameLayout.LayoutParams).leftMargin = leftMargin
    }

    /**
     * Taken as the top of the visible display frame of the dialog's decor view.
     */
    val statusBarHeight:Int
    get(){
        val rect = Rect()
        dialog!!.window!!.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.top
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = requireView().findViewById<FrameLayout>(R.id.fl_content)
        // Added on the same frame whose observer onGlobalLayout removes it from.
        container.viewTreeObserver.addOnGlobalLayoutListener(this)
        (container.background as? GradientDrawable)?.setColor(backgroundColor)
        // The arrow color sits in layer id_1 as a RotateDrawable wrapping a GradientDrawable; the
        // safe casts skip tinting if the drawable has any other shape.
        val background = requireView().findViewById<View>(R.id.indicator_container).background
        ((background as? LayerDrawable)?.findDrawableByLayerId(R.id.id_1) as? RotateDrawable)?.drawable
            ?.let { (it as? GradientDrawable)?.setColor(backgroundColor) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
