/*
 * Shows the user's saved emoticons from a remote API in a four-column grid. From there the user
 * can add picked images, delete selected ones, or move selected ones to the front. Every list load
 * goes through fetchDataObservable and dataObservable, which rebuild allMediaList and reset the
 * adapter; each successful add, delete or sort reloads the list this way. Adding starts in
 * onActivityResult: each picked file is uploaded, the returned strings are zipped into one list
 * for addEmoticon, and the list is then reloaded. The adapter reports picks through
 * OnPickChangedListener into selectList, which drives the bottom bar, and emotionChanged decides
 * whether leaving reports RESULT_OK.
 */
package com.youzan.mobile.zanim.picker.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.activity.IMBaseActivity
import com.youzan.mobile.zanim.frontend.conversation.remote.EmoticonAPI
import com.youzan.mobile.zanim.frontend.conversation.remote.response.EmoticonResponse
import com.youzan.mobile.zanim.picker.PictureMedia
import com.youzan.mobile.zanim.picker.adapter.AddEmaticonAdapter
import com.youzan.mobile.zanim.picker.core.MediaEntity
import com.youzan.mobile.zanim.picker.util.ScreenUtil
import com.youzan.mobile.zanim.picker.widget.GridSpacingItemDecoration
import com.youzan.mobile.zanim.util.AppUpdateUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File


/**
 * Suppresses the lint warning for the subscribe calls below, whose returned Disposable is not
 * kept.
 */
@SuppressLint("CheckResult")
class AddEmoticonActivity: IMBaseActivity(), View.OnClickListener {

    /**
     * Created in setupData, so anything touching it before onCreate runs would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickAdapter: AddEmaticonAdapter
    // views of zanim_activity_add_emoticon
    private val pickTvOk by lazy { findViewById<TextView>(R.id.pickTvOk) }
    /**
     * Acts as a move-to-front button: its click sends a sort order with the selected items first.
     */
    private val pickTvPreview by lazy { findViewById<TextView>(R.id.pickTvPreview) }
    /**
     * Toggles edit mode; its text, "整理" or "完成", is the only record of the mode and is compared in
     * onClick.
     */
    private val pickTvCancel by lazy { findViewById<TextView>(R.id.pickTvCancel) }
    private val pickRecyclerView by lazy { findViewById<RecyclerView>(R.id.pickRecyclerView) }
    private val rl_bottom by lazy { findViewById<RelativeLayout>(R.id.rl_bottom) }
    private lateinit var toolbar: Toolbar
    /**
     * Built in code and added to the window decor view, so it floats centered over the whole
     * layout.
     */
    private lateinit var loading: ProgressBar
    private val emotionAPI = CarmenServiceFactory.createOauthEntry(EmoticonAPI::class.java)
    /**
     * Set after a successful add, delete or sort; read on back or home to return RESULT_OK.
     */
    private var emotionChanged = false

    /**
     * Full list from the server, rebuilt on every load; its size caps additions at 79 in
     * onActivityResult.
     */
    private var allMediaList: MutableList<MediaEntity> = mutableListOf()
    /**
     * Mirrors the adapter's pick list and is replaced on each non-empty change callback.
     */
    private var selectList: MutableList<MediaEntity> = mutableListOf()

    companion object {
        // onActivityResult handles only results carrying this code; it can be read from outside
        // but set only here.
        var REQUEST_CODE = 0x111
            private set
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.zanim_activity_add_emoticon)

