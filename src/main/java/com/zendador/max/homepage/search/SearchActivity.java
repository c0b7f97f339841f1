/*
 * Runs the search page: it shows past queries, hot search words, a hot-point rank list, and live
 * keyword suggestions while the user types. initView binds the views and wires every click,
 * keyboard and text listener, and initData observes the LiveData of two view models and then
 * starts their loads. A submitted query is resolved against the hint word, added to history and
 * opened on the search result route. The result comes back through onActivityResult, which puts
 * the returned keyword back into the search bar. The observers in initData read mHotPointAdapter
 * and hotSearchView, so initView must have set them before any data arrives, or they throw.
 */
package com.zendador.max.homepage.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.homepage.databinding.HomeSearchActivityNewBinding;
import com.zendador.max.homepage.databinding.HomeSearchHotPointHeaderViewBinding;
import com.zendador.max.homepage.newtrend.data.NewTrendHotPointRankBean;
import com.zendador.max.homepage.newtrend.data.NewTrendHotPointRankWrapper;
import com.zendador.max.homepage.newtrend.data.TrackParams;
import com.zendador.max.homepage.newtrend.viewmodel.NewTrendHotPointViewModel;
import com.zendador.max.homepage.search.sug.SearchFragment;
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
import com.zendador.max.widget.dialog.SweetDialog;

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
import unnamed.ViewTouchKt;
import unnamed.DensityUtils;
import unnamed.Navigator2;
import unnamed.StringRes;
import unnamed.LocalCacheManager;
import unnamed.Tracker;
import unnamed.ViewModelHost;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Pair2;
import kotlin.Lazy;

public final class SearchActivity extends GuangBaseActivity<HomeSearchActivityNewBinding> implements SearchHost {

    /**
     * Created in initView with a header view, and replaced wholesale by the rank observer. Reading
     * it before initView runs throws UninitializedPropertyAccessException.
     */
    public HotPointAdapter mHotPointAdapter;

