/*
 * Holds the state for the promote screens. Each loader calls PromoteDataSource with a callback and
 * publishes the result to a LiveData that the UI observes. Preview and link creation push their
 * result and hide loading on success, and they leave start and error to ResultCallback's default
 * handling. History pages through results with pageIndex and pageSize. On success it emits a
 * remaining-count summary and a LoadResult carrying the refresh flag.
 */
package com.zendador.max.goods.promote.vm;

import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.zendador.max.goods.promote.data.GoodsParamList;
import com.zendador.max.goods.promote.data.PromoteEditObj;
import com.zendador.max.goods.promote.data.PromoteHistoryList;
import com.zendador.max.goods.promote.data.PromoteHistoryObj;
import com.zendador.max.goods.promote.data.PromoteObjV2;
import com.zendador.max.goods.promote.data.PromoteRemainingCount;
import com.zendador.max.goods.promote.data.PromoteUpdateReturn;

import unnamed.CodedException;
import kotlin.collections.CollectionsKt;
import unnamed.LoadResult;
import unnamed.PromoteDataSource;
import unnamed.ResultCallback;

public final class PromoteViewModel extends GuangBaseViewModel {

    public PromoteDataSource repository = new PromoteDataSource(this);
    public MutableLiveData<PromoteEditObj> editLiveData = new MutableLiveData<>();
    public MutableLiveData<PromoteObjV2> promoteLiveData = new MutableLiveData<>();
    public MutableLiveData<PromoteUpdateReturn> updateReturnLiveData = new MutableLiveData<>();
    public MutableLiveData<LoadResult<PromoteHistoryObj>> historyLiveData = new MutableLiveData<>();
    public MutableLiveData<PromoteRemainingCount> remainingCountLiveData = new MutableLiveData<>();

    /**
     * pageIndex is 1-based and only loadHistory changes it. pageSize is passed both to each
     * request and to each LoadResult.
     */
    public int pageIndex = 1;
    public int pageSize = 20;

    public final MutableLiveData<PromoteEditObj> getEditLiveData() {
        return editLiveData;
    }

    public final MutableLiveData<PromoteObjV2> getPromoteLiveData() {
        return promoteLiveData;
    }

    public final MutableLiveData<PromoteUpdateReturn> getUpdateReturnLiveData() {
        return updateReturnLiveData;
    }

    public final MutableLiveData<PromoteRemainingCount> getRemainingCountLiveData() {
        return remainingCountLiveData;
    }

    public final void loadPromote(GoodsParamList params) {
        repository.getPromotePreviewV2(params, new ResultCallback<PromoteObjV2>() {
            @Override
            public void onError(CodedException e) {
                ResultCallback.DefaultImpls.onError(this, e);
            }

            @Override
            public void onSuccess(PromoteObjV2 result) {
                // Loading is hidden only on success, and a failure goes through the default
                // onError.
                hideLoading();
                getPromoteLiveData().setValue(result);
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }

    public final void updatePromote(GoodsParamList params) {
        repository.createGoodsLink(params, new ResultCallback<PromoteUpdateReturn>() {
            @Override
            public void onError(CodedException e) {
                ResultCallback.DefaultImpls.onError(this, e);
            }

            @Override
            public void onSuccess(PromoteUpdateReturn result) {
                hideLoading();
                getUpdateReturnLiveData().setValue(result);
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }

    public final MutableLiveData<LoadResult<PromoteHistoryObj>> getHistoryLiveData() {
        return historyLiveData;
    }

    public final void loadHistory(int type, String keyword, boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            // The page number is advanced before the request and rolled back on error, so a
            // failed load-more asks for the same page next time.
            pageIndex += 1;
        }
        // Captured so the error handler can tell whether a later call has moved pageIndex since
        // this request. For example, a load-more from page 2 asks for page 3. If it fails while
        // pageIndex is still 3, the index drops back to 2. If a refresh has reset it to 1 in the
        // meantime, nothing is rolled back.
        final int requestedPage = pageIndex;

        repository.getExtUrlHistoryList(type, keyword, pageIndex, pageSize, new ResultCallback<PromoteHistoryList>() {
            @Override
            public void onError(CodedException e) {
                ResultCallback.DefaultImpls.onError(this, e);
                if (!isRefresh && pageIndex == requestedPage) {
                    pageIndex -= 1;
                }
                // A failure still emits a LoadResult with an empty list and the request's refresh
                // flag, so observers hear about every history request.
                getHistoryLiveData().setValue(new LoadResult<>(isRefresh, CollectionsKt.emptyList(), pageSize));
            }

            @Override
            public void onSuccess(PromoteHistoryList result) {
                // The total becomes null when the paged list is missing. The daily counts and the
                // platform flag are copied from the response as they are.
                getRemainingCountLiveData().setValue(new PromoteRemainingCount(
                        result.getGuangShopPageExtUrlDTOPagedList() != null ? result.getGuangShopPageExtUrlDTOPagedList().getTotal() : null,
                        result.getAlreadyDayGenerateTime(),
                        result.getTotalDayGenerateTime(),
                        result.isHaveRemainingCountInPlatform()
                ));

                // The list may be null here, while the error path always sends an empty list.
                getHistoryLiveData().setValue(new LoadResult<>(isRefresh, result.getGuangShopPageExtUrlDTOPagedList() != null ? result.getGuangShopPageExtUrlDTOPagedList().getList() : null, pageSize));
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }
}
