/*
 * Runs the lucky bag search screen: a search input with a clear button, a result list fed from the
 * view model's data list, and click handling for results. initView registers the clickable views
 * and wires the input and the list, and ready then focuses the input. Pressing search on the
 * keyboard stores the trimmed keyword under "name" in the view model's search params and calls
 * loadData, which queries only when that name is non-empty. Result clicks navigate to the item's
 * target and record tracking events, merging item and view-derived params in configTrackParams,
 * which persists across clicks.
 */
package com.zendador.max.homepage.luckybag.activity;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelLazy;

import com.zendador.max.common.ui.v2.BaseActivity;
import com.zendador.max.common.ui.v2.BaseVm;
import com.zendador.max.decoration.AGDecoration;
import com.zendador.max.ext.RecyclerViewExt;
import com.zendador.max.ext.ViewExt;
import com.zendador.max.homepage.databinding.HomeActivityLuckyBagSearchBinding;
import com.zendador.max.homepage.luckybag.viewmodel.LuckyBagSearchVm;
import com.zendador.max.homepage.tab.vo.CellActivity;
import com.zendador.max.homepage.tab.vo.PoolItemInfo;
import com.zendador.max.widget.recycleview.StateStaggeredGridLayoutManager;
import com.zendador.max.widget.state.view.EmptyView;
import com.zendador.mobile.adapter.MutableAdapter;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import unnamed.DensityUtils;
import unnamed.DrawableRes;
import unnamed.EmptyStateHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JsonTool;
import kotlin.Lazy;
import unnamed.LazyFactory;
import unnamed.Tracker;
import unnamed.Navigator2;
import unnamed.OnItemClickListener;
import kotlin.Pair;
import unnamed.ParamMap;
import kotlin.jvm.internal.Reflection;
import unnamed.StringRes;
import kotlin.text.StringsKt;
import unnamed.ToastUtils;
import unnamed.TrackNode;
import kotlin.Unit;
import unnamed.ViewTouchKt;