    /**
     * Lazily resolved on first getValue. It holds the history, discovery words, keyword
     * suggestions and the hint word that the whole search flow shares.
     */
    public final Lazy searchViewModel$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, SearchViewModel.class, null, null, 6, null);

    /**
     * Points at liveHistoryLayout once initView runs. It lists past queries, and deletion is
     * enabled there.
     */
    public SearchHistoryView historyView;

    /**
     * Points at historyTagLayout once initView runs. It lists hot search words, and deletion is
     * disabled there.
     */
    public SearchHistoryView hotSearchView;

    /**
     * Lazily resolved view model that loads and publishes the hot-point rank list.
     */
    public final Lazy hotPointViewModel$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, NewTrendHotPointViewModel.class, null, null, 6, null);

    public static final String PAGE_NAME = "SearchPage";

    /**
     * onActivityResult checks for the literal 10, which equals this value, before it shows the
     * commit tip dialog.
     */
    public static final int REQUEST_CODE = 10;

    /**
     * Passed when the search result route is opened, so the keyword it hands back is restored by
     * the 11 branch of onActivityResult.
     */
    public static final int REQUEST_CODE_RESULT = 11;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final NewTrendHotPointViewModel getHotPointViewModel() {
        return (NewTrendHotPointViewModel) this.hotPointViewModel$delegate.getValue();
    }

    public final void recordKeyword(String keyword) {
        getViewModel$HomePage_release().addHistoryRecord(keyword);
    }

    /**
     * A non-empty query is used as given, while an empty one falls back to the view model's hint
     * word. The method returns "" only when both are empty, and that makes dispatchSearch stop.
     * Example: query "" with hint "shoes" writes "shoes" into the bar and returns "shoes"; query
     * "hat" returns "hat".
     */
    public final String resolveSearchInput(String query) {

        String searchHintWord;
        if (query.length() == 0) {
            searchHintWord = getViewModel$HomePage_release().getSearchHintWord();
            // A null hint counts as empty, so it also yields "".
            if (searchHintWord == null) {
                searchHintWord = "";
            }
            if (searchHintWord.length() == 0) {
                return "";
            }
        } else {
            searchHintWord = query;
        }
        // The bar is rewritten only when its text differs from the resolved word, so an unchanged
        // bar is left alone.
        if (!Intrinsics.areEqual(searchHintWord, getViewBinding().searchBarLayout.getText())) {
            changeSearchBarContent(searchHintWord);
        }
        return searchHintWord;
    }

    /**
     * Called on every text change and when the keyboard opens on the search field. It asks for
     * suggestions, not for a search.
     */
    public final void submitQuery(String text) {
        saveSearchQuery(text);
    }

    /**
     * Called from a posted callback after setHistoryData, so clampHeight sees the newly set hot
     * words before the layout becomes visible.
     */
    private final void showHotSearchView() {
        getViewBinding().historyTagLayout.clampHeight();
        getViewBinding().historyTagLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the page layout that holds the search bar, suggestion view, content layout, history
     * and hot-word views and the rank list.
     */
    @Override
    public HomeSearchActivityNewBinding initViewBinding() {
        return HomeSearchActivityNewBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The focused view is checked against the touch first, and the event is always passed on
        // to the normal dispatch afterwards.
        ViewTouchKt.isTouchOutside(ev, getCurrentFocus(), false, false, null, 10, null);
        return super.dispatchTouchEvent(ev);
    }

    public final SearchViewModel getViewModel$HomePage_release() {
        return (SearchViewModel) this.searchViewModel$delegate.getValue();
    }

    /**
     * Registers four observers, then starts the rank, history and discovery-word loads whose
     * results reach them. Each observer reads views and fields set by initView.
     */
    @Override
    public void initData() {
        getHotPointViewModel().loadHotPointRank();
        getHotPointViewModel().getRankLiveData().observe(this, rankWrapper -> {

                // A null or empty rank hides resultLayout. Otherwise resultLayout is shown and the
                // adapter's whole list is replaced with the new items.
                List<NewTrendHotPointRankBean> items = rankWrapper.getItems();
                boolean hasItems = true;
                if (items == null || items.isEmpty()) {
                    hasItems = false;
                }
                if (hasItems) {
                    this.getViewBinding().resultLayout.setVisibility(View.VISIBLE);
                    HotPointAdapter hotPointAdapter = this.mHotPointAdapter;
                    if (hotPointAdapter == null) {
                        // This throws when initView has not created the adapter, so the null
                        // assignment after it never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("mHotPointAdapter");
                        hotPointAdapter = null;
                    }
                    hotPointAdapter.setList(rankWrapper.getItems());
                } else {
                    this.getViewBinding().resultLayout.setVisibility(View.GONE);
                }
        });
        getViewModel$HomePage_release().getHistoryLiveData().observe(this, (historyList) -> {


                // Each stored query string is wrapped in a LabelWord so the history view can take
                // the same item type as the hot words.
                List<LabelWord> labelWords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(historyList, 10));
                for (String it : historyList) {
                    labelWords.add(new LabelWord(it,0,0,null));
                }
                this.getViewBinding().liveHistoryLayout.setHistoryData(labelWords);
                // Clamping and visibility run in a posted callback after the data is set. A null
                // or empty history hides the layout.
                this.getViewBinding().liveHistoryLayout.post(() -> {
                    this.getViewBinding().liveHistoryLayout.clampHeight();
                    boolean visible = true;
                    boolean isEmpty = (historyList == null || historyList.isEmpty());
                    if (isEmpty) {
                        visible = false;
                    }
                    this.getViewBinding().liveHistoryLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
                });

        });
        getViewModel$HomePage_release().getDiscoveryWordLiveData().observe(this, (discoveryWordWithLabel) -> {


                // A null or empty hot-word list hides historyTagLayout. Otherwise the words are
                // sorted ascending by seqNo, using ComparableUtils for null handling, and shown
                // after a posted clamp.
                List<LabelWord> labelWords = discoveryWordWithLabel.getDiscoveryWordWithLabelList();
                if (labelWords == null || labelWords.isEmpty()) {
                    this.getViewBinding().historyTagLayout.setVisibility(View.GONE);
                } else {
                    SearchHistoryView searchHistoryView = this.hotSearchView;
                    if (searchHistoryView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("hotSearchView");
                        searchHistoryView = null;
                    }
                    // The words are sorted into a new list, so the list taken from
                    // discoveryWordWithLabel is not reordered.
                    List<LabelWord> sortedWith = CollectionsKt.sortedWith(labelWords, new Comparator() {
                        @Override
                        public final int compare(Object left, Object right) {
                            return ComparableUtils.compareNullable(((LabelWord) left).getSeqNo(), ((LabelWord) right).getSeqNo());
                        }
                    });
                    searchHistoryView.setHistoryData(sortedWith);
                    this.getViewBinding().historyTagLayout.post(() -> {
                        this.showHotSearchView();
                    });
                }
                // The first underlying word becomes both the bar's hint and the view model's hint
                // word. resolveSearchInput then searches for it when the user submits an empty
                // bar. An empty or null list leaves the earlier hint in place.
                List<String> underlyingWordList = discoveryWordWithLabel.getUnderlyingWordList();
                if (!(underlyingWordList == null || underlyingWordList.isEmpty())) {
                    String word = underlyingWordList.get(0);
                    this.setHintText(word);
                    this.getViewModel$HomePage_release().setSearchHintWord(word);
                }

        });
        getViewModel$HomePage_release().getKeywordsLiveData().observe(this, (keywordsDTO) -> {

                // An empty or null input shows contentLayout and hides the suggestions. Any other
                // input hides contentLayout and passes the DTO to searchView for display.
                CharSequence inputValue = keywordsDTO.getInputValue();
                if (inputValue == null || inputValue.length() == 0) {
                    this.getViewBinding().searchView.setVisibility(View.GONE);
                    this.getViewBinding().contentLayout.setVisibility(View.VISIBLE);
                } else {
                    this.getViewBinding().searchView.setVisibility(View.VISIBLE);
                    this.getViewBinding().contentLayout.setVisibility(View.GONE);
                    this.getViewBinding().searchView.setData(keywordsDTO);
                }

        });
        // These loads start only after all observers are attached, and their results arrive
        // through those observers.
        getViewModel$HomePage_release().getHistoryRecode();
        getViewModel$HomePage_release().fetchDiscoveryWords();
    }

    /**
     * The setup runs in this order: history view, hot-word view, suggestion clicks, rank list and
     * adapter, keyboard listener, then the search bar listeners, hint and keyboard.
     */
    @Override
    public void initView() {
        this.historyView = getViewBinding().liveHistoryLayout;
        SearchHistoryView searchHistoryView = this.historyView;
        if (searchHistoryView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyView");
            searchHistoryView = null;
        }
        searchHistoryView.setEnableDelete(true);
        SearchHistoryView searchHistoryView2 = this.historyView;
        if (searchHistoryView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyView");
            searchHistoryView2 = null;
        }
        searchHistoryView2.setTitle(getString(StringRes.historyTitle));
        SearchHistoryView searchHistoryView3 = this.historyView;
        if (searchHistoryView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyView");
            searchHistoryView3 = null;
        }
        // A tapped history word is searched again directly, without calling recordKeyword. The
        // "history" event is tracked with that word, and a null keyword does nothing.
        searchHistoryView3.setOnItemClickListener(new HistoryItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, LabelWord item) {
                String keyword = item.getKeyword();
                if (keyword == null) {
                    return;
                }
                search$HomePage_release(keyword);
                Map map = new HashMap();
                map.put("word", keyword);
                Tracker.instance.track("history", SearchFragment.keys.getSearchPageName(), map);

            }
        });
        SearchHistoryView searchHistoryView4 = this.historyView;
        if (searchHistoryView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyView");
            searchHistoryView4 = null;
        }
        // The history is cleared only when the user confirms in the dialog. "clearHistory" is
        // tracked as soon as the dialog opens, and "confirmClean" is tracked only on confirm.
        searchHistoryView4.setOnClearClickListener(v -> {
                ConfirmClearHistoryDialog dialog = ConfirmClearHistoryDialog.factory.create();
                dialog.setListener(new ConfirmClearHistoryDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getViewModel$HomePage_release().clearHistory();
                        dialog.dismiss();
                        Tracker.instance.track("confirmClean", SearchFragment.keys.getSearchPageName(), null);
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
                Tracker.instance.track("clearHistory", SearchFragment.keys.getSearchPageName(), null);

        });
        this.hotSearchView = getViewBinding().historyTagLayout;
        SearchHistoryView searchHistoryView5 = this.hotSearchView;
        if (searchHistoryView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hotSearchView");
            searchHistoryView5 = null;
        }
        searchHistoryView5.setEnableDelete(false);
        SearchHistoryView searchHistoryView6 = this.hotSearchView;
        if (searchHistoryView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hotSearchView");
            searchHistoryView6 = null;
        }
        searchHistoryView6.setTitle(getString(StringRes.hotSearchTitle));
        SearchHistoryView searchHistoryView7 = this.hotSearchView;
        if (searchHistoryView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hotSearchView");
            searchHistoryView7 = null;
        }
        // A hot word with a non-empty targetKey navigates to that target and is not added to
        // history. Otherwise the word is searched and recorded. "Hotword" is tracked in both
        // cases, but not for a null keyword.
        searchHistoryView7.setOnItemClickListener(new HistoryItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, LabelWord item) {
                String keyword = item.getKeyword();
                if (keyword == null) {
                    return;
                }
                String targetKey = item.getTargetKey();
                if (targetKey != null && !StringUtils2.isEmpty(targetKey)) {
                    Navigator2.navigateDefault$default(Navigator2.instance, SearchActivity.this, item.getTargetKey(), null, 0, 0, 0, 0, 124, null);
                } else {
                    search$HomePage_release(keyword);
                    getViewModel$HomePage_release().addHistoryRecord(keyword);
                }
                Map map = new HashMap();
                map.put("word", keyword);
                Tracker.instance.track("Hotword", SearchFragment.keys.getSearchPageName(), map);
            }
        });
        // A tapped suggestion opens results directly and, unlike a submitted query, is not added
        // to history.
        getViewBinding().searchView.setOnItemClickListener(new KeywordsSearchAdapter.OnKeywordClickListener() {
            @Override
            public void onKeywordClick(View view, String word) {
                search$HomePage_release(word);
                Map map = new HashMap();
                map.put("word", word);
                Tracker.instance.track("associateWord", SearchFragment.keys.getSearchPageName(), map);

            }
        });
        RecyclerView recyclerView = getViewBinding().resultListContainer;
        // The adapter gets its header before it is attached to the RecyclerView and before any
        // rank data is set.
        mHotPointAdapter = new HotPointAdapter();
        HomeSearchHotPointHeaderViewBinding headerBinding = HomeSearchHotPointHeaderViewBinding.inflate(getLayoutInflater());
        mHotPointAdapter.addHeaderView(headerBinding.getRoot());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        HotPointAdapter hotPointAdapter = mHotPointAdapter;
        if (hotPointAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHotPointAdapter");
            hotPointAdapter = null;
        }
        recyclerView.setAdapter(hotPointAdapter);
        HotPointAdapter hotPointAdapter2 = mHotPointAdapter;
        if (hotPointAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHotPointAdapter");
            hotPointAdapter2 = null;
        }
        hotPointAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // the position message is built but not logged
                getPageName();
                new StringBuilder().append("position:").append(position);
                // The clicked item's target route is opened, and then the rank-click event is
                // tracked. A missing trackParams, seqNo or name falls back to -1 or "", so for
                // example null params track name "" with seqNo -1.
                TrackParams trackParams = mHotPointAdapter.getData().get(position).getTrackParams();
                Navigator2.navigateDefault$default(Navigator2.instance, SearchActivity.this, mHotPointAdapter.getData().get(position).getTarget(), null, 0, 0, 0, 0, 124, null);
                int i = -1;
                String name = "";
                Integer seqNo;
                if (trackParams != null && (seqNo = trackParams.getSeqNo()) != null) {
                    i = seqNo.intValue();
                }
                String trackName;
                if (trackParams != null && (trackName = trackParams.getName()) != null) {
                    name = trackName;
                }
                LocalCacheManager localCacheManager = LocalCacheManager.instance;
                SearchFragment.Keys keys = SearchFragment.keys;
                Tracker.instance.track(keys.getRankListItemKey(), keys.getSearchPageName(), MapsKt.mapOf(TuplesKt.to("name", name), TuplesKt.to("seqNo", i)));
            }
        });
        // when the keyboard opens on the search field, refresh the keyword suggestions
        ViewTouchKt.addKeyboardListener(this, (open, height) -> {

                // This acts only when the keyboard opens while the search field's EditText has
                // focus. The bar is collapsed before its current text is sent for suggestions.
                if (open) {
                    View nowView = getCurrentFocus();
                    if (Intrinsics.areEqual(nowView,
                            getViewBinding().searchBarLayout.getEditText())) {
                        getViewBinding().searchBarLayout.collapse();
                        submitQuery(getViewBinding().searchBarLayout.getText());

                    }
                }
                return false;
        });
        // The search button takes the same path as the SearchHost onSearchClick: hide the
        // keyboard, resolve, record, then search.
        getViewBinding().searchBarLayout.setOnSearchClickListener(new SearchBarView.SearchListener() {
            @Override
            public void onSearchClick(String query) {
                dispatchSearch$HomePage_release(query);
            }
        });
        // Cancel closes the page and then tracks the "cancel" event.
        getViewBinding().searchBarLayout
                .setOnCancelClickListener(v -> {
                        finish();
                        Tracker.instance.track("cancel", SearchFragment.keys.getSearchPageName(), null);

                });
        getViewBinding().searchBarLayout
                .setOnBackClickListener(v -> {
                        onBackPressed();

                });
        // Each text change requests suggestions for the new text, and the keywords observer then
        // swaps searchView and contentLayout.
        getViewBinding().searchBarLayout
                .setOnTextChangeListener(query -> {
                        submitQuery(query);

                });
        // The hint starts as the view model's current hint word, which may still be null here. The
        // discovery-word observer replaces it once words arrive.
        getViewBinding().searchBarLayout
                .setHintText(getViewModel$HomePage_release().getSearchHintWord());
        getViewBinding().searchBarLayout
                .showKeyboard();
    }

    /**
     * Code 10 may show a tip dialog, and code 11 restores the keyword returned from the result
     * page. Any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10) {
            // The tip dialog appears only when commitState is exactly "1". A null intent or a
            // missing extra shows nothing.
            if (Intrinsics.areEqual(intent != null ? intent.getStringExtra("commitState") : null, "1")) {
                SweetDialog.Builder.setPositiveButton$default(SweetDialog.factory.create(this, SweetDialog.DialogType.TIP).setTitle(DensityUtils.resolveString(StringRes.tipTitle)).setMessage(DensityUtils.resolveString(StringRes.tipMessage)), DensityUtils.resolveString(StringRes.positiveButton), new DismissDialogListener(), null, 4, null).show();
            }
        } else if (requestCode == 11) {
            String keyword;
            // A null intent or a missing keyword extra clears the bar to "".
            if (intent == null || (keyword = intent.getStringExtra("keyword")) == null) {
                keyword = "";
            }
            changeSearchBarContent(keyword);
            getViewBinding().searchBarLayout.showKeyboard();
        }

    }

    /**
     * For a reused instance, the keyword from the new intent is put into the bar, or "" when it is
     * absent, and the keyboard is shown again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String keyword;
        if (intent == null || (keyword = intent.getStringExtra("keyword")) == null) {
            keyword = "";
        }
        changeSearchBarContent(keyword);
        getViewBinding().searchBarLayout.showKeyboard();
    }

    @Override
    public void onSearchClick(String keyword) {
        dispatchSearch$HomePage_release(keyword);
    }

    /**
     * The keyboard is hidden before anything else, even when the input resolves to "" and nothing
     * is searched. A non-empty result goes into history before the result page opens. Example: "
     * " is not empty, so it is recorded and searched as given.
     */
    public final void dispatchSearch$HomePage_release(String input) {
        ViewTouchKt.hideKeyboard(getViewBinding().getRoot());
        String resolveSearchInput = resolveSearchInput(input);
        if (resolveSearchInput.length() == 0) {
            return;
        }
        recordKeyword(resolveSearchInput);
        search$HomePage_release(resolveSearchInput);
    }

    /**
     * This only asks the view model for suggestions for the query. The answer arrives through
     * keywordsLiveData.
     */
    public final void saveSearchQuery(String query) {
        getViewModel$HomePage_release().fetchKeywords(query);
    }

    /**
     * The search bar's text is replaced with the given string, using the setter's default for its
     * second option.
     */
    public void changeSearchBarContent(String text) {
        SearchBarView.setSearchText$default(getViewBinding().searchBarLayout, text, false, 2, null);
    }

    /**
     * The result route is opened with the keyword and animated=false. Requesting a result with
     * REQUEST_CODE_RESULT lets onActivityResult restore the keyword.
     */
    public final void search$HomePage_release(String keyword) {
        Bundle bundleOf = BundleKt.bundleOf(TuplesKt.to("keyword", keyword), TuplesKt.to("animated", Boolean.FALSE));
        Navigator2.navigateDefault$default(Navigator2.instance, this, "agmax://search/result", bundleOf, REQUEST_CODE_RESULT, 0, 0, 0, 112, null);
    }

    public void setChangeListIcon(int id) {
        getViewBinding().searchBarLayout.setChangeListIcon(id);
    }

    @Override
    public void setHintText(String hint) {
        getViewBinding().searchBarLayout.setHintText(hint);
    }

}
