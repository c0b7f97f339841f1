/*
 * Base fragment that records a page-view analytics event, tagged with the subclass's simple class
 * name, each time it resumes.
 */
package com.youzan.mobile.zanim.frontend.base

import androidx.fragment.app.Fragment
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.imAnalysisTrack

open class IMBaseFragment : Fragment() {
    override fun onResume() {
        super.onResume()
        imAnalysisTrack(this, Analysis.ZIM_PV_PAGE, mapOf("controllerName" to this.javaClass.simpleName))
    }
}
