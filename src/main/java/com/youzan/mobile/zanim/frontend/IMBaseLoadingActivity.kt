/*
 * Base activity that hides the soft keyboard when a press lands outside the focused text field,
 * and supplies Rx transformers that show a centered progress view while requests run. Progress is
 * reference counted: each subscription through applyProgressBar calls showProgressBar once, and
 * its error or completion calls hideProgressBar once. The view appears with the first running task
 * and is removed after the last one ends.
 */
package com.youzan.mobile.zanim.frontend

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatEditText

import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.remote.rx2.transformer.ErrorCheckerTransformer
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.remote.rx2.transformer.SchedulerTransformer
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity

import retrofit2.Response

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.ObservableSource

/**
 * Description: IM 页面父类，统一处理网络异常问题
 */

open class IMBaseLoadingActivity : IMBaseActivity() {

    /**
     * Number of tasks currently showing progress; the progress view sits on the decor view exactly
     * while this is above 0.
     */
    private var progressCount: Int = 0

    private var progressView: View? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val focusView = currentFocus
                if (focusView is EditText || focusView is AppCompatEditText) {
                    // Location is in window coordinates, as are the event's x and y here; a field
                    // at (10, 100) sized 200x50 counts as touched only for 10 < x < 210 and 100 <
                    // y < 150, edges excluded.
                    val location = intArrayOf(0, 0)
                    focusView.getLocationInWindow(location)
                    val left = location[0]
                    val top = location[1]
                    val right = left + focusView.width
                    val bottom = top + focusView.height
                    // 判断焦点位置坐标是否在EditText所在视图位置坐标范围内
                    if (ev.x > left && ev.x < right && ev.y > top && ev.y < bottom) {
                        onTouchEditText(focusView, true)
                    } else {
                        onTouchEditText(focusView, false)
                    }
                }
            }
        }
        // The event is always passed on, so the touched view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev)
    }

    private fun onTouchEditText(view: View, touchEditText: Boolean) {
        if (!touchEditText) {
            // 获取InputMethodManager，隐藏软键盘
            val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Apply progressBar and check if an errorMessage is included in http response.
     */
    fun <T : BaseResponse> applyLoading() = object : RemoteTransformer<T>(this) {
        override fun apply(upstream: Observable<Response<T>>): ObservableSource<T> {
            // Applies SchedulerTransformer, then ErrorCheckerTransformer bound to this activity,
            // then applyProgressBar; the progress hooks sit outermost, so they run on subscription
            // and also see errors raised by the checker.
            return upstream
                .compose(SchedulerTransformer())
                .compose(ErrorCheckerTransformer(this@IMBaseLoadingActivity))
                .compose(applyProgressBar<T>())
        }
    }

    /**
     * For display the default progressDialog.
     */
    fun <T> applyProgressBar(): ObservableTransformer<T, T> = ObservableTransformer { f ->
        f.doOnSubscribe {
            // A new task just be subscribed by Rx.
            showProgressBar()
        }
            .doOnError { hideProgressBar() }
            .doOnComplete { hideProgressBar() }
    }

    /**
     * A new task execute and request progressBar.
     */
    fun showProgressBar() {
        progressCount ++
        if (progressCount == 1) {
            // Inflated with no parent and given centered WRAP_CONTENT params at addView, so it
            // floats over the content; a new view is inflated each time the count rises from 0 to
            // 1.
            progressView = LayoutInflater.from(this).inflate(R.layout.zanim_progressbar_layout,null)
            val decorView = window.decorView as ViewGroup
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT)
            lp.gravity = Gravity.CENTER
            decorView.addView(progressView, lp)
        }
    }

    /**
     * A task have done and hide progressBar.
     */
    fun hideProgressBar() {
        // The guard keeps extra hide calls from driving the count negative.
        if (progressCount > 0) {
            progressCount --
            if (progressCount == 0) {
                val decorView = window.decorView as ViewGroup
                decorView.removeView(progressView)
            }
        }

    }
}
