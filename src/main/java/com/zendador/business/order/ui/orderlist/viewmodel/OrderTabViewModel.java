/*
 * Loads order counts for a tab and publishes the list on orderCounts. Like the search variant, it
 * takes its "type" from the SavedStateHandle, where a missing entry gives 0. loadOrderCount sends
 * no keyword and maps the type to CPS or SELF rather than the search kinds. It builds the request
 * from optional FilterParams and hands it to OrderDataSource.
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
import unnamed.ResultCallback;

public final class OrderTabViewModel extends GuangBaseViewModel {
   public SavedStateHandle savedStateHandle;
   public final MutableLiveData<List<OrderCount>> orderCounts;
   public final OrderDataSource countLoader;
   public final int type;

   public final MutableLiveData<List<OrderCount>> getOrderCounts() {
      return this.orderCounts;
   }

   public final void loadOrderCount(FilterParams params) {
      IOrderCountSearchParams searchParams = new IOrderCountSearchParams();
      int type = this.type;
      // 0 selects CPS and 1 selects SELF. Any other value leaves the request's type unset.
      if (type == 0) {
         searchParams.setType(EOrderCountSearchType.CPS.getType());
      } else if (type == 1) {
         searchParams.setType(EOrderCountSearchType.SELF.getType());
      }

      searchParams.setFromDate(params != null ? params.getFromDate() : null);
      searchParams.setToDate(params != null ? params.getToDate() : null);
      // Options are sent only if some filter flag is non-null. For example, params with only
      // isStar true give an option with starred true and the three query flags null. params is
      // non-null inside the block, because null params make every test null.
      if ((params != null ? params.isStar() : null) != null
         || (params != null ? params.getQueryFirstOrder() : null) != null
         || (params != null ? params.getQueryMarketOrder() : null) != null
         || (params != null ? params.getQueryPreSaleOrder() : null) != null) {
         IOrderSearchOption option = new IOrderSearchOption();
         searchParams.setOption(option);
         option.setStarred(params.isStar());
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
            // The untyped success callback casts the result to a list and forwards it to the typed
            // overload.
            this.onSuccess((List)result);
         }

         public void onSuccess(List<OrderCount> result) {
            // Each successful load replaces the previous list. Errors do not touch orderCounts
            // here.
            OrderTabViewModel.this.getOrderCounts().setValue(result);
         }
      });
   }

   public OrderTabViewModel(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = savedStateHandle;
      this.orderCounts = new MutableLiveData<>();
      this.countLoader = new OrderDataSource(this);
      Integer savedType = (Integer)this.savedStateHandle.get("type");
      this.type = savedType != null ? savedType : 0;
   }
}
