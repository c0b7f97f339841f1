/*
 * Base fragment for screens that bring their own toolbar. Once the view exists, it installs the
 * layout's R.id.toolbar as the host activity's action bar and shows a back arrow. Pressing the
 * arrow or the home menu item finishes the activity. Subclasses must supply title(context), while
 * the bar's own title text is blanked.
 */
package com.youzan.mobile.zanim.frontend.base

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.youzan.mobile.zanim.R

abstract class IMBaseTabFragment : IMBaseFragment() {
    private lateinit var toolBar: Toolbar

    abstract fun title(context: Context): String

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.finish()
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolBar = view.findViewById(R.id.toolbar)
        // Requires an AppCompatActivity host, because any other activity makes this cast throw.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolBar)
        // Without this, onOptionsItemSelected is not called for the home item.
        setHasOptionsMenu(true)
        activity.supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            // Clears the title so the activity label is not shown in the bar.
            it.title = ""
        }
        toolBar.setNavigationIcon(R.drawable.zanim_toolbar_back)
        toolBar.setNavigationOnClickListener { activity.finish() }
    }
}
