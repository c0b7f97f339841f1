/*
 * Hosts a fragment inside a dialog-like frame, with the fragment class named in the launching
 * intent. POPUP_TYPE picks the big or small wrapper layout and, for the gray types, a gray frame
 * background. The fragment is created by reflection, given the intent's bundle as arguments and
 * placed into the fragment container. Any exception on the way shows its message as a toast and
 * finishes the activity, and the enter animations are set in either case.
 */
package com.youzan.wantui.widget.mockDialog

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.youzan.wantui.widget.MockDialogLayout

import unnamed.AnimRes2
import unnamed.DrawableRes2
import unnamed.ResourceIds4
import unnamed.LayoutRes4
import unnamed.ToastUtils2

class MockDialogWrapperActivity : FragmentActivity() {

    companion object {
        const val POPUP_TYPE = "POPUP_TYPE"
        const val DIALOG_TYPE_BIG = 1
        const val DIALOG_TYPE_SMALL = 2
        const val DIALOG_TYPE_BIG_GRAY = 3
        const val DIALOG_TYPE_SMALL_GRAY = 4
        const val FRAGMENT_CLASS_NAME = "FRAGMENT_CLASS_NAME"
        const val FRAGMENT_BUNDLE = "FRAGMENT_BUNDLE"
        const val TITLE = "title"
    }

    /**
     * Big and big-gray share one layout; every other value, including unknown ones, gets the small
     * layout.
     */
    fun getLayoutRes(popupType: Int): Int {
        return when (popupType) {
            DIALOG_TYPE_BIG, DIALOG_TYPE_BIG_GRAY -> LayoutRes4.mockDialogWrapperBig
            else -> LayoutRes4.mockDialogWrapperSmall
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra the big type is assumed.
        val popupType = intent.getIntExtra(POPUP_TYPE, DIALOG_TYPE_BIG)
        // Set before the try, so the views used by startEnterAnima exist even when the fragment
        // fails.
        setContentView(getLayoutRes(popupType))

        try {
            val fragmentClassName = intent.getStringExtra(FRAGMENT_CLASS_NAME)
            // The class needs an accessible no-argument constructor and must be a Fragment;
            // otherwise the exception leads to the catch below.
            val cls = classLoader.loadClass(fragmentClassName)
            val fragment = cls.newInstance() as Fragment
            fragment.arguments = intent.getBundleExtra(FRAGMENT_BUNDLE).apply {
                val title = intent.getStringExtra(TITLE)
            }

            when (popupType) {
                DIALOG_TYPE_BIG_GRAY, DIALOG_TYPE_SMALL_GRAY -> findViewById<FrameLayout>(
                    ResourceIds4.contentFrame
                ).setBackgroundResource(DrawableRes2.grayWrapperBackground)
                else -> {
                }

            }
            supportFragmentManager.beginTransaction()
                .replace(
                    ResourceIds4.fragmentContainer,
                    fragment
                )
                .setPrimaryNavigationFragment(fragment)
                .commit()
        } catch (ex: Exception) {
            // A null message shows no toast, but the activity still finishes.
            ex.message?.also {
                ToastUtils2.showToast(this@MockDialogWrapperActivity, it)
            }
            finish()

        }
        // Still runs after finish(), because finishing does not end onCreate early.
        startEnterAnima()
    }

    fun startEnterAnima() {
        val animSlideUp = AnimationUtils.loadAnimation(this, AnimRes2.dialogEnter)
        findViewById<MockDialogLayout>(ResourceIds4.mockDialogLayout).animation = animSlideUp
        val animFadein = AnimationUtils.loadAnimation(this, AnimRes2.overlayEnter)
        findViewById<FrameLayout>(ResourceIds4.overlayFrame).animation = animFadein
    }
}
