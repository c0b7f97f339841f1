/*
 * Keeps the quick-reply search history in a private SharedPreferences file as one comma-joined
 * string, and runs repository searches on the IO scheduler. The history list in memory is the
 * source of truth: each change is posted to historyRecordsData and written back to preferences.
 * Search results arrive through searchData.
 */
package com.youzan.mobile.zanim.frontend.quickreply

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.youzan.mobile.zanim.model.QuickReply
import io.reactivex.schedulers.Schedulers

class QuickReplySearchPresenter(app: Application, private val repository: QuickReplyRepository) : AndroidViewModel(app) {

    companion object {
        const val PREF_NAME_HISTORY = "zanim_quickreply_history"
        const val KEY_SHOW_GUIDE = "show_guide"
        const val KEY_RECORD = "records"
    }

    private val historyPreferences: SharedPreferences = app.getSharedPreferences(PREF_NAME_HISTORY, Context.MODE_PRIVATE)
    private val history = ArrayList<String>()
    private val historyRecordsData = MutableLiveData<List<String>>()
    private val searchData = MutableLiveData<List<QuickReply>>()

    init {
        // A missing or empty record string splits into no entries, so history then starts empty.
        val s = historyPreferences.getString(KEY_RECORD, "")

        history.addAll(TextUtils.split(s, ","))
        historyRecordsData.postValue(history.toList())

    }

    fun clearHistory() {
        history.clear()
        // Removes every key in this preference file, not only the records.
        historyPreferences.edit().clear().apply()
        historyRecordsData.postValue(ArrayList())
    }

    fun historyRecords(): LiveData<List<String>> = historyRecordsData

    /**
     * Moves a repeated term to the front instead of adding a second copy: with history a,b,c,
     * recording b gives b,a,c and recording d gives d,a,b,c.
     */
    fun recordHistory(record: String) {
        val index = history.indexOf(record)
        if (index >= 0)
            history.removeAt(index)

        history.add(0, record)
        historyRecordsData.postValue(history.toList())
        historyPreferences.edit().putString(KEY_RECORD, TextUtils.join(",", history)).apply()
    }

    fun searchKeyword(keyword: String, autoComplete: Boolean = false) {
        (if (autoComplete) repository.searchKeywordInline(keyword) else repository.searchKeyword(keyword))
                .subscribeOn(Schedulers.io())
                .subscribe { it, err ->
                    if (it != null) {
                        searchData.postValue(it)
                    }
                }
    }

    fun searchRecords(): LiveData<List<QuickReply>> {
        return searchData
    }

}
