/*
 * Builds a search screen that shows search history, hot search words, a hot-point rank list and
 * suggestions typed as you go. initView binds the views and sets click listeners on them and on
 * the rank adapter. initData starts loads on two view models and observes their LiveData, sending
 * each value to a static handler that fills a view and switches its visibility. Handlers use
 * hotSearchView and mHotPointAdapter, which initView assigns, so initView must run before any data
 * arrives. Searches go to the host activity through notifySearch, and each user action is reported
 * to Tracker under the page name.
 */
package com.zendador.max.homepage.search.sug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.common.ui.GuangBaseFragment;
import com.zendador.max.homepage.databinding.HomeSearchFragmentBinding;
import com.zendador.max.homepage.databinding.HomeSearchHotPointHeaderViewBinding;
import com.zendador.max.homepage.newtrend.data.NewTrendHotPointRankWrapper;
import com.zendador.max.homepage.newtrend.data.TrackParams;
import com.zendador.max.homepage.newtrend.viewmodel.NewTrendHotPointViewModel;
import com.zendador.max.homepage.search.sug.adapter.HistoryItemAdapter;
import com.zendador.max.homepage.search.sug.adapter.HotPointAdapter;
import com.zendador.max.homepage.search.sug.adapter.KeywordsSearchAdapter;
import com.zendador.max.homepage.search.sug.data.DiscoveryWordWithLabel;
import com.zendador.max.homepage.search.sug.data.KeywordsDTO;
import com.zendador.max.homepage.search.sug.data.LabelWord;
import com.zendador.max.homepage.search.sug.dialog.ConfirmClearHistoryDialog;
import com.zendador.max.homepage.search.viewmodel.SearchViewModel;
import com.zendador.max.homepage.search.widget.SearchBarView;
import com.zendador.max.homepage.search.widget.SearchHistoryView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import kotlin.collections.MapsKt;
import unnamed.ComparableUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.SearchHost;
import unnamed.StringUtils2;
import kotlin.TuplesKt;
import unnamed.Navigator2;
import unnamed.HomeStrings;
import unnamed.Tracker;
import unnamed.ViewModelHost;
import kotlin.Lazy;

/**
 * 搜索页：展示搜索历史、热搜词、热榜和联想词
 */
public final class SearchFragment extends GuangBaseFragment<HomeSearchFragmentBinding> implements SearchBarView.TextChangeListener {

    /**
     * Assigned in initView. onHotPointRankChanged fills it and onHotPointItemClick reads items
     * back from it, so both depend on the view having been built.
     */
    public HotPointAdapter mHotPointAdapter;

