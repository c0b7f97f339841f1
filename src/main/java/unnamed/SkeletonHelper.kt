/*
 * attach only records the target; the first switchState wraps it. Each switch then shows the
 * chosen state's view, built on first use, and hides the other kept views; inside a wrapper it
 * also hides the content. The attach and switch aliases do the same thing, and nothing here
 * unwraps the target again.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Switches a target view between its content and the state views a [ViewCreator] makes: 1 shows
 * the content, 2 the fail view, 3 loading, 4 empty, 5 the skeleton. On the first switch the target
 * is wrapped in a FrameLayout that takes its place and layout params in the parent; each state's
 * view is made once and kept. A state the creator (and the default creator set on
 * [SkeletonFactory]) has no view for shows the content.
 */
class SkeletonHelper(private val creator: ViewCreator?) {
    private var target: View? = null
    private var container: FrameLayout? = null
    private val stateViews = HashMap<Int, View>()

    /** The state shown last; 1 (content) before any switch. */
    var currentState = STATE_CONTENT
        private set

    fun attach(view: View): SkeletonHelper = apply { target = view }

    fun attachTo(view: View): SkeletonHelper = attach(view)

    fun attachLoading(view: View): SkeletonHelper = attach(view)

    fun bind(view: View): SkeletonHelper = attach(view)

    fun bindTo(view: View): SkeletonHelper = attach(view)

    fun wrap(view: View): SkeletonHelper = attach(view)

    fun setRefreshLayout(view: View): SkeletonHelper = attach(view)

    fun switchState(state: Int) {
        // A call before attach returns quietly and leaves currentState as it was.
        val content = target ?: return
        // If the target has no parent and is not a FrameLayout, wrapping fails and the call
        // returns; the next call tries again.
        val frame = container ?: wrapTarget(content) ?: return
        currentState = state
        val stateView = if (state == STATE_CONTENT) null else stateView(frame, state)
        // Views kept for other states go GONE. For a state with no view, such as 4 when both
        // creators return null for it, every kept view is hidden and the content shows.
        for ((key, view) in stateViews) {
            view.visibility = if (key == state) View.VISIBLE else View.GONE
        }
        // Inside a wrapper the content goes INVISIBLE rather than GONE, so it keeps its size and a
        // wrap_content wrapper does not collapse. When the target is the frame itself,
        // bringToFront draws the state view over the frame's own children instead.
        if (frame !== content) content.visibility = if (stateView == null) View.VISIBLE else View.INVISIBLE
        else stateView?.bringToFront()
    }

    fun showState(state: Int) = switchState(state)

    fun setState(state: Int) = switchState(state)

    fun onResult(state: Int) = switchState(state)

    private fun stateView(frame: FrameLayout, state: Int): View? {
        stateViews[state]?.let { return it }
        val view = creator?.createView(frame.context, state)
            ?: SkeletonFactory.viewCreator?.createView(frame.context, state)
            ?: return null
        (view.parent as? ViewGroup)?.removeView(view)
        // The view was just removed from any earlier parent because addView throws for a view that
        // has one. Added last, it sits above the content.
        frame.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
        stateViews[state] = view
        return view
    }

    /**
     * Puts a FrameLayout in the target's place. A target without a parent that is itself a
     * FrameLayout takes the state views as children on top of its content.
     */
    private fun wrapTarget(content: View): FrameLayout? {
        val parent = content.parent as? ViewGroup
        val frame: FrameLayout
        if (parent == null) {
            frame = content as? FrameLayout ?: return null
        } else {
            frame = FrameLayout(content.context)
            // Index and params are read before removal so the wrapper takes the target's exact
            // slot and layout rules. The content must leave the parent before the frame adopts it,
            // since a view has only one parent.
            val index = parent.indexOfChild(content)
            val params = content.layoutParams
            parent.removeViewAt(index)
            frame.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
            // Without params, the parent's default layout params apply to the wrapper.
            if (params != null) parent.addView(frame, index, params) else parent.addView(frame, index)
        }
        container = frame
        return frame
    }

    companion object {
        const val STATE_CONTENT = 1
        const val STATE_FAIL = 2
        const val STATE_LOADING = 3
        const val STATE_EMPTY = 4
        const val STATE_SKELETON = 5
    }
}