        // The spinner starts hidden; dismissLoading posts to the main looper, so the hide runs
        // after onCreate returns.
        loading = ProgressBar(this)
        (window.decorView as ViewGroup).addView(loading, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })
        dismissLoading()

        rl_bottom.visibility = View.GONE
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupData()
    }

    /**
     * Home-up sets RESULT_OK only when something changed, then finishes, and still passes the item
     * on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            if (emotionChanged) {
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupData() {
        // Four columns with 2dp spacing, matching the span count of 4 given to the
        // GridLayoutManager.
        val gridDecoration = GridSpacingItemDecoration(4, ScreenUtil.dip2px(this, 2f), false)
        pickRecyclerView.setHasFixedSize(true)
        pickRecyclerView.addItemDecoration(gridDecoration)
        pickRecyclerView.layoutManager = GridLayoutManager(this, 4)
        (pickRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        pickAdapter = AddEmaticonAdapter(this)
        pickRecyclerView.adapter = pickAdapter
        pickAdapter.setPickMediaList(mutableListOf())
        pickTvCancel.setOnClickListener(this)
        pickTvPreview.setOnClickListener(this)
        pickTvOk.setOnClickListener(this)
        // The delete and move buttons start dimmed at 0.4 alpha and unclickable until something is
        // picked.
        pickTvOk.text = "删除"
        pickTvPreview.isClickable = false
        pickTvPreview.alpha = 0.4f
        pickTvOk.alpha = 0.4f
        pickTvOk.isClickable = false
        // An empty pick list dims both buttons again; a non-empty one copies the picks into
        // selectList and shows the count, e.g. 3 picks gives "删除(3)".
        pickAdapter.setOnPickChangedListener(object : AddEmaticonAdapter.OnPickChangedListener {
            override fun onChange(list: List<MediaEntity>) {
                if (list.isEmpty()) {
                    pickTvOk.text = "删除"
                    pickTvPreview.isClickable = false
                    pickTvOk.isClickable = false
                    pickTvPreview.alpha = 0.4f
                    pickTvOk.alpha = 0.4f
                } else {
                    if (!selectList.isEmpty()) {
                        selectList.clear()
                    }
                    pickTvPreview.isClickable = true
                    pickTvOk.isClickable = true
                    pickTvPreview.alpha = 1f
                    pickTvOk.alpha = 1f
                    rl_bottom.visibility = View.VISIBLE
                    selectList.addAll(list)
                    pickTvOk.text = String.format("删除(%d)", list.size)
                }
            }
        })

        fetchData()
    }

    /**
     * Sends the URLs as one JSON array string and maps the reply to its boolean; emotionChanged is
     * set as soon as any reply arrives.
     */
    private fun addEmoticon(picUrls: MutableList<String>): Observable<Boolean> {
        return emotionAPI.addEmoticon(Factory.get().gson.toJson(picUrls)).toObservable()
                .compose(RemoteTransformer(this))
                .map {
                    it.response
                }.doOnNext {
                    emotionChanged = true
                }
    }


    /**
     * Sends the ids as JSON; only a true response reloads the list and marks a change, while
     * errors are just printed.
     */
    private fun deleteEmoticon(list: MutableList<Long>) {
        emotionAPI.deleteEmoticon(Factory.get().gson.toJson(list))
                .compose(RemoteTransformer(this))
                .subscribe({
                    if (it.response) {
                        fetchData()
                        emotionChanged = true
                    }
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * Posting to the main looper lets the stream callbacks below call this from any thread.
     */
    private fun dismissLoading() {
        Handler(Looper.getMainLooper()).post {
            loading.visibility = View.GONE
        }
    }

    private fun fetchData() {
        fetchDataObservable()
                .subscribe(dataObservable(),
                        {
                            it.printStackTrace()
                        })
    }

    /**
     * The spinner shows when the subscription starts and hides on either success or error.
     */
    private fun fetchDataObservable(): Observable<EmoticonResponse> {
        return emotionAPI.getEmoticonList().toObservable()
                .doOnSubscribe {
                    showLoading()
                }
                .doOnTerminate {
                    dismissLoading()
                }
                .compose(RemoteTransformer(this))
    }

    /**
     * Clears and rebuilds allMediaList from emotionList, storing each picUrl as localPath; a null
     * or empty list gives an empty grid. It also leaves edit mode and drops every pick.
     */
    private fun dataObservable(): Consumer<EmoticonResponse> {
        return Consumer {
            allMediaList.clear()
            allMediaList.forEach {
                it.isChecked = false
            }
            if (!it.emotionList.isNullOrEmpty()) {
                it.emotionList.forEach {
                    allMediaList.add(MediaEntity().apply {
                        this.id = it.id
                        this.localPath = it.picUrl
                    })
                }
            }
            pickAdapter.isEdit = false
            selectList.clear()
            pickAdapter.setPickMediaList(mutableListOf())
            pickAdapter.setAllMediaList(allMediaList)
            pickAdapter.notifyDataSetChanged()
            // Resets the text so the next tap on pickTvCancel enters edit mode.
            pickTvCancel.text = "整理"
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries data, for this request code, starts an upload.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // 用户正常选中结果. 获取内容解析后上传

            val list = PictureMedia.result(data)
            // E.g. 75 saved plus 5 picked is 80, so a toast is shown and nothing is uploaded; 75
            // plus 4 is allowed.
            if (allMediaList.size + list.size > 79) {
                Toast.makeText(this@AddEmoticonActivity, "添加失败，最多添加79个", Toast.LENGTH_SHORT).show()
                return
            }

            upload(list)
        }
    }

    /**
     * Builds one upload per picked item and zips them, so addEmoticon runs once with every URL.
     * With delayError false the first failed upload ends the chain. An empty list gives zip no
     * sources, so it completes without emitting and nothing is added.
     */
    private fun upload(list: MutableList<MediaEntity>) {
        val observables = mutableListOf<Observable<String>>()
        list.forEach {
            observables.add(itemObservable(it))
        }
        Observable.zipArray(
                Function<Array<Any?>, MutableList<String>> {
                    // Zip passes results in source order, so the URL list matches the picked
                    // order.
                    it.map { it as String } as MutableList<String>
                }, false, Observable.bufferSize(), *observables.toTypedArray())
                .doOnSubscribe {
                    // 显示进度条
                    showLoading()
                }
                .doOnTerminate {
                    // Fires when the zipped uploads end, before addEmoticon; the reload shows and
                    // hides the spinner again.
                    dismissLoading()
                    // 关闭进度条
                }
                .flatMap {
                    // 最后上传一波
                    addEmoticon(it)
                }
                .flatMap {
                    // A false reply becomes an error, so dataObservable is skipped and the grid
                    // keeps its old contents.
                    if (it) {
                        fetchDataObservable()
                    } else {
                        Observable.error(Throwable("fail"))
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataObservable(), {
                    it.printStackTrace()
                })
    }

    /**
     * Sends the full id order as JSON; a true reply reloads the list and marks a change.
     */
    private fun sortEmoticon(list: MutableList<Long>) {
        emotionAPI.sortEmoticon(Factory.get().gson.toJson(list))
                .compose(RemoteTransformer(this))
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer {
                    if (it.response) {
                        fetchData()
                        emotionChanged = true
                    }
                }, Consumer {
                    it.printStackTrace()
                })
    }

    private fun showLoading() {
        Handler(Looper.getMainLooper()).post {
            loading.visibility = View.VISIBLE
        }
    }

    // 等待 上传 文件成功  上传 成功后 为该entity 设置远程地址
    private fun itemObservable(mediaEntity: MediaEntity): Observable<String> {
        // Wraps the callback-based upload in a one-item Observable; the file URI uses the
        // authority package name plus ".zanim.fileprovider". On finish the returned string
        // replaces localPath and is emitted; progress callbacks are ignored.
        return Observable.create {
            val localUri = FileProvider.getUriForFile(this, applicationInfo.packageName + ".zanim.fileprovider",
                    File(mediaEntity.localPath))
            AppUpdateUtil.upload(this, localUri, object : AppUpdateUtil.UpLoadListener {
                override fun uploadError(msg: String) {
                    it.onError(Throwable(msg))
                }

                override fun uploading(current: Long, total: Long) {

                }

                override fun uploadFinish(msg: String) {
                    mediaEntity.localPath = msg
                    it.onNext(msg)
                    it.onComplete()
                }

                override fun startUpLoad() {

                }
            })
        }
    }

    @AutoTrackInstrumented
    override fun onClick(v: View) {
        AutoTrackHelper.trackViewOnClick(v)
        // Separate ifs rather than else-if; each id matches at most one branch.
        if (v.id == R.id.pickTvBack) {
            finish()
        }
        if (v.id == R.id.pickTvCancel) {
            // The current mode is read from the button text.
            if (pickTvCancel.text == "整理") {
                pickAdapter.isEdit = true
                rl_bottom.visibility = View.VISIBLE
                pickTvCancel.text = "完成"
            } else {
                pickAdapter.isEdit = false
                pickTvCancel.text = "整理"
                // Leaving edit mode clears every check mark and pick and hides the bottom bar.
                allMediaList.forEach {
                    it.isChecked = false
                }
                selectList.clear()
                rl_bottom.visibility = View.GONE
                pickAdapter.setPickMediaList(mutableListOf())
                pickAdapter.notifyDataSetChanged()
            }
            pickAdapter.notifyDataSetChanged()
        }
        if (v.id == R.id.pickTvPreview) {
            // E.g. items A, B, C, D with C and A picked send [C, A, B, D], picks first in
            // selectList order.
            if (selectList.size > 0) {
                val list = mutableListOf<MediaEntity>()
                list.addAll(selectList)
                // This changes allMediaList itself; the reload after a successful sort replaces
                // it.
                allMediaList.removeAll(selectList)
                list.addAll(allMediaList)
                val list1 = mutableListOf<Long>()
                list.forEach {
                    list1.add(it.id)
                }
                sortEmoticon(list1)
                selectList.clear()
                pickAdapter.setPickMediaList(mutableListOf())
            }
        }
        if (v.id == R.id.pickTvOk) {
            // After confirmation, ids are taken from the adapter's pickMediaList, not from
            // selectList.
            AlertDialog.Builder(this)
                    .setTitle("确认删除吗")
                    .setMessage("删除后将无法恢复")
                    .setPositiveButton("删除") { dialog, i ->
                        val list = pickAdapter.pickMediaList.map {
                            it.id
                        }
                        deleteEmoticon(list.toMutableList())
                        selectList.clear()
                        pickAdapter.setPickMediaList(mutableListOf())
                    }
                    .setNegativeButton("取消") { dialog, i ->

                    }.show()
        }
    }

    /**
     * Sets RESULT_OK only if something changed; finish is called directly instead of super.
     */
    override fun onBackPressed() {
        if (emotionChanged) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }
}
