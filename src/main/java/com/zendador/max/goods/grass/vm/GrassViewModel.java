/*
 * Backs the recommendation list pages with one data source and one live data per kind of result.
 * Each load method builds a Callback, passes it to GrassDataSource, and sets the matching live
 * data when the result arrives; pages observe those live data, not return values. pageIndex and
 * pageSize are the only paging state, shared by every list request. The static $default methods
 * fill in left-out arguments from a bit mask, one bit per parameter in order: loading defaults to
 * true and itemSize to 0.
 */
package com.zendador.max.goods.grass.vm;

import androidx.lifecycle.MutableLiveData;

import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.zendador.max.goods.grass.data.GrassAliasGoodsObj;
import com.zendador.max.goods.grass.data.GrassCreateReq;
import com.zendador.max.goods.grass.data.GrassDetailObj;
import com.zendador.max.goods.grass.data.GrassGoodsQueryObj;
import com.zendador.max.goods.grass.data.GrassInfoList;
import com.zendador.max.goods.grass.data.GrassList;
import com.zendador.max.goods.grass.data.GrassSimpleDetailObj;
import com.zendador.max.goods.manager.data.GoodsInfoDTO;
import com.zendador.max.goods.manager.data.GoodsInfoItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.CodedException;
import kotlin.collections.CollectionsKt;
import unnamed.GrassDataSource;
import unnamed.LoadResult;
import unnamed.ResultCallback;

/**
 * The recommendation lists (种草清单): the list pages, the create/edit page and the preview. Drafts
 * and published lists are saved through the same calls; isDraft picks the live data the result
 * goes to, so the page that saved a draft in the background and the one that publishes each hear
 * only their own results.
 */
public final class GrassViewModel extends GuangBaseViewModel {

    /**
     * Every request goes through this one data source, which is handed this view model.
     */
    public GrassDataSource repository = new GrassDataSource(this);
    /**
     * Every list request posts exactly one LoadResult here, failed ones included.
     */
    public MutableLiveData<LoadResult<GrassInfoList>> grassListLiveData = new MutableLiveData<>();
    /** The result of a publish command (on or off the shelf). */
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /** The result of removing a draft. */
    public MutableLiveData<Boolean> stateFlagLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> aliasListLiveData = new MutableLiveData<>();
    public MutableLiveData<GrassSimpleDetailObj> simpleDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<GrassAliasGoodsObj> aliasGoodsLiveData = new MutableLiveData<>();
    public MutableLiveData<GrassDetailObj> detailLiveData = new MutableLiveData<>();
    /** The id a created draft got, and the result of updating one. */
    public MutableLiveData<Integer> draftCountLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> draftResultLiveData = new MutableLiveData<>();
    /** The id a published list got, and the result of updating one. */
    public MutableLiveData<Integer> submitCountLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitResultLiveData = new MutableLiveData<>();

    /**
     * One-based page number of the lists. Refresh resets it to 1 and load-more adds one before the
     * request.
     */
    public int pageIndex = 1;
    /**
     * Page size of every list request, also carried in each LoadResult.
     */
    public int pageSize = 20;

