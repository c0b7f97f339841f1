/*
 * Loads cart goods page by page for one cart type and publishes them to the list fragment. The
 * type, read from SavedStateHandle under "type", fixes the goods type in a single CartRequestParam
 * that every request reuses, so its title and page number carry over from call to call. loadGoods
 * sends the request through CartGoodsDataSource. On success it emits a false loading value and
 * posts a ListHolder; on error it emits only the false value.
 */
package com.zendador.business.order.ui.cartgoods;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.zendador.business.order.data.CartGoods;
import com.zendador.business.order.data.CartGoodsFilter;
import com.zendador.business.order.data.CartGoodsList;
import com.zendador.business.order.data.CartRequestParam;
import com.zendador.business.order.data.ECartGoodsType;
import com.zendador.business.order.data.TabItemSizeEvent;
import com.zendador.max.common.livedata.NoStickyLiveData;
import com.zendador.max.common.viewmodel.GuangBaseViewModel;

import unnamed.CartGoodsDataSource;
import unnamed.CodedException;
import unnamed.ListHolder;
import unnamed.PagedResult;
import unnamed.ResultCallback;
import unnamed.AppEventBus;

public final class CartGoodsViewModel extends GuangBaseViewModel {
    public final MutableLiveData<PagedResult<CartGoods>> goodsLiveData;
    public final NoStickyLiveData<Boolean> loadingLiveData;
    public final int cartType;
    public final CartRequestParam requestParam;
    /**
     * Page sent by the next non-refresh load. A refresh resets it to 1, and only a successful
     * response replaces it with its real page, so a failed load-more asks for the same page again.
     */
    public int pageNo;
    public SavedStateHandle savedStateHandle;
    public final CartGoodsDataSource dataSource;

    public final MutableLiveData<PagedResult<CartGoods>> getGoodsLiveData() {
        return this.goodsLiveData;
    }

    public CartGoodsViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        this.dataSource = new CartGoodsDataSource(this);
        this.goodsLiveData = new MutableLiveData<>();
        this.loadingLiveData = new NoStickyLiveData<>();
        Integer num = (Integer) this.savedStateHandle.get("type");
        this.cartType = num == null ? 10000 : num.intValue();
        this.requestParam = new CartRequestParam();
        this.pageNo = 1;
        this.requestParam.setPageNo(1);
        this.requestParam.setPageSize(10);
        // The type is 10000 when "type" is absent. 10000 selects CPS goods, 10001 selects SELF
        // goods, and any other value leaves the goods type unset.
        int i = this.cartType;
        if (i != 10000) {
            if (i == 10001) {
                this.requestParam.setGoodsType(ECartGoodsType.SELF.getType());
            }
        } else {
            this.requestParam.setGoodsType(ECartGoodsType.CPS.getType());
        }
    }

    public final void applyFilter(CartGoodsFilter filter) {
        CharSequence keyword = filter.getKeyword();
        // A null or empty keyword clears the title filter. After either branch the list reloads
        // from page 1 with the loading indicator.
        if (keyword == null || keyword.length() == 0) {
            this.requestParam.setTitle(null);
        } else {
            this.requestParam.setTitle(filter.getKeyword());
        }
        loadGoods(true, true);
    }

    public final void loadGoods(boolean isShowLoading, boolean isRefresh) {
        // A refresh starts again from the first page.
        if (isRefresh) {
            this.pageNo = 1;
        }
        this.requestParam.setPageNo(this.pageNo);
        this.dataSource.getGoodsList(isShowLoading, this.requestParam, new ResultCallback<CartGoodsList>() {
            @Override
            public void onError(CodedException error) {
                ResultCallback.DefaultImpls.onError(this, error);
                // Emitting false lets the fragment end its refresh and load-more indicators even
                // though no result is posted.
                CartGoodsViewModel.this.getLoadingLiveData().emit(Boolean.FALSE);
            }

            @Override
            public void onSuccess(CartGoodsList result) {
                CartGoodsViewModel.this.getLoadingLiveData().emit(Boolean.FALSE);
                ListHolder value = new ListHolder<>(isRefresh, result.getItems(), result.getFinished());
                CartGoodsViewModel.this.getGoodsLiveData().setValue(value);
                // pageNo still holds the requested page here, so the tab count is posted only for
                // a first-page response, such as after a refresh, before pageNo takes the real
                // page.
                if (CartGoodsViewModel.this.pageNo == 1) {
                    TabItemSizeEvent event = new TabItemSizeEvent(CartGoodsViewModel.this.cartType, result.getCount());
                    AppEventBus.INSTANCE.post(event);
                }
                CartGoodsViewModel.this.pageNo = result.getRealPage();
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }

    public final NoStickyLiveData<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }
}
