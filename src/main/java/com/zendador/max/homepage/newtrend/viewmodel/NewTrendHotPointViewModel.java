/*
 * Fetches a theme ranking through a data source and exposes it as LiveData for the UI.
 * loadHotPointRank starts the query with a callback whose success path writes the result into
 * rankLiveData. Start and error go to the callback interface's default handling, so rankLiveData
 * keeps its previous value when a query fails.
 */
package com.zendador.max.homepage.newtrend.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.zendador.max.homepage.newtrend.data.NewTrendHotPointRankWrapper;

import unnamed.CodedException;
import unnamed.NewTrendHotPointDataSource;
import unnamed.ResultCallback;

public final class NewTrendHotPointViewModel extends GuangBaseViewModel {
    /**
     * The data source is given this view model when it is constructed.
     */
    public final NewTrendHotPointDataSource hotPointLoader = new NewTrendHotPointDataSource(this);
    public final MutableLiveData<NewTrendHotPointRankWrapper> rankLiveData = new MutableLiveData<>();

    public final MutableLiveData<NewTrendHotPointRankWrapper> getRankLiveData() {
        return this.rankLiveData;
    }

    public final void loadHotPointRank() {
        this.hotPointLoader.querySearchThemeRank(new ResultCallback<NewTrendHotPointRankWrapper>() {
            @Override
            public void onError(CodedException exception) {
                ResultCallback.DefaultImpls.onError(this, exception);
            }

            @Override
            public void onSuccess(NewTrendHotPointRankWrapper result) {
                // setValue must run on the main thread, so this depends on onSuccess being
                // delivered there.
                NewTrendHotPointViewModel.this.getRankLiveData().setValue(result);
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }
}