    public final MutableLiveData<LoadResult<GrassInfoList>> getGrassListLiveData() {
        return grassListLiveData;
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public final MutableLiveData<Boolean> getStateFlagLiveData() {
        return stateFlagLiveData;
    }

    public final MutableLiveData<List<String>> getAliasListLiveData() {
        return aliasListLiveData;
    }

    public final MutableLiveData<GrassSimpleDetailObj> getSimpleDetailLiveData() {
        return simpleDetailLiveData;
    }

    public final MutableLiveData<GrassAliasGoodsObj> getAliasGoodsLiveData() {
        return aliasGoodsLiveData;
    }

    public final MutableLiveData<GrassDetailObj> getDetailLiveData() {
        return detailLiveData;
    }

    public final MutableLiveData<Integer> getDraftCountLiveData() {
        return draftCountLiveData;
    }

    public final MutableLiveData<Boolean> getDraftResultLiveData() {
        return draftResultLiveData;
    }

    public final MutableLiveData<Integer> getSubmitCountLiveData() {
        return submitCountLiveData;
    }

    public final MutableLiveData<Boolean> getSubmitResultLiveData() {
        return submitResultLiveData;
    }

    /**
     * type is the list's shelf status (0, 1 or 2); a null keyword lists them all.
     */
    public final void loadGrassList(int type, String keyword, boolean isRefresh, int itemSize) {
        // Paging moves before the request, so pageIndex already names the page being asked for.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }
        // The page of this request is kept so that a failed load-more can tell whether a later
        // request has moved pageIndex since.
        final int requestedPage = pageIndex;
        // A null keyword is sent as an empty string; itemSize passes through unchanged.
        repository.getGrassList(type, keyword == null ? "" : keyword, pageIndex, pageSize, itemSize, new Callback<GrassList>() {
            @Override
            public void onError(CodedException e) {
                super.onError(e);
                // A failed load-more gives its page back. If page 3 fails, pageIndex returns to 2
                // and the next load-more asks for page 3 again. A failed refresh leaves pageIndex
                // alone, and so does any failure after another request has moved it.
                if (!isRefresh && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
                // An empty page still ends the list's refresh or load-more.
                grassListLiveData.setValue(new LoadResult<>(isRefresh, CollectionsKt.emptyList(), pageSize));
            }

            @Override
            public void onSuccess(GrassList result) {
                // A null result sends a null list; the refresh flag and page size go along.
                grassListLiveData.setValue(new LoadResult<>(isRefresh, result != null ? result.getList() : null, pageSize));
            }
        });
    }

    /**
     * Bit 8 of the mask marks itemSize as left out, and it then becomes 0; the other arguments
     * pass as given.
     */
    public static void loadGrassList$default(GrassViewModel model, int type, String keyword, boolean isRefresh, int itemSize, int mask, Object marker) {
        model.loadGrassList(type, keyword, isRefresh, (mask & 8) != 0 ? 0 : itemSize);
    }

    /** Removes the draft of this id. */
    public final void loadStateFlag(int grassId) {
        repository.removeGrassListDraft(grassId, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Only a TRUE result counts, so a null result reports false. Errors set nothing
                // here.
                stateFlagLiveData.setValue(Boolean.TRUE.equals(result));
            }
        });
    }

