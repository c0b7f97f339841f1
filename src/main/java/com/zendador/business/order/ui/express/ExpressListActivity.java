/*
 * Shows a searchable list of express carriers and returns the one the user taps to the calling
 * screen. The view model loads the carriers. Its list LiveData is copied into this activity's own
 * expressItems, which is the list the adapter draws from, so every load, filter or reset reaches
 * the screen through that one observer. The search field's IME search action filters by the
 * trimmed text, and the clear icon empties the field and republishes the full cached list. Tapping
 * a row sets RESULT_OK with the carrier and finishes; tapping the title or the placeholder
 * finishes without setting a result.
 */
package com.zendador.business.order.ui.express;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.business.order.data.ExpressItem;
import com.zendador.business.order.databinding.BoActivityExpressListBinding;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import unnamed.R;
import kotlin.text.StringsKt;
import unnamed.ToastUtils;
import unnamed.ViewModelHost;
import unnamed.ViewTouchKt;

public final class ExpressListActivity extends GuangBaseActivity<BoActivityExpressListBinding> {
    /**
     * Resolved on first use through getViewModel, so the view model is not created until initData,
     * a click or the observer needs it.
     */
    public final Lazy viewModel$delegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, ExpressViewModel.class, null, null, 6, null);

    /**
     * Created in initView. startObserve dereferences it without a null check, so list updates must
     * not arrive before initView has run.
     */
    public BaseQuickAdapter<ExpressItem, BaseViewHolder> adapter;

    /**
     * Backing list handed to the adapter when the adapter is built. It is only ever cleared and
     * refilled, never reassigned, because the adapter keeps this same instance. Row positions from
     * clicks index into it.
     */
    public final ArrayList<ExpressItem> expressItems = new ArrayList<>();

    /**
     * Handles every editor action from the search field and always returns true, so the action is
     * consumed whatever it is. For a search action the field text is trimmed. An empty result (for
     * example "   " trims to "") shows the enter-express-number tip and leaves the list alone.
     * Otherwise the keyboard is hidden and the view model filters by that text.
     */
    public static final boolean handleEditorAction(ExpressListActivity expressListActivity, TextView textView, int i, KeyEvent keyEvent) {
        String text;
        Editable text2;
        // 3 is the IME search action
        if (i == 3) {
            EditText editText = expressListActivity.getViewBinding().searchInput;
            // A null Editable falls back to the empty string, so the length check below treats it
            // as no input.
            if ((text2 = editText.getText()) == null || (text = StringsKt.trim(text2.toString()).toString()) == null) {
                text = "";
            }
            if (text.length() == 0) {
                ToastUtils.show(R.string.bo_tips_input_express_no);
            } else {
                ViewTouchKt.hideKeyboard(expressListActivity.getViewBinding().searchInput);
                expressListActivity.getViewModel().filterExpressList(text);
            }
        }
        return true;
    }

    public final ExpressViewModel getViewModel() {
        return (ExpressViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is still forwarded to the default dispatch below, whatever this helper does
        // with the focused view.
        ViewTouchKt.isTouchOutside(ev, getCurrentFocus(), false, false, null, 14, null);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initData() {
        // Starts the network load. Results arrive only through the observer registered in
        // startObserve.
        getViewModel().loadExpressList();
    }

    @Override
    public void initView() {
        getViewBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.adapter = new BaseQuickAdapter<ExpressItem, BaseViewHolder>(R.layout.bo_item_express, expressItems) {
            @Override
            public void convert(BaseViewHolder baseViewHolder, ExpressItem expressItem) {
                baseViewHolder.setText(R.id.name_text, expressItem.getName());
            }
        };
        // Position i indexes the list currently shown, which after a search is the filtered subset
        // rather than the view model's full cache. getOrNull yields null for a position outside
        // the list, and then nothing happens. The carrier goes back both as a whole object and as
        // separate id and name extras.
        this.adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            ExpressItem item = CollectionsKt.getOrNull(ExpressListActivity.this.expressItems, i);
            if (item != null) {
                Intent intent = new Intent();
                intent.putExtra("express", item);
                intent.putExtra("expressId", item.getId());
                intent.putExtra("expressName", item.getName());
                ExpressListActivity.this.setResult(Activity.RESULT_OK, intent);
                ExpressListActivity.this.finish();
            }
        });
        RecyclerView recyclerView = getViewBinding().recyclerView;
        recyclerView.setAdapter(this.adapter);
        getViewBinding().titleText.setOnClickListener(this);
        getViewBinding().placeholderView.setOnClickListener(this);
        // The clear icon starts visible only if the search field already has focus.
        getViewBinding().iconImage.setVisibility(!getViewBinding().searchInput.hasFocus() ? View.GONE : View.VISIBLE);
        // Clearing the text fires the watcher below, which hides the icon. refreshExpressList then
        // republishes the full cache, so any earlier filter is undone.
        getViewBinding().iconImage.setOnClickListener(view -> {
            EditText editText = getViewBinding().searchInput;
            editText.setText("");
            getViewModel().refreshExpressList();
        });
        // On a tap, makes the field focusable in touch mode and takes focus before the helper
        // applies its text defaults.
        getViewBinding().searchInput.setOnClickListener(view -> {
            EditText editText = getViewBinding().searchInput;
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.findFocus();
            ViewTouchKt.setTextDefaults(getViewBinding().searchInput, 0L, 1, null);
        });
        // Together these callbacks keep the icon visible only while the field is focused and
        // non-empty. onTextChanged shows it whenever the field is focused, and afterTextChanged
        // runs after it for the same edit and hides it again when the text is empty. Deleting the
        // only character of "a" in a focused field therefore ends with the icon gone.
        getViewBinding().searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getViewBinding().iconImage.setVisibility(getViewBinding().searchInput.hasFocus() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasText = true;
                CharSequence text = getViewBinding().searchInput.getText();
                if (text == null || text.length() == 0) {
                    hasText = false;
                }
                if (!hasText) {
                    getViewBinding().iconImage.setVisibility(View.GONE);
                }
            }
        });
        // Focus changes apply the same rule: an empty field hides the icon, and otherwise the icon
        // follows the new focus state.
        getViewBinding().searchInput.setOnFocusChangeListener((view, hasFocus) -> {
            CharSequence charSequence = getViewBinding().searchInput.getText();
            boolean isEmpty = true;
            if (charSequence != null && charSequence.length() != 0) {
                isEmpty = false;
            }
            if (isEmpty) {
                getViewBinding().iconImage.setVisibility(View.GONE);
            } else {
                getViewBinding().iconImage.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
        getViewBinding().searchInput.setOnEditorActionListener((textView, i, keyEvent) -> ExpressListActivity.handleEditorAction(ExpressListActivity.this, textView, i, keyEvent));
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        boolean closes = false;
        // Only the title and the placeholder close the screen. Finishing without setResult leaves
        // the caller with the default cancelled result.
        if (v == getViewBinding().placeholderView || v == getViewBinding().titleText) {
            closes = true;
        }
        if (closes) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, passing 200 as the delay to the helper.
        ViewTouchKt.setTextDelayed(getViewBinding().searchInput, 200L);
    }

    @Override
    public void startObserve() {
        super.startObserve();
        getViewModel().getExpressListLiveData().observe(getLLifecycleOwner(), list -> {
            // A null list is ignored, so the current rows stay on screen.
            if (list == null) {
                return;
            }
            // The list is copied into the adapter's own list rather than assigned, which keeps the
            // adapter's reference valid. The source may be the view model's cache or a freshly
            // built filtered list.
            ExpressListActivity.this.expressItems.clear();
            ExpressListActivity.this.expressItems.addAll(list);
            BaseQuickAdapter<ExpressItem, BaseViewHolder> baseQuickAdapter = ExpressListActivity.this.adapter;
            baseQuickAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public BoActivityExpressListBinding initViewBinding() {
        return BoActivityExpressListBinding.inflate(getLayoutInflater());
    }
}
