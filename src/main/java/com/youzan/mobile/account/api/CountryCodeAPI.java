/*
 * Provides the country and region calling-code list, cached in the AccountStore. fetch compares
 * the store's saved time with the clock. Within ten minutes it serves the stored list; after that
 * it refetches from the gateway and saves the new list before emitting it.
 */
package com.youzan.mobile.account.api;

import android.content.Context;

import com.youzan.mobile.account.AccountStore;
import com.youzan.mobile.account.AppInfo;
import com.youzan.mobile.account.model.CountryCategoryModel;
import com.youzan.mobile.account.remote.response.CountryCodeResponse;
import com.youzan.mobile.account.remote.services.CountryCodeService;
import com.youzan.mobile.remote.CarmenServiceFactory;
import com.youzan.mobile.remote.rx.transformer.RemoteTransformer;

import java.util.List;

import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class CountryCodeAPI extends BaseAPI {

    private CountryCodeService countryCodeService; // 国家区号 入口

    /**
     * 10 * 60 * 1000 = 600000 ms, so the store is refetched at most once every ten minutes.
     */
    private static final long REFRESH_CODE_LIST_INTERVAL = 10 * 60 * 1000; // 拉取国家区号列表间隔

    public CountryCodeAPI(Context context, AppInfo appInfo, AccountStore accountStore) {
        super(context,appInfo,accountStore);
        countryCodeService = CarmenServiceFactory.createEntry(CountryCodeService.class);
    }

    /**
     * 获得按国家和地区的电话区号
     *
     * @return 按国家和地区分类的电话区号列表
     */
    public Observable<List<CountryCategoryModel>> fetch() {
        final AccountStore accountStore = getAccountStore();
        final Context context = getContext();

        long savedTime = accountStore.getCountryDataSavedTime();
        long currentTime = System.currentTimeMillis();

        // Only a gap strictly greater than the interval triggers a refetch. A list saved 600000 ms
        // ago is still served from the store.
        if (currentTime - savedTime > REFRESH_CODE_LIST_INTERVAL) {
            return countryCodeService.retrieve().compose(new RemoteTransformer<CountryCodeResponse>(context))
                    .map(new Func1<CountryCodeResponse, List<CountryCategoryModel>>() {
                        @Override
                        public List<CountryCategoryModel> call(CountryCodeResponse countryCodeResponse) {
                            return countryCodeResponse.response.data;
                        }
                    })
                    .doOnNext(new Action1<List<CountryCategoryModel>>() {
                        @Override
                        public void call(List<CountryCategoryModel> countryCategoryModels) {
                            // Runs before subscribers receive the list, so the store holds the
                            // fresh data when they react.
                            accountStore.saveCountryData(countryCategoryModels);
                        }
                    });
        }


        // The cached path reads the store on an io thread and delivers on the main thread. It
        // checks unsubscription first so a cancelled subscriber gets nothing.
        return Observable.create(new Observable.OnSubscribe<List<CountryCategoryModel>>() {
            @Override
            public void call(Subscriber<? super List<CountryCategoryModel>> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                subscriber.onNext(accountStore.getCountryData());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }



}
