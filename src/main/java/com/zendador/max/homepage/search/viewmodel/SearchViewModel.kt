/*
 * Backs the search page: it keeps search history in a cache, publishes history, hot-search words
 * and keyword suggestions through LiveData, and stores a hint word under its own cache key.
 * History reads and writes run on the IO dispatcher, and LiveData is set on the main thread.
 * Keyword responses are checked against the latest input, so results for older input are dropped.
 */
package com.zendador.max.homepage.search.viewmodel

import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zendador.max.common.viewmodel.GuangBaseViewModel
import com.zendador.max.homepage.search.sug.SearchFragment
import com.zendador.max.homepage.search.sug.data.DiscoveryWordWithLabel
import com.zendador.max.homepage.search.sug.data.KeywordsDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CacheManager
import unnamed.ResultCallback
import unnamed.SearchRepository
import unnamed.TrackingClient

class SearchViewModel : GuangBaseViewModel() {

    private val repository: SearchRepository = SearchRepository(this)
    val historyLiveData = MutableLiveData<ArrayList<String>?>()
    val discoveryWordLiveData = MutableLiveData<DiscoveryWordWithLabel>()
    val keywordsLiveData = MutableLiveData<KeywordsDTO>()
    /**
     * Holds the word most recently passed to fetchKeywords, which lets late responses for earlier
     * words be recognised and ignored.
     */
    var currentInput: String = ""
        private set

    /**
     * Falls back to an empty string when the cache holds no hint word.
     */
    var searchHintWord: String
        get() = CacheManager.instance.cache.getString("search_hint_word", "") ?: ""
        set(value) {
            CacheManager.instance.cache.putString("search_hint_word", value)
        }

    fun addHistoryRecord(content: String) {
        if (content.trim().isEmpty()) return
        viewModelScope.launch(Dispatchers.Main) {
            val history = readHistory()
            val combine = ArrayList<String>()
            // The new entry always goes first, with at most 9 older entries after it. For example,
            // with 12 stored entries that do not include it, the list becomes the new entry plus
            // the first 9, for 10 in all.
            combine.add(0, content)
            history?.let {
                if (it.contains(content)) {
                    // An earlier copy is removed before the cap is applied, so a repeated search
                    // moves to the front and does not take a second slot.
                    it.remove(content)
                }

                // keep at most 9 older entries besides the new one
                if (it.size > 9) {
                    combine.addAll(it.subList(0, 9))
                } else {
                    combine.addAll(it)
                }
            }

            writeHistory(combine)
            historyLiveData.value = combine
        }
    }

    fun getHistoryRecode() {
        viewModelScope.launch(Dispatchers.Main) {
            val stringList = withContext(Dispatchers.IO) {
                readHistory()
            }
            // Publishes an empty list rather than null when nothing is stored.
            historyLiveData.value = stringList ?: ArrayList()
        }
    }


    /**
     * 获取搜索热榜
     * */
    fun fetchDiscoveryWords() {
        repository.getHotSearch(object : ResultCallback<DiscoveryWordWithLabel> {
            override fun onSuccess(data: DiscoveryWordWithLabel?) {
                discoveryWordLiveData.value = data
            }
        })
    }

    /**
     * 获取联想词
     * */
    fun fetchKeywords(word: String) {
        currentInput = word
        // Blank input publishes an empty KeywordsDTO without making a request.
        if (currentInput.isEmpty() || currentInput.trim().isEmpty()) {
            keywordsLiveData.value = KeywordsDTO("", null)
            return
        }
        repository.getQueryAssociationalWord(word, object : ResultCallback<KeywordsDTO> {
            override fun onSuccess(dto: KeywordsDTO?) {
                // If the user typed "abc" before the response for "ab" arrived, this response is
                // discarded.
                if (currentInput != word) return
                dto?.inputValue = word
                keywordsLiveData.value = dto
                TrackingClient.trackEvent(
                    "associate_word", SearchFragment.searchPageName,
                    arrayMapOf(Pair("word", currentInput), Pair("total", dto?.items?.size ?: 0))
                )
            }

        })
    }

    private suspend fun readHistory() = withContext(Dispatchers.IO) {
        // Returns null when nothing has been stored under the key; the cast is unchecked.
        CacheManager.instance.cache.getSerializable(
            "search_history",
            ArrayList::class.java
        ) as ArrayList<String>?
    }

    private suspend fun writeHistory(list: ArrayList<String>) =
        withContext(Dispatchers.IO) {
            CacheManager.instance.cache.putSerializable("search_history", list)
        }

    fun clearHistory() {
        val list = ArrayList<String>()
        // Writes on the calling thread, then publishes the same empty list.
        CacheManager.instance.cache.putSerializable("search_history", list)
        historyLiveData.value = list
    }

    companion object
}
