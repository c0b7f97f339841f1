package com.youzan.mobile.zanim.frontend.msglist.list.star

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class StarCellPresenter(val app: Application) : AndroidViewModel(app) {

  companion object {
    fun create(
      app: Application
    ): ViewModelProvider.AndroidViewModelFactory {
      return object : ViewModelProvider.AndroidViewModelFactory(app) {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
          if (StarCellPresenter::class.java.isAssignableFrom(modelClass)) {
            return modelClass.getConstructor(
              Application::class.java
            ).newInstance(app)
          }
          return super.create(modelClass)
        }
      }
    }
  }

  private val starLive = MutableLiveData<StarMessageItem>()
  private var notificationItem = StarMessageItem(
    app.getString(R.string.zanim_star_title),
    "",
    0,
    false,
    "共0个会话"
  )

  fun starItemLive(): MutableLiveData<StarMessageItem> {
    return starLive
  }

  fun fetchStarConversion(context: Context) {
    Factory.get().socketApi.fetchStarConversationList(
      1,
      0, "dkf"
    )
      .observeOn(Schedulers.io())
      .subscribe(
        {
          starLive.postValue(
            StarMessageItem(
              app.getString(R.string.zanim_star_title),
              "共" + it.total + "个会话",
              0,
              it.total > 0,
              ""
            )
          )
        },
        {
          starLive.postValue(notificationItem)
        }
      )
  }

}
