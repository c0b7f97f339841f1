/*
 * Shows a quick-reply guide screen that fades in when opened and fades out on finish. Both buttons
 * log the click and call AutoSearchSettings.disableShowGuide first. Close then finishes the
 * screen, while to_open starts AutoSearchSettingsActivity and leaves the guide on the back stack.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R

class QuickReplyGuideActivity : AppCompatActivity() {
    /**
     * Overriding finish gives the fade-out to every exit that goes through finish, not just the
     * close button.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.zanim_activity_fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.zanim_activity_fade_in, 0)
        setContentView(R.layout.zanim_activity_quickreply_guide)
        findViewById<View>(R.id.close).setOnClickListener(object : View.OnClickListener {
            @AutoTrackInstrumented
            override fun onClick(v: View?) {
                AutoTrackHelper.trackViewOnClick(v)
                AutoSearchSettings.disableShowGuide(this@QuickReplyGuideActivity)
                this@QuickReplyGuideActivity.finish()
            }
        })
        findViewById<Button>(R.id.to_open).setOnClickListener(object : View.OnClickListener {
            @AutoTrackInstrumented
            override fun onClick(v: View?) {
                AutoTrackHelper.trackViewOnClick(v)
                AutoSearchSettings.disableShowGuide(this@QuickReplyGuideActivity)
                val intent = Intent(this@QuickReplyGuideActivity, AutoSearchSettingsActivity::class.java)
                startActivity(intent)
            }
        })
    }
}
