/*
 * Search screen for after-sale records: an input box above a single AfterSaleListFragment, which
 * initData places in fragment_container. Typing shows or hides the clear icon, the IME search
 * action trims the text and passes it to the fragment's search, and the clear icon empties both
 * the box and the list filter. The intent's "type" extra chooses the hint text and also becomes
 * the list fragment's tab id. A touch outside the input hides the keyboard, each resume asks for
 * it again, and tapping the title or the search view closes the screen.
 */
package com.zendador.business.order.ui.aftersale;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.zendador.business.order.databinding.BoAcitvityAfterSaleSearchListBinding;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import unnamed.TrackingClient;
import unnamed.KeyboardUtils;
import unnamed.ResUtils;
import unnamed.StringIds;
import kotlin.text.StringsKt;
import unnamed.ToastUtils;
import unnamed.ViewIds;

public final class AfterSaleSearchActivity
        extends GuangBaseActivity<BoAcitvityAfterSaleSearchListBinding> {

    /**
     * Null until initData creates it; every caller checks for null before searching.
     */
    public AfterSaleListFragment listFragment;

    /**
     * Clearing runs a search with an empty keyword, which the list fragment forwards to its view
     * model as is.
     */
    public static final void onClearClick(AfterSaleSearchActivity activity, View view) {
        activity.getViewBinding().searchInput.setText("");
        AfterSaleListFragment fragment = activity.listFragment;
        if (fragment != null) {
            fragment.search("");
        }
    }

    /**
     * The clear icon is visible only while the box both has text and has focus.
     */
    public static final void onInputFocusChange(AfterSaleSearchActivity activity, View view, boolean hasFocus) {
        CharSequence text = activity.getViewBinding().searchInput.getText();
        if (text == null || text.length() == 0) {
            activity.getViewBinding().searchIcon.setVisibility(View.GONE);
        } else {
            activity.getViewBinding().searchIcon.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Makes the box focusable again before requesting focus, then opens the keyboard.
     */
    public static final void onInputClick(AfterSaleSearchActivity activity, View view) {
        EditText editText = activity.getViewBinding().searchInput;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
        KeyboardUtils.showKeyboardDefault(activity.getViewBinding().searchInput, 0L, 1, null);
    }

    public static final boolean onEditorAction(AfterSaleSearchActivity activity, TextView view, int actionId, KeyEvent event) {
        // 3 is the IME search action
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Editable text = activity.getViewBinding().searchInput.getText();
            String raw;
            String keyword;
            // Null text becomes an empty keyword and surrounding whitespace is trimmed: "  abc "
            // becomes "abc", while "   " becomes "" and only triggers the empty-keyword toast.
            if (text == null || (raw = text.toString()) == null || (keyword = StringsKt.trim((CharSequence) raw).toString()) == null) {
                keyword = "";
            }
            if (keyword.length() == 0) {
                ToastUtils.show(StringIds.search_keyword_empty);
            } else {
                // A non-empty keyword restarts the list, hides the keyboard and records a "search"
                // click for "RefundPage".
                AfterSaleListFragment fragment = activity.listFragment;
                if (fragment != null) {
                    fragment.search(keyword);
                }
                KeyboardUtils.hideKeyboard(activity.getViewBinding().searchInput);
                TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "search", "RefundPage", null, null, null, null, 60, null);
            }
        }
        // Returns true for every action, so each editor action is reported as handled, including
        // ones that are not a search.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before normal dispatch, so a touch outside the input hides the keyboard and the
        // touch still reaches its target.
        KeyboardUtils.hideKeyboardIfTouchOutsideDefault(event, getViewBinding().searchInput,
                false, false, null, 14, null);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initData() {
        // With the default of 1105 the default hint is shown, 1004 gives the secondary hint, and
        // any other value keeps the layout's hint. The same value is then passed to the list
        // fragment as its tab id.
        int type = getIntent().getIntExtra("type", 1105);
        if (type != 1004) {
            if (type == 1105) {
                getViewBinding().searchInput.setHint(ResUtils.getString(StringIds.search_hint_default));
            }
        } else {
            getViewBinding().searchInput.setHint(ResUtils.getString(StringIds.search_hint_secondary));
        }
        // The null check stops a repeated call from adding a second fragment;
        // commitAllowingStateLoss lets the commit proceed even after the activity's state has been
        // saved.
        if (listFragment == null) {
            listFragment = AfterSaleListFragment.companion.newInstance(type);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(ViewIds.fragment_container, listFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void initView() {
        // Both views are handled in onClick, which closes the screen.
        getViewBinding().searchView.setOnClickListener(this);
        getViewBinding().titleText.setOnClickListener(this);
        // The clear icon starts hidden unless the input already has focus.
        getViewBinding().searchIcon
                .setVisibility(getViewBinding().searchInput.hasFocus() ? View.VISIBLE : View.GONE);
        AfterSaleSearchActivity activity = this;
        getViewBinding().searchIcon
                .setOnClickListener(view -> onClearClick(activity, view));
        getViewBinding().searchInput
                .setOnClickListener(view -> onInputClick(activity, view));
        getViewBinding().searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // TextWatcher calls onTextChanged before afterTextChanged, so an empty box ends
                // with the icon hidden even though onTextChanged showed it because the box had
                // focus.
                CharSequence text = AfterSaleSearchActivity.this.getViewBinding().searchInput
                        .getText();
                if (text == null || text.length() == 0) {
                    AfterSaleSearchActivity.this.getViewBinding().searchIcon
                            .setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AfterSaleSearchActivity.this.getViewBinding().searchIcon
                        .setVisibility(AfterSaleSearchActivity.this.getViewBinding().searchInput
                        .hasFocus() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        getViewBinding().searchInput
                .setOnFocusChangeListener((view, hasFocus) -> onInputFocusChange(activity, view, hasFocus));
        getViewBinding().searchInput
                .setOnEditorActionListener((view, actionId, event) -> onEditorAction(activity, view, actionId, event));
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        // The click is reported to analytics before it is handled.
        AutoTrackHelper.trackViewOnClick(view);
        if (view == getViewBinding().titleText
                || view == getViewBinding().searchView) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is requested for the input again on every resume, not only the first.
        KeyboardUtils.showKeyboard(getViewBinding().searchInput, 200L);
    }

    @Override
    public BoAcitvityAfterSaleSearchListBinding initViewBinding() {
        return BoAcitvityAfterSaleSearchListBinding.inflate(getLayoutInflater());
    }
}
