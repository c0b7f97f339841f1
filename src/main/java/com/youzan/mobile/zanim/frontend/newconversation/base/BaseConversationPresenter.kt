/*
 * ViewModel base for conversation screens. It implements the data source factory's fetch callback
 * and stores whichever data source it receives, and it also gives typed access to the Application.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.youzan.mobile.zanim.frontend.conversation.repository.BaseConversationDataSource
import com.youzan.mobile.zanim.frontend.conversation.repository.ConversationDataSourceFactory

@SuppressLint("CheckResult")
abstract class BaseConversationPresenter(app: Application) :
    AndroidViewModel(app),
    ConversationDataSourceFactory.DataSourceFetcher {

    @get:JvmName("app") val application: Application get() = getApplication()

    /**
     * This is null until onDataSourceFetched runs, and each later call replaces the previous
     * source, so callers must handle null.
     */
    var dataSource: BaseConversationDataSource<*>? = null

    override fun <T : BaseConversationDataSource<*>> onDataSourceFetched(dataSource: T) {
        this.dataSource = dataSource
    }
}