    /** The aliases of the list's goods, for sharing it. */
    public final void loadAliasList(int grassId) {
        repository.getAliasListByGrassId(grassId, new Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                // The result is passed on as it is, null included.
                aliasListLiveData.setValue(result);
            }
        });
    }

    /** Sends the publish command of the list: publishType 1 puts it on the shelf, 2 takes it off. */
    public final void loadDetail(Integer grassId, int publishType, boolean loading) {
        repository.publishCommand(grassId, publishType, loading, new Callback<Boolean>() {
            @Override
            public void onError(CodedException e) {
                super.onError(e);
                // A failed command reports false, so the page hears an answer either way.
                loadingLiveData.setValue(Boolean.FALSE);
            }

            @Override
            public void onSuccess(Boolean result) {
                loadingLiveData.setValue(result);
            }
        });
    }

    public static void loadDetail$default(GrassViewModel model, Integer grassId, int publishType, boolean loading, int mask, Object marker) {
        // Bit 4 marks loading as left out, and it then defaults to true; otherwise the given value
        // is used.
        model.loadDetail(grassId, publishType, (mask & 4) != 0 || loading);
    }

    /**
     * Loads the list's info into simpleDetailLiveData; on error nothing is set.
     */
    public final void loadSimpleDetail(Integer grassId, boolean loading) {
        repository.getGrassListInfo(grassId, loading, new Callback<GrassSimpleDetailObj>() {
            @Override
            public void onSuccess(GrassSimpleDetailObj result) {
                simpleDetailLiveData.setValue(result);
            }
        });
    }

    public static void loadSimpleDetail$default(GrassViewModel model, Integer grassId, boolean loading, int mask, Object marker) {
        // Bit 2 marks loading as left out, and it then defaults to true.
        model.loadSimpleDetail(grassId, (mask & 2) != 0 || loading);
    }

    /**
     * Loads the goods of these aliases; the aliases the backend no longer has (taken off my shop)
     * come back as removed.
     */
    public final void checkAliases(List<String> aliases) {
        repository.fetchGoodsInfo(aliases, new Callback<GoodsInfoDTO>() {
            @Override
            public void onSuccess(GoodsInfoDTO result) {
                // A null result counts as no goods found, so every alias asked for is reported
                // removed.
                List<GoodsInfoItem> items = result != null ? result.getItems() : CollectionsKt.emptyList();
                ArrayList<String> found = new ArrayList<>();
                for (GoodsInfoItem item : items) {
                    // These are the aliases of the goods the backend returned, which each
                    // requested alias is tested against.
                    found.add(item.getAlias());
                }
                ArrayList<String> removed = new ArrayList<>();
                // Removed keeps the order of the request: asking for a, b and c and getting goods
                // for a and c gives removed [b].
                for (String alias : aliases) {
                    if (!found.contains(alias)) {
                        removed.add(alias);
                    }
                }
                // The found goods go along unchanged with the removed aliases.
                aliasGoodsLiveData.setValue(new GrassAliasGoodsObj(removed, items));
            }
        });
    }

    /** One page of the selected goods as the preview shows them. */
    public final void loadGoodsByAlias(List<String> aliases, int page, boolean reset) {
        repository.pageQueryAndSortConsumerItem(new GrassGoodsQueryObj(aliases, page), reset, new Callback<GrassDetailObj>() {
            @Override
            public void onSuccess(GrassDetailObj result) {
                // A null result becomes an empty detail with no goods, so observers always get an
                // object.
                detailLiveData.setValue(result != null ? result : new GrassDetailObj(new ArrayList<>(), null, null, null, 0, null, null, 0));
            }
        });
    }

    /** Creates the list (a draft or a published one); the new id goes to the draft or submit count. */
    public final void createGrass(GrassCreateReq request, boolean isDraft, boolean loading) {
        // The target is picked when the call starts, so each call's answer goes to the live data
        // its own isDraft chose.
        MutableLiveData<Integer> target = isDraft ? draftCountLiveData : submitCountLiveData;
        repository.createGrassList(request, loading, new Callback<Integer>() {
            @Override
            public void onError(CodedException e) {
                super.onError(e);
                // On failure the target hears 0 in place of an id.
                target.setValue(0);
            }

            @Override
            public void onSuccess(Integer result) {
                target.setValue(result);
            }
        });
    }

    public static void createGrass$default(GrassViewModel model, GrassCreateReq request, boolean isDraft, boolean loading, int mask, Object marker) {
        // Bit 4 marks loading as left out, and it then defaults to true.
        model.createGrass(request, isDraft, (mask & 4) != 0 || loading);
    }

    /** Updates the list of the request's id. */
    public final void submitGrass(GrassCreateReq request, boolean isDraft, boolean loading) {
        // As in createGrass, isDraft picks the live data when the call starts.
        MutableLiveData<Boolean> target = isDraft ? draftResultLiveData : submitResultLiveData;
        repository.updateGrassList(request, loading, new Callback<Boolean>() {
            @Override
            public void onError(CodedException e) {
                super.onError(e);
                target.setValue(Boolean.FALSE);
            }

            @Override
            public void onSuccess(Boolean result) {
                // A null result counts as failure, the same as an error.
                target.setValue(Boolean.TRUE.equals(result));
            }
        });
    }

    public static void submitGrass$default(GrassViewModel model, GrassCreateReq request, boolean isDraft, boolean loading, int mask, Object marker) {
        // Bit 4 marks loading as left out, and it then defaults to true.
        model.submitGrass(request, isDraft, (mask & 4) != 0 || loading);
    }

    /** The callbacks' defaults: the data source shows the error, nothing else to do. */
    private abstract static class Callback<T> implements ResultCallback<T> {
        @Override
        public void onError(CodedException e) {
            // Every callback that overrides onError calls super first, so this default still runs
            // before its own failure value is set.
            ResultCallback.DefaultImpls.onError(this, e);
        }

        @Override
        public void onStart() {
            // onStart keeps the interface's default.
            ResultCallback.DefaultImpls.onStart(this);
        }
    }
}
