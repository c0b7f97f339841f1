/*
 * Merges the rows of all custom message cells into one LiveData list for the message list screen.
 * The subscription lives as long as the ViewModel and is disposed in onCleared. create builds a
 * Factory because the constructor needs the cells.
 */
package com.youzan.mobile.zanim.frontend.msglist.customize

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Collects the latest row of every cell, in cell order, into customItemListLive. Disabled rows are
 * left out.
 */
@SuppressLint("CheckResult")
class CustomListPresenter(app: Application, cells: List<CustomMessageCell>) : AndroidViewModel(app) {

    val customItemListLive = MutableLiveData<List<CustomItem>>()

    /**
     * combineLatest over no sources would never emit a list, so an empty cell list publishes an
     * empty list directly.
     */
    private val disposable: Disposable? = if (cells.isEmpty()) {
        customItemListLive.value = emptyList()
        null
    } else {
        // Nothing is published until every cell has emitted once; after that, any cell's new row
        // republishes the whole list. The combiner receives untyped values, hence the cast.
        Observable.combineLatest(cells.map { it.itemObservable() }) { items ->
            items.map { it as CustomItem }.filter { it.enable }
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ customItemListLive.value = it }, { it.printStackTrace() })
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    companion object {
        @JvmStatic
        fun create(app: Application, cells: List<CustomMessageCell>): ViewModelProvider.Factory =
                object : ViewModelProvider.Factory {
                    // The requested class is ignored: this factory always builds a
                    // CustomListPresenter.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                            CustomListPresenter(app, cells) as T
                }
    }
}
