/*
 * Loads two independently paged goods lists and publishes each page through its own LiveData.
 * loadGoods drives page and listData through the repository's shop goods query, and loadOtherGoods
 * drives otherPage and otherListData through the promoter item query. Each call picks the page
 * number before sending the request and writes it into the caller's request parameter. On failure
 * the counter is rolled back, so the next load-more asks for the same page again. Each result
 * carries the refresh flag, so observers can tell whether to replace the list or append to it.
 */
package com.zendador.max.pickgoods.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.zendador.max.pickgoods.data.PickGoodsInfo;
import com.zendador.max.pickgoods.data.PickGoodsInfoDTO;
import com.zendador.max.pickgoods.data.PickGoodsListReqParam;

import unnamed.CodedException;
import kotlin.collections.CollectionsKt;
import unnamed.LoadResult;
import unnamed.PickGoodsDataResource;
import unnamed.ResultCallback;

public final class PickGoodsViewModel extends GuangBaseViewModel {
   /**
    * Created with this view model as its argument; the same repository serves both lists.
    */
   public final PickGoodsDataResource repository = new PickGoodsDataResource(this);
   public final MutableLiveData<LoadResult<PickGoodsInfo>> listData = new MutableLiveData<>();
   public final MutableLiveData<LoadResult<PickGoodsInfo>> otherListData = new MutableLiveData<>();
   /**
    * Last page requested for listData; it starts at 1 and every refresh resets it to 1.
    */
   public int page = 1;
   /**
    * Counterpart of page for otherListData; the two counters never affect each other.
    */
   public int otherPage = 1;

   public final MutableLiveData<LoadResult<PickGoodsInfo>> getListData() {
      return listData;
   }

   /**
    * Bit 2 of the mask means refresh was omitted and defaults to true (refresh from page 1); bit 4 means
    * refreshCache was omitted and defaults to false.
    */
   static public void loadGoods$default(PickGoodsViewModel pickGoodsViewModel, PickGoodsListReqParam pickGoodsListReqParam, boolean refresh, boolean refreshCache, int mask, Object marker) {
      if ((mask & 2) != 0) {
         refresh = true;
      }
      if ((mask & 4) != 0) {
         refreshCache = false;
      }
      pickGoodsViewModel.loadGoods(pickGoodsListReqParam, refresh, refreshCache);
   }

   /**
    * A refresh (refresh true) resets to page 1; otherwise the counter advances before the request is
    * sent, and is rolled back if that request fails.
    */
   public final void loadGoods(@NonNull final PickGoodsListReqParam param, final boolean refresh, boolean refreshCache) {
      if (refresh) {
         page = 1;
      } else {
         page++;
      }

      // Captured so the error handler can tell whether page has moved since this request. A
      // refresh or another load-more in between changes page and suppresses the rollback.
      final int requestedPage = page;
      // The caller's param object is changed here, so the same instance carries the latest page
      // number afterwards.
      param.setPage(page);
      repository.getGuangShopGoodsList(param, refreshCache, new ResultCallback<PickGoodsInfoDTO>() {
         @Override
         public void onStart() {
            ResultCallback.DefaultImpls.onStart(this);
         }

         // LiveData.setValue must run on the main thread, so these callbacks are expected to
         // arrive there.
         @Override
         public void onSuccess(PickGoodsInfoDTO dto) {
            // A null dto yields null items. refresh is passed along so observers can tell a first page
            // from an appended one.
            getListData().setValue(new LoadResult<>(refresh, dto != null ? dto.getItems() : null, param.getPageSize()));
         }

         @Override
         public void onError(@NonNull CodedException e) {
            ResultCallback.DefaultImpls.onError(this, e);
            // Example: page is 3, a load-more raises it to 4, and the request fails. page is still
            // 4, so it drops back to 3 and the next load-more requests 4 again. A failed refresh
            // needs no rollback because page is already 1.
            if (!refresh && page == requestedPage) {
               page = requestedPage - 1;
            }
            // On failure an empty list, not null, is published with the same refresh flag and page
            // size.
            getListData().setValue(new LoadResult<>(refresh, CollectionsKt.emptyList(), param.getPageSize()));
         }
      });
   }

   public final MutableLiveData<LoadResult<PickGoodsInfo>> getOtherListData() {
      return otherListData;
   }

   /**
    * Same default-argument rule as loadGoods$default: bit 2 forces refresh true, and bit 4 forces
    * refreshCache false.
    */
   static public void loadOtherGoods$default(PickGoodsViewModel pickGoodsViewModel, PickGoodsListReqParam pickGoodsListReqParam, boolean refresh, boolean refreshCache, int mask, Object marker) {
      if ((mask & 2) != 0) {
         refresh = true;
      }
      if ((mask & 4) != 0) {
         refreshCache = false;
      }
      pickGoodsViewModel.loadOtherGoods(pickGoodsListReqParam, refresh, refreshCache);
   }

   /**
    * Mirrors loadGoods for the second list, using otherPage, otherListData and the repository's
    * promoter item query instead.
    */
   public final void loadOtherGoods(@NonNull final PickGoodsListReqParam param, final boolean refresh, boolean refreshCache) {
      if (refresh) {
         otherPage = 1;
      } else {
         otherPage++;
      }
      final int requestedPage = otherPage;
      param.setPage(otherPage);
      repository.queryAndFilterPromotersItem(param, refreshCache, new ResultCallback<PickGoodsInfoDTO>() {
         @Override
         public void onStart() {
            ResultCallback.DefaultImpls.onStart(this);
         }

         @Override
         public void onSuccess(PickGoodsInfoDTO dto) {
            // As in loadGoods, a null dto publishes null items.
            getOtherListData().setValue(new LoadResult<>(refresh, dto != null ? dto.getItems() : null, param.getPageSize()));
         }

         @Override
         public void onError(@NonNull CodedException e) {
            ResultCallback.DefaultImpls.onError(this, e);
            // Rolls otherPage back only when no later call has moved it since this request.
            if (!refresh && otherPage == requestedPage) {
               otherPage = requestedPage - 1;
            }
            getOtherListData().setValue(new LoadResult<>(refresh, CollectionsKt.emptyList(), param.getPageSize()));
         }
      });
   }
}
