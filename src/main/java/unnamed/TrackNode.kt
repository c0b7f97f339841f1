/*
 * Gives implementers default TrackParamsProvider behaviour: every member hands itself and its
 * arguments to TrackParamsHelper, which walks the view tree and collects the parameters. An
 * implementer changes only what it adds, usually fillTrackParams.
 */
package unnamed

import android.view.View
import unnamed.TrackParamsProvider.TrackParamsHelper

/**
 * A page or view that adds its own tracking parameters to those of the nearest tracking node
 * above it (a TrackParamsProvider whose members all have defaults). Kotlin pages override only
 * what they add; Java pages forward to DefaultImpls.
 */
interface TrackNode : TrackParamsProvider {

    /**
     * Implementers override this to put their own entries into baseParams; the default leaves all
     * of it to the helper.
     */
    override fun fillTrackParams(baseParams: ParamMap): ParamMap = TrackParamsHelper.fillTrackParams(this, baseParams)

    // The walk up ends at the page's content view (where a page's node is bound) or off the view tree.
    override fun getNodeParent(child: View?): TrackNode? =
        if (child == null || child.id == android.R.id.content) null else TrackParamsHelper.findNodeParent(this, child) as? TrackNode

    /**
     * Stops at the same content view as getNodeParent, so the view walk and the node walk end
     * together; a null child also gives null.
     */
    override fun getNodeParentView(child: View?): View? =
        if (child == null || child.id == android.R.id.content) null else TrackParamsHelper.findNodeParentView(this, child)

    override fun parseAsString(value: Any?, str: String?): String? = TrackParamsHelper.parseAsString(this, value, str)

    /**
     * Collection starts from childView and goes through the helper with this node.
     */
    override fun returnTrackParams(childView: View?): ParamMap = TrackParamsHelper.collectTrackParams(this, childView)

    /**
     * Gives the same parameters as a HashMap of values; the String variant below gives them as
     * strings, again through the helper.
     */
    fun returnTrackParamsMap(view: View?): HashMap<String, Any> = TrackParamsHelper.getTrackParamsMap(this, view)

    fun returnTrackParamsMapString(view: View?): HashMap<String, String> = TrackParamsHelper.getTrackParamsStringMap(this, view)
}