    /**
     * Resolved on first access through getSearchViewModel. It supplies history, discovery words
     * and keyword suggestions, and it records and clears history.
     */
    public final Lazy searchViewModel$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, SearchViewModel.class, null, null, 6, null);

    /**
     * Source of the hot-point rank list, read through getNewTrendViewModel.
     */
    public final Lazy newTrendViewModel$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, NewTrendHotPointViewModel.class, null, null, 6, null);

    /**
     * Bound in initView to the deletable history list. Clicking a row searches again for that
     * word.
     */
    public SearchHistoryView historyView;

    /**
     * Holds the binding's historyTagView, which shows hot search words rather than history.
     * onSearchLabelChanged fills it through this field but toggles its visibility through the
     * binding, and both refer to the same view.
     */
    public SearchHistoryView hotSearchView;

    /**
     * 排行榜
     */
    public static final String rankListItemKey = "rank_list_item";

    /**
     * Used as the page argument in every Tracker event here and returned by getPageName.
     */
    public static final String searchPageName = "SearchPage";

    /**
     * Shared holder whose getters return the two constants through the static access methods
     * below.
     */
    public static final Keys keys = new Keys(null);

    @Override
    public void onTextChange(String text) {
        // Input that arrives after detach is dropped. Empty text is still forwarded, and
        // onKeywordsChanged restores the main content when the result has an empty inputValue.
        if (!isDetached()) {
            searchKeyword(text);
        }
    }

    public final void searchKeyword(String keyword) {
        // Returns nothing. The outcome is shown by onKeywordsChanged through the keywords LiveData
        // observed in initData.
        getSearchViewModel().fetchKeywords(keyword);
    }

    public final NewTrendHotPointViewModel getNewTrendViewModel() {
        return (NewTrendHotPointViewModel) this.newTrendViewModel$delegate.getValue();
    }

    public final SearchViewModel getSearchViewModel() {
        return (SearchViewModel) this.searchViewModel$delegate.getValue();
    }


    @Override // com.zendador.max.common.ui.GuangBaseFragment
    public HomeSearchFragmentBinding initViewBinding() {
        return HomeSearchFragmentBinding.inflate(getLayoutInflater());
    }

    @Override // com.zendador.max.common.ui.GuangBaseFragment
    public String getPageName() {
        return searchPageName;
    }

    @Override // com.zendador.max.common.ui.GuangBaseFragment
    public void initData() {
        // Loads can start before observing because LiveData hands its latest value to a newly
        // active observer. Binding to the view lifecycle stops delivery once the view is
        // destroyed.
        getNewTrendViewModel().loadHotPointRank();
        getNewTrendViewModel().getRankLiveData().observe(getViewLifecycleOwner(), data -> onHotPointRankChanged(SearchFragment.this, data));

        getSearchViewModel().getHistoryLiveData().observe(getViewLifecycleOwner(), data -> onHistoryChanged(SearchFragment.this, data));

        getSearchViewModel().getDiscoveryWordLiveData().observe(getViewLifecycleOwner(), data -> onSearchLabelChanged(SearchFragment.this, data));

        getSearchViewModel().getKeywordsLiveData().observe(getViewLifecycleOwner(), data -> onKeywordsChanged(SearchFragment.this, data ));

        // Requested after the history observer is registered, so the result reaches
        // onHistoryChanged.
        getSearchViewModel().getHistoryRecode();

        getSearchViewModel().fetchDiscoveryWords();
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {

        // region 历史记录searchHistoryView
        historyView = getViewBinding().historyView;
        historyView.setEnableDelete(true);
        historyView.setTitle(getString(HomeStrings.searchHistoryTitle));
        // A history click searches again but does not add a history record, unlike a hot-word
        // click.
        historyView.setOnItemClickListener(new HistoryItemAdapter.ItemClickListener() {

            @Override
            public void onItemClick(View view, LabelWord labelWord) {
                String keyword = labelWord.getKeyword();
                // A null keyword ends the click with neither a search nor a tracking event.
                if (keyword == null) return;
                notifySearch(keyword);

                Map<String, String> extras = new HashMap<String, String>();
                extras.put("word", keyword);
                Tracker.instance.track("history", SearchFragment.keys.getSearchPageName(), extras);
            }
        });

        // The clear button only opens a confirmation. History is cleared in onConfirm, so
        // "clearHistory" is tracked on every tap and "confirmClean" only when the user confirms.
        historyView.setOnClearClickListener(view -> {
            ConfirmClearHistoryDialog dialog = ConfirmClearHistoryDialog.factory.create();

            dialog.setListener(new ConfirmClearHistoryDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    getSearchViewModel().clearHistory();
                    dialog.dismiss();

                    Tracker.instance.track("confirmClean", SearchFragment.keys.getSearchPageName(), null);
                }
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show(getChildFragmentManager(), "");

            Tracker.instance.track("clearHistory", searchPageName, null);
        });
        // endregion 历史记录

        // hotSearchView
        hotSearchView = getViewBinding().historyTagView;
        hotSearchView.setEnableDelete(false);
        hotSearchView.setTitle(getString(HomeStrings.hotSearchTitle));
        // A hot word with a usable targetKey opens that target. Otherwise it runs a search and is
        // stored in history. The "Hotword" event is sent on both paths.
        hotSearchView.setOnItemClickListener(new HistoryItemAdapter.ItemClickListener() {

            @Override
            public void onItemClick(View view, LabelWord labelWord) {
                String keyword = labelWord.getKeyword();
                if (keyword == null) return;

                String targetKey = labelWord.getTargetKey();
                // A null or blank targetKey falls through to the normal search branch.
                if (targetKey != null && !StringUtils2.isBlank(targetKey)) {
                    Navigator2.navigate(Navigator2.INSTANCE, requireContext(), labelWord.getTargetKey(), null, 0, 0, 0, 0, 124, null);
                }else {
                    notifySearch(keyword);
                    getSearchViewModel().addHistoryRecord(keyword);
                }

                Map<String, String> extras = new HashMap<String, String>();
                extras.put("word", keyword);
                Tracker.instance.track("Hotword", SearchFragment.keys.getSearchPageName(), extras);
            }


        });


        // 联想关键词
        getViewBinding().keywordsView.setOnItemClickListener(new KeywordsSearchAdapter.OnKeywordClickListener() {
            @Override
            public void onKeywordClick(View view, String keyword) {
                notifySearch(keyword);

                Map<String, String> extras = new HashMap();
                extras.put("word", keyword);
                Tracker.instance.track("associateWord", SearchFragment.keys.getSearchPageName(), extras);
            }
        });

        // 热榜列表
        RecyclerView recyclerView = getViewBinding().recyclerView;
        // The header is added before the adapter is attached. onHotPointItemClick indexes
        // getData() with the position this listener passes.
        mHotPointAdapter = new HotPointAdapter();
        HomeSearchHotPointHeaderViewBinding headerViewBinding = HomeSearchHotPointHeaderViewBinding.inflate(getLayoutInflater());
        mHotPointAdapter.addHeaderView(headerViewBinding.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(mHotPointAdapter);
        mHotPointAdapter.setOnItemClickListener((adapter, view, pos) -> onHotPointItemClick(SearchFragment.this, adapter, view, pos));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 with result code 2 closes the host activity.
        if (requestCode == 1 && resultCode == 2) {
            requireActivity().finish();
        }
        // History is reloaded after every result, whatever the codes.
        getSearchViewModel().getHistoryRecode();
    }


    /**
     * The marker constructor just delegates to the no-argument one and ignores its argument.
     */
    public static final class Keys {
        public Keys() {
        }

        public final String getRankListItemKey() {
            return SearchFragment.access$getRankListItemKey();
        }

        public final String getSearchPageName() {
            return SearchFragment.access$getSearchPageName();
        }

        public Keys(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Lets Keys read the private-by-convention constants without touching the fields directly.
     */
    public static final String access$getRankListItemKey() {
        return rankListItemKey;
    }

    public static final String access$getSearchPageName() {
        return searchPageName;
    }

    // 通知宿主Activity执行搜索
    public final void notifySearch(String keyword) {
        // If there is no activity, or it does not implement SearchHost, the keyword is dropped and
        // nothing else happens.
        SearchHost host;
        FragmentActivity activity = getActivity();
        if (activity instanceof SearchHost) {
            host = (SearchHost) activity;
        } else {
            host = null;
        }

        if (host != null) {
            host.onSearchClick(keyword);
        }
    }

    /**
     * 显示 获取到的文字联想
     */
    public static final void onKeywordsChanged(SearchFragment searchFragment, KeywordsDTO keywordsDTO) {

        // A null or empty inputValue hides the suggestion list and shows the main content. For
        // input "ab", the suggestions are shown, the content is hidden, and the whole DTO goes to
        // keywordsView.
        CharSequence inputValue = keywordsDTO.getInputValue();

        if (inputValue==null || inputValue.length() == 0) {
            searchFragment.getViewBinding().keywordsView.setVisibility(View.GONE);
            searchFragment.getViewBinding().contentLayout.setVisibility(View.VISIBLE);
        } else {
            searchFragment.getViewBinding().keywordsView.setVisibility(View.VISIBLE);
            searchFragment.getViewBinding().contentLayout.setVisibility(View.GONE);
            searchFragment.getViewBinding().keywordsView.setData(keywordsDTO);
        }
    }

    /**
     * 显示 热点查询词
     */
    public static final void onSearchLabelChanged(SearchFragment searchFragment, DiscoveryWordWithLabel discoveryWordWithLabel) {

        // The two blocks work independently: the first updates the hot-word list and the second
        // updates the hint word. An empty result in one does not stop the other, except that the
        // second block returns early.
        String topDefaultHintWord;
        List<LabelWord> defaultSearchWords;

        boolean isEmptyLayout;

        { // 展示热点词汇
            defaultSearchWords = discoveryWordWithLabel.getDiscoveryWordWithLabelList();

            isEmptyLayout = defaultSearchWords == null || defaultSearchWords.isEmpty();
            // When the list is empty the view is hidden but keeps its old data.
            if (isEmptyLayout) {
                searchFragment.getViewBinding().historyTagView.setVisibility(View.GONE);
            } else {

                // Sorted by seqNo before display. For example, seqNo values 3, 1 and 2 show in the
                // order 1, 2, 3. Null seqNo handling is left to ComparableUtils.compareNullable.
                List<LabelWord> labelWords  =  CollectionsKt.sortedWith(defaultSearchWords, new Comparator<LabelWord>() {
                    @Override
                    public int compare(LabelWord t1, LabelWord t2) {
                        return ComparableUtils.compareNullable(t1.getSeqNo(), t2.getSeqNo());
                    }
                });

                searchFragment.hotSearchView.setHistoryData(labelWords);
                // Posting defers the height clamp and reveal to a later main-thread message, after
                // the view has received the new words.
                searchFragment.getViewBinding().historyTagView.post(() -> revealHotSearch(searchFragment));
            }
        }

        { // 默认的placeHolder搜索词语

            List<String> documentResultList = discoveryWordWithLabel.getUnderlyingWordList();

            isEmptyLayout = documentResultList == null || documentResultList.isEmpty();
            // With no underlying words the method returns, and any previous hint stays in place.
            if (isEmptyLayout) return;

            // Only the first word is used. It goes both to the host's search bar and to the view
            // model.
            topDefaultHintWord = documentResultList.get(0);

            FragmentActivity act = searchFragment.getActivity();

            SearchHost activity = (act instanceof SearchHost) ? (SearchHost) act : null;
            if (activity != null) {
                activity.setHintText(topDefaultHintWord);
            }

            searchFragment.getSearchViewModel().setSearchHintWord(topDefaultHintWord);
        }

    }

    public static final void revealHotSearch(SearchFragment searchFragment){
        // The height is clamped before the view becomes visible, so it never shows unclamped.
        searchFragment.getViewBinding().historyTagView.clampHeight();
        searchFragment.getViewBinding().historyTagView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示 历史搜索词语
     */
    public static final void onHistoryChanged(SearchFragment searchFragment, ArrayList<String> arrayList) {

        // Capacity comes from the list size, so three history strings reserve three slots. Each
        // string becomes a LabelWord with zero numeric fields and a null final field.
        List<LabelWord> histories = new ArrayList<LabelWord>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));

        for (String str : arrayList) {
            histories.add(new LabelWord(str, 0, 0,  null));
        }

        searchFragment.getViewBinding().historyView.setHistoryData(histories);
        // Visibility is decided after a post, once the new rows have been set, using the original
        // string list.
        searchFragment.getViewBinding().historyView.post(() -> updateHistoryVisibility(searchFragment, arrayList));
    }

    public static final void updateHistoryVisibility(SearchFragment searchFragment, ArrayList<String> arrayList) {
        searchFragment.getViewBinding().historyView.clampHeight();
        // Shown only for a non-null, non-empty list; otherwise it is collapsed with GONE.
        searchFragment.getViewBinding().historyView.setVisibility(!(arrayList == null || arrayList.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    /**
     * 展示热榜
     */
    public static final void onHotPointRankChanged(SearchFragment searchFragment, NewTrendHotPointRankWrapper data) {

        // An empty or null rank hides the overlay but leaves the adapter's previous items in
        // place.
        if (data.getItems() == null || data.getItems().isEmpty()) {
            searchFragment.getViewBinding().overlayLayout.setVisibility(View.GONE);
        } else {
            searchFragment.getViewBinding().overlayLayout.setVisibility(View.VISIBLE);
            searchFragment.mHotPointAdapter.setList(data.getItems());
        }
    }

    /**
     * 点击热度榜条目
     */
    public static final void onHotPointItemClick(SearchFragment searchFragment, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        searchFragment.getPageName();
        new StringBuilder().append("position:").append(i);

        // Reads the clicked item by the position the adapter passed. trackParams, even when null,
        // is put in the bundle under "traceParam" for the target screen.
        TrackParams trackParams = searchFragment.mHotPointAdapter.getData().get(i).getTrackParams();
        Context context = searchFragment.requireContext();
        String target = searchFragment.mHotPointAdapter.getData().get(i).getTarget();
        Bundle bundle = new Bundle();
        bundle.putSerializable("traceParam", trackParams);

        Navigator2.navigate(Navigator2.INSTANCE, context, target, bundle, 0, 0, 0, 0, 120, null);

        String name;
        // Missing values fall back for tracking. A null trackParams or name gives "", and a null
        // seqNo gives -1. For example, an item without trackParams is tracked with name "" and
        // seqNo -1.
        if (trackParams == null || (name = trackParams.getName()) == null) {
            name = "";
        }
        Integer seqNo;
        int seqNoValue;
        if (trackParams != null && (seqNo = trackParams.getSeqNo()) != null) {
            seqNoValue = seqNo;
        } else {
            seqNoValue = -1;
        }
        Map<String, ? extends Object> params = MapsKt.mapOf(
                TuplesKt.to("name", name),
                TuplesKt.to("seqNo", seqNoValue));
        Tracker.instance.track(rankListItemKey, searchPageName, params);
    }
}
