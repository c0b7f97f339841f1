package com.youzan.mobile.zanim.frontend.msglist.list.star

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.youzan.mobile.zanim.frontend.msglist.customize.CustomItem
import com.youzan.mobile.zanim.frontend.msglist.customize.CustomMessageCell
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class StarMessageCell() : CustomMessageCell() {

  private var presenter: StarCellPresenter? = null

  private val itemObservable: BehaviorSubject<CustomItem> =
      BehaviorSubject.createDefault(StarMessageItem("", "", 0, false, ""))

  override fun itemObservable(): BehaviorSubject<CustomItem> {
    return itemObservable
  }

  override fun onCellAttach(fragment: Fragment) {
    if (fragment.activity != null) {
      presenter = ViewModelProviders.of(
        fragment,
        StarCellPresenter.create(fragment.activity!!.application)
      )
        .get(StarCellPresenter::class.java)
    }
  }

  override fun onCreate() {
    presenter?.let {
      it.starItemLive()
        ?.observe(hostFragment, Observer {
          itemObservable.onNext(it!!)
        })
    }
  }

  override fun onResume() {
    onRefresh()
  }

  override fun onRefresh() {
    presenter?.let {
      val activity = hostFragment.activity
      if (activity != null) it.fetchStarConversion(activity)
    }
  }

  override fun unreadSource(): Observable<Int> {
    return StarConversationService.registerUnread()
  }

  override fun onDestory() {

  }


  /************************************parcel**************************************/
  constructor(parcel: Parcel) : this() {}

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {

  }

  companion object CREATOR : Parcelable.Creator<StarMessageCell> {
    override fun createFromParcel(parcel: Parcel): StarMessageCell {
      return StarMessageCell(parcel)
    }

    override fun newArray(size: Int): Array<StarMessageCell?> {
      return arrayOfNulls(size)
    }
  }
}
