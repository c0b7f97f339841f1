/*
 * Fetches order counts for a search keyword and posts them, paired with that keyword, to
 * searchResult. The constructor reads the tab's "type" from the SavedStateHandle. searchOrderCount
 * turns that type, the keyword and optional FilterParams into an IOrderCountSearchParams. It
 * passes the request to OrderDataSource with a callback that writes the LiveData on success.
 */
package com.zendador.business.order.ui.orderlist.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.zendador.business.order.data.EOrderCountSearchType;
import com.zendador.business.order.data.FilterParams;
import com.zendador.business.order.data.IOrderCountSearchParams;
import com.zendador.business.order.data.IOrderSearchOption;
import com.zendador.business.order.data.OrderCount;
import com.zendador.max.common.viewmodel.GuangBaseViewModel;

import java.util.List;

import unnamed.CodedException;
import unnamed.OrderDataSource;
import unnamed.Pair2;
import unnamed.ResultCallback;

public final class OrderSearchTabViewModel extends GuangBaseViewModel {
   public SavedStateHandle savedStateHandle;
   public final MutableLiveData<Pair2<String, List<OrderCount>>> searchResult;
   public final OrderDataSource countLoader;
   /**
    * Read once at construction. A missing "type" entry gives 0.
    */
   public final int type;

   public final MutableLiveData<Pair2<String, List<OrderCount>>> getSearchResult() {
      return this.searchResult;
   }

   public final void searchOrderCount(String keyword, FilterParams params) {
      IOrderCountSearchParams searchParams = new IOrderCountSearchParams();
      int type = this.type;
      // 0 maps to CPS_SEARCH and 1 to SELF_SEARCH. Any other value leaves the search type unset on
      // the request.
      if (type == 0) {
         searchParams.setType(EOrderCountSearchType.CPS_SEARCH.getType());
      } else if (type == 1) {
         searchParams.setType(EOrderCountSearchType.SELF_SEARCH.getType());
      }

      searchParams.setKeyword(keyword);
      searchParams.setFromDate(params != null ? params.getFromDate() : null);
      searchParams.setToDate(params != null ? params.getToDate() : null);
      // An option object is attached only when at least one of the four filter flags is non-null,
      // and then all four are copied, so unset ones stay null. Null params send no option. Inside
      // the block params cannot be null, because every test yields null for null params.
      if ((params != null ? params.isStar() : null) != null
         || (params != null ? params.getQueryFirstOrder() : null) != null
         || (params != null ? params.getQueryMarketOrder() : null) != null
         || (params != null ? params.getQueryPreSaleOrder() : null) != null) {
         IOrderSearchOption option = new IOrderSearchOption();
         option.setStarred(params.isStar());
         searchParams.setOption(option);
         option.setQueryFirstOrder(params.getQueryFirstOrder());
         option.setQueryMarketOrder(params.getQueryMarketOrder());
         option.setQueryPreSaleOrder(params.getQueryPreSaleOrder());
      }

      searchParams.setTimeSearchType(params != null ? params.getTimeSearchType() : null);
      this.countLoader.orderSearchCount(false, searchParams, (ResultCallback)new ResultCallback() {
         @Override
         public void onError(CodedException error) {
            ResultCallback.DefaultImpls.onError(this, error);
         }

         @Override
         public void onStart() {
            ResultCallback.DefaultImpls.onStart(this);
         }

         @Override
         public void onSuccess(Object result) {
            // The untyped callback forwards to the typed overload. Errors and start fall back to
            // ResultCallback's default handling.
            this.onSuccess((List)result);
         }

         public void onSuccess(List<OrderCount> result) {
            // Pairing the keyword with the counts lets observers match each result to the keyword
            // that produced it.
            OrderSearchTabViewModel.this.getSearchResult().setValue(new Pair2<>(keyword, result));
         }
      });
   }

   public OrderSearchTabViewModel(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = savedStateHandle;
      this.searchResult = new MutableLiveData<>();
      this.countLoader = new OrderDataSource(this);
      Integer savedType = (Integer)this.savedStateHandle.get("type");
      this.type = savedType != null ? savedType : 0;
   }
}