public final class LuckyBagSearchActivity extends BaseActivity<HomeActivityLuckyBagSearchBinding>
		implements OnItemClickListener, TrackNode
{
	
	public LuckyBagSearchActivity()
	{
	}
	
	/**
	 * Holds the merged tracking params sent with each detail navigation; onItemClick creates it on
	 * first use and keeps adding to it on later clicks.
	 */
	public HashMap<String, String> configTrackParams;
	/**
	 * Scoped to this activity's ViewModelStore, so the search params and data list outlive
	 * configuration changes; it is created on the first getSearchVm call.
	 */
	public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LuckyBagSearchVm.class), new ActivityViewModelStore(this), new ActivityViewModelFactory(this));
	/**
	 * Built on first use with the search-empty description and returned for every getEmptyView
	 * call, whatever context is passed.
	 */
	public final Lazy emptyView = LazyFactory.lazyFast(new Function0()
	{
		@Override
		public final EmptyView invoke()
		{
			EmptyStateHelper.Companion companion = EmptyStateHelper.Companion;
			EmptyView emptyView = EmptyStateHelper.createEmptyView(LuckyBagSearchActivity.this, companion.getDefaultPageType());
			emptyView.setDesc(DensityUtils.getString(
					StringRes.searchEmptyDesc));
			return emptyView;
		}
	});
	/**
	 * The adapter is backed directly by the view model's data list, so clearing that list in
	 * onClick changes what the adapter holds; this activity receives its item clicks.
	 */
	public final Lazy adapter = LazyFactory.lazyFast(new Function0()
	{
		@Override
		public final MutableAdapter invoke()
		{
			MutableAdapter adapter = new MutableAdapter(LuckyBagSearchActivity
					.this.getSearchVm().getDataList(), null, LuckyBagSearchActivity.this, null);
			adapter.registerItemType(PoolItemInfo.class, CardHolderFactory.instance);
			return adapter;
		}
	});
	
	@Override
	public String getPageName()
	{
		return "LuckyBagSearchPage";
	}
	
	@Override
	public MutableAdapter getLoadMore()
	{
		return this.getAdapter();
	}
	
	@Override
	public BaseVm getObservableVm()
	{
		return this.getSearchVm();
	}
	
	@Override
	public EmptyView getEmptyView(Context context)
	{
		return this.getDefaultEmptyView();
	}
	
	@Override
	public View getRegisterLoading()
	{
		return this.getViewBinding().recyclerView;
	}
	
	@Override
	public void initView()
	{
		// Every view registered here routes its clicks to onClick, which decides between closing
		// the page, clearing the search and refocusing the input.
		addClickView(this.getViewBinding().textView, this.getViewBinding().placeholderView, this.getViewBinding().imageView, this.getViewBinding().editText);
		this.setupSearchInput();
		this.setupRecyclerView();
	}
	
	@Override
	public void ready()
	{
		AppCompatEditText editText = this.getViewBinding().editText;
		// Posted so focusing and the text defaults run from the view's message queue after ready
		// returns, rather than during it.
		editText.post(() -> focusSearchInput(editText));
	}
	
	public static final void focusSearchInput(AppCompatEditText editText)
	{
		ViewExt.focusEditText(editText, true);
		ViewTouchKt.setTextDefaults(editText, 0L, 1, null);
	}
	
	public final LuckyBagSearchVm getSearchVm()
	{
		return (LuckyBagSearchVm) this.viewModel.getValue();
	}
	
	public final EmptyView getDefaultEmptyView()
	{
		return (EmptyView) this.emptyView.getValue();
	}
	
	public final MutableAdapter getAdapter()
	{
		return (MutableAdapter) this.adapter.getValue();
	}
	
	public final void setupRecyclerView()
	{
		// Spacing is converted from dp: 12 on the left, right and top edges and 7 between items.
		RecyclerViewExt.setupRecyclerViewWithDefaults(this.getViewBinding().recyclerView, this.getAdapter(),
				new StateStaggeredGridLayoutManager(2, 0, 2, null), false, null,
				new AGDecoration.Builder().left(DensityUtils.dp(12)).spacing(DensityUtils.dp(7)).right(DensityUtils.dp(12))
						.top(DensityUtils.dp(12)).build(), null, null, null, null, 488, null);
	}
	
	public final void setupSearchInput()
	{
		// the clear button follows the input's focus and content
		ViewExt.addTextWatcherWithDefaults(this.getViewBinding().editText, this.getLifecycle(), new Function1()
		{
			@Override
			public Object invoke(Object editable)
			{
				this.invoke((Editable) editable);
				return Unit.INSTANCE;
			}
			
			public final void invoke(Editable editable)
			{
				LuckyBagSearchActivity.this.getViewBinding().imageView.setVisibility(LuckyBagSearchActivity.this
						.shouldShowClear() ? View.VISIBLE : View.GONE);
			}
		}, null, new Function4()
		{
			@Override
			public Object invoke(Object text, Object start, Object before, Object count)
			{
				this.invoke((CharSequence) text, ((Number) start).intValue(), ((Number) before).intValue(), ((Number) count).intValue());
				return Unit.INSTANCE;
			}
			
			public final void invoke(CharSequence text, int start, int before, int count)
			{
				LuckyBagSearchActivity.this.getViewBinding().imageView.setVisibility(LuckyBagSearchActivity.this
						.shouldShowClear() ? View.VISIBLE : View.GONE);
			}
		}, new Function2()
		{
			@Override
			public Object invoke(Object view, Object hasFocus)
			{
				this.onFocusChanged((View) view, (Boolean) hasFocus);
				return Unit.INSTANCE;
			}
			
			public final void onFocusChanged(View view, boolean hasFocus)
			{
				LuckyBagSearchActivity.this.getViewBinding().imageView.setVisibility(LuckyBagSearchActivity.this
						.shouldShowClear() ? View.VISIBLE : View.GONE);
			}
		}, 4, null);
		LuckyBagSearchActivity activity = this;
		this.getViewBinding().editText
				.setOnEditorActionListener((view, actionId, event) -> onSearchEditorAction(activity, view, actionId, event));
	}
	
	/**
	 * Always returns true, so every editor action is treated as handled while only the search
	 * action starts a query. The text is trimmed first, so "  bag " is stored as "bag"; a blank
	 * entry stores an empty name, which loadData answers with a toast and the empty view while the
	 * keyboard stays open.
	 */
	public static final boolean onSearchEditorAction(LuckyBagSearchActivity activity, TextView view, int actionId, KeyEvent event)
	{
		// 3 is the IME search action
		if (actionId == EditorInfo.IME_ACTION_SEARCH)
		{
			Editable text = activity.getViewBinding().editText.getText();
			String keyword = text != null ? StringsKt.trim((CharSequence) text.toString()).toString() : "";
			if (keyword.length() == 0)
			{
				activity.getSearchVm().getSearchParams().put("name", "");
				activity.loadData(true, false);
			}
			else
			{
				ViewTouchKt.hideKeyboard(activity.getViewBinding().editText);
				activity.getSearchVm().getSearchParams().put("name", keyword);
				activity.loadData(true, false);
			}
		}
		return true;
	}
	
	/**
	 * The clear button shows only while the input has focus and holds at least one character; null
	 * text counts as empty.
	 */
	public final boolean shouldShowClear()
	{
		AppCompatEditText editText = this.getViewBinding().editText;
		if (!editText.hasFocus())
		{
			return false;
		}
		CharSequence text = editText.getText();
		return text != null && text.length() != 0;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// The touch-outside check runs before normal dispatch and its result is not used, so the
		// returned value always comes from the superclass.
		if (ev != null)
		{
			ViewTouchKt.isTouchOutside(ev, this.getCurrentFocus(), false, false, null, 14, null);
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void loadData(boolean isShowLoading, boolean isShowStateView)
	{
		// Reads the keyword stored by onSearchEditorAction; a null or empty name shows a toast and
		// the empty view without querying, otherwise the whole params map goes to the view model.
		CharSequence name = (CharSequence) this.getSearchVm().getSearchParams().get("name");
		if (name == null || name.length() == 0)
		{
			ToastUtils.show(StringRes.searchEmptyToast);
			this.showEmpty();
		}
		else
		{
			this.getSearchVm().loadSearch(isShowLoading, isShowStateView, this.getSearchVm().getSearchParams());
		}
	}
	
	@Override
	@AutoTrackInstrumented
	public void onClick(View v)
	{
		AutoTrackHelper.trackViewOnClick(v);
		// The placeholder and text views both close the page; only the other registered views
		// reach the clear and refocus branches.
		if (!Intrinsics.areEqual(v, this.getViewBinding().placeholderView) && !Intrinsics.areEqual(v, this.getViewBinding().textView))
		{
			if (Intrinsics.areEqual(v, this.getViewBinding().imageView))
			{
				// Clearing resets the text, drops the item animator, empties the shared data list
				// in place and then switches the list to the empty background.
				this.getViewBinding().editText.setText("");
				this.getViewBinding().recyclerView.setItemAnimator(null);
				this.getSearchVm().getDataList().clear();
				this.getViewBinding().recyclerView.setBackgroundResource(DrawableRes.emptyBackground);
			}
			else if (Intrinsics.areEqual(v, this.getViewBinding().editText))
			{
				// Tapping the input moves focus back to it and reapplies the same text defaults
				// used in ready.
				ViewExt.focusEditTextWithDefaults(this.getViewBinding().editText, false, 1, null);
				ViewTouchKt.setTextDefaults(this.getViewBinding().editText, 0L, 1, null);
			}
			
		}
		else
		{
			this.finish();
		}
	}
	
	@Override
	public void onItemClick(Object item, View v, int position)
	{
		CellActivity cellActivity;
		// Items that are not PoolItemInfo are ignored.
		if (item instanceof PoolItemInfo)
		{
			// Advertised items navigate to their cell activity's target key, which may be null,
			// and report that cell activity's track params.
			if (((PoolItemInfo) item).isAdvertise())
			{
				String key = (cellActivity = ((PoolItemInfo) item).getCellActivity()) != null ? cellActivity.getTargetKey() : null;
				Navigator2.navigate$default(Navigator2.instance, this, key, null, 0, 0, 0, 0, 124, null);
				CellActivity adCellActivity = ((PoolItemInfo) item).getCellActivity();
				Tracker.INSTANCE.track("clock_reading", "LuckyBagSearchPage", adCellActivity != null ? adCellActivity.getTrackParams() : null);
			}
			else
			{
				String target = ((PoolItemInfo) item).getTarget();
				// The map is only replaced when null or empty, so entries from earlier clicks
				// remain and are overwritten key by key; the item's params go in first and the
				// view's node params last, so on a shared key the node value wins.
				if (this.configTrackParams == null || this.configTrackParams.isEmpty())
				{
					this.configTrackParams = new HashMap<>();
				}
				
				if (this.configTrackParams != null)
				{
					HashMap<String, String> itemTrackParams = ((PoolItemInfo) item).getTrackParams();
					this.configTrackParams.putAll(itemTrackParams == null ? new LinkedHashMap<>() : itemTrackParams);
				}
				
				ParamMap nodeParams;
				if ((nodeParams = this.returnTrackParams(v)) != null)
				{
					Map params;
					if ((params = nodeParams.getParams()) != null)
					{
						for (Map.Entry entry : (Set<Map.Entry>) params.entrySet())
						{
							if (this.configTrackParams != null)
							{
								// Node values are turned into strings, with null stored as an
								// empty string, because the map holds only string values.
								String value = this.parseAsString(entry.getValue(), null);
								if (value == null)
								{
									value = "";
								}
								((HashMap) this.configTrackParams).put(entry.getKey(), value);
							}
						}
					}
				}
				
				// Navigation happens only when there is a target and carries the merged map as
				// JSON under throughTrackParams; the detail event is recorded even without a
				// target.
				if (target != null)
				{
					Navigator2.navigate$default(Navigator2.instance, this, target, BundleKt.bundleOf(new Pair("throughTrackParams",
							JsonTool.INSTANCE.toJson(this.configTrackParams))), 0, 0, 0, 0, 120, null);
				}
				
				Tracker.INSTANCE.track("LuckyBagGiftSearchDetail", this.getPageName()
						, ((PoolItemInfo) item).getTrackParams());
			}
			
		}
	}
	
	@Override
	public void showSuccess()
	{
		super.showSuccess();
		// Once results arrive, the list gets its success background and the input loses the
		// keyboard and can no longer take focus by touch.
		this.getViewBinding().recyclerView.setBackgroundResource(DrawableRes.successBackground);
		EditText editText = this.getViewBinding().editText;
		ViewTouchKt.hideKeyboard(editText);
		editText.setFocusable(false);
		editText.setFocusableInTouchMode(false);
	}
	
	public final HashMap<String, String> getConfigTrackParams()
	{
		return this.configTrackParams;
	}
	
	public final void setConfigTrackParams(HashMap<String, String> configTrackParams)
	{
		this.configTrackParams = configTrackParams;
	}
	
	@Override
	public ParamMap fillTrackParams(ParamMap params)
	{
		// Every tracking node under this page is tagged with the page name and the current
		// keyword, with an empty string before any search.
		params.getParams().put("from", "LuckyBagSearchPage");
		String keyword = this.getSearchVm().getSearchParams().get("name");
		params.getParams().put("keyWord", keyword == null ? "" : keyword);
		return params;
	}
	
	@Override
	public TrackNode getNodeParent(View view)
	{
		// These overrides delegate to the TrackNode default implementations with this activity as
		// the node.
		return TrackNode.DefaultImpls.getNodeParent(this, view);
	}
	
	@Override
	public View getNodeParentView(View view)
	{
		return TrackNode.DefaultImpls.getNodeParentView(this, view);
	}
	
	@Override
	public String parseAsString(Object value, String defaultValue)
	{
		return TrackNode.DefaultImpls.parseAsString(this, value, defaultValue);
	}
	
	@Override
	public ParamMap returnTrackParams(View view)
	{
		return TrackNode.DefaultImpls.returnTrackParams(this, view);
	}
	
	public HashMap<String, Object> returnTrackParamsMap(View view)
	{
		return TrackNode.DefaultImpls.returnTrackParamsMap(this, view);
	}
	
	public HashMap<String, String> returnTrackParamsMapString(View view)
	{
		return TrackNode.DefaultImpls.returnTrackParamsMapString(this, view);
	}
}
