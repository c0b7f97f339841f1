/*
 * Provides a search screen over one OrderListFragment whose list code and search method depend on
 * the styleType intent extra. A style of "1" maps to code 502 and searchOrders, "2" maps to 605
 * and searchOrdersWithType, and any other value, including null, maps to 210 and
 * searchOrdersByKeyword. Submitting from the keyboard trims the keyword and shows a toast if it is
 * empty. Otherwise it dispatches the search, logs a click with a page name tied to the style, and
 * hides the keyboard. The clear icon is shown only while the field has text and focus. Cancel or a
 * tap on the bar background closes the screen.
 */
package com.zendador.business.order.ui.sample;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.zendador.business.order.databinding.BoActivitySampleSearchBinding;
import com.zendador.business.order.ui.orderlist.OrderListFragment;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.Objects;

import unnamed.AppStrings;
import unnamed.TrackingClient;
import unnamed.ResIds;
import kotlin.text.StringsKt;
import unnamed.ToastUtils;
import unnamed.ViewTouchKt;

public final class SampleOrderSearchActivity extends GuangBaseActivity<BoActivitySampleSearchBinding> {
    /**
     * Created once in initData and placed in the fragment container; every search and clear call
     * is skipped while it is null.
     */
    public OrderListFragment orderListFragment;
    /**
     * The default "0" is replaced in initView by the intent extra, which is null when absent; both
     * "0" and null take the default branches.
     */
    public String styleType = "0";

    /**
     * Empties the field and reruns the current style's search with an empty string, bypassing the
     * empty-keyword toast that a submit would show.
     */
    public static final void onClearClick$lambda$3(SampleOrderSearchActivity sampleOrderSearchActivity, View view) {
        sampleOrderSearchActivity.getViewBinding().searchKeywordEt.setText("");
        String style = sampleOrderSearchActivity.styleType;
        if (Objects.equals(style, "1")) {
            OrderListFragment orderListFragment2 = sampleOrderSearchActivity.orderListFragment;
            if (orderListFragment2 != null) {
                orderListFragment2.searchOrders("");
            }
        } else if (Objects.equals(style, "2")) {
            OrderListFragment orderListFragment3 = sampleOrderSearchActivity.orderListFragment;
            if (orderListFragment3 != null) {
                orderListFragment3.searchOrdersWithType("");
            }
        } else {
            OrderListFragment orderListFragment4 = sampleOrderSearchActivity.orderListFragment;
            if (orderListFragment4 != null) {
                orderListFragment4.searchOrdersByKeyword("");
            }
        }
    }

    /**
     * An empty field always hides the icon regardless of focus; with text, the icon follows focus
     * (0 is VISIBLE and 8 is GONE).
     */
    public static final void onSearchFocusChange$lambda$4(SampleOrderSearchActivity sampleOrderSearchActivity, View view, boolean hasFocus) {
        int i;
        Editable text = sampleOrderSearchActivity.getViewBinding().searchKeywordEt.getText();
        boolean isEmpty = false;
        if (text == null || text.length() == 0) {
            isEmpty = true;
        }
        if (isEmpty) {
            sampleOrderSearchActivity.getViewBinding().icon.setVisibility(View.GONE);
            return;
        }
        if (hasFocus) {
            i = 0;
        } else {
            i = 8;
        }
        sampleOrderSearchActivity.getViewBinding().icon.setVisibility(i);
    }

    /**
     * Forces the field to be focusable and focused before the helper call, so a tap works even if
     * focus was not given at layout time.
     */
    public static final void onSearchBoxClick$lambda$5(SampleOrderSearchActivity sampleOrderSearchActivity, View view) {
        EditText editText = sampleOrderSearchActivity.getViewBinding().searchKeywordEt;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
        ViewTouchKt.setTextDefaults(sampleOrderSearchActivity.getViewBinding().searchKeywordEt, 0L, 1, null);
    }

    /**
     * Action 3 is EditorInfo.IME_ACTION_SEARCH. Other actions do nothing but still return true, so
     * they are consumed.
     */
    public static final boolean onSearchAction$lambda$9$lambda$7(SampleOrderSearchActivity sampleOrderSearchActivity, TextView textView, int i, KeyEvent keyEvent) {
        String keyword;
        if (i == 3) {
            Editable text2 = sampleOrderSearchActivity.getViewBinding().searchKeywordEt.getText();
            // With no text the keyword stays null; otherwise it is trimmed, so "  abc " becomes
            // "abc" and a field of spaces counts as empty.
            if (text2 == null || (keyword = text2.toString()) == null) {
                keyword = null;
            } else {
                keyword = StringsKt.trim((CharSequence) keyword).toString();
            }
            boolean isEmpty = true;
            if (keyword != null && keyword.length() != 0) {
                isEmpty = false;
            }
            if (isEmpty) {
                ToastUtils.show(AppStrings.search_empty_tip);
            } else {
                String style = sampleOrderSearchActivity.styleType;
                if (Objects.equals(style, "1")) {
                    OrderListFragment orderListFragment2 = sampleOrderSearchActivity.orderListFragment;
                    if (orderListFragment2 != null) {
                        orderListFragment2.searchOrders(keyword);
                    }
                    // The tracked page name follows the style: "ExchangePage" for "1",
                    // "LuckyBagPage" for "2", and "SamplePage" otherwise.
                    TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "search", "ExchangePage", null, null, null, null, 60, null);
                } else if (Objects.equals(style, "2")) {
                    OrderListFragment orderListFragment3 = sampleOrderSearchActivity.orderListFragment;
                    if (orderListFragment3 != null) {
                        orderListFragment3.searchOrdersWithType(keyword);
                    }
                    TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "search", "LuckyBagPage", null, null, null, null, 60, null);
                } else {
                    OrderListFragment orderListFragment4 = sampleOrderSearchActivity.orderListFragment;
                    if (orderListFragment4 != null) {
                        orderListFragment4.searchOrdersByKeyword(keyword);
                    }
                    TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "search", "SamplePage", null, null, null, null, 60, null);
                }
                // The keyboard is hidden only after a search is dispatched, so it stays open when
                // the empty-keyword toast is shown.
                EditText editText = sampleOrderSearchActivity.getViewBinding().searchKeywordEt;
                ViewTouchKt.hideKeyboard(editText);
            }
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // A null event skips the helper, and the base dispatch runs in every case, so the helper
        // never consumes the touch.
        if (motionEvent != null) {
            ViewTouchKt.isTouchOutside(motionEvent, getCurrentFocus(), false, false, null, 14, null);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void initData() {
        // Creates the fragment only once. It reads styleType, which holds the intent value only if
        // initView has already run; otherwise it holds the default "0".
        if (this.orderListFragment == null) {
            OrderListFragment.Companion companion = OrderListFragment.Companion;
            String style = this.styleType;
            this.orderListFragment = companion.newInstance(Objects.equals(style, "1") ? 502 : Objects.equals(style, "2") ? 605 : 210, null);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            int i = ResIds.fragmentContainer;
            OrderListFragment orderListFragment2 = this.orderListFragment;
            // commitAllowingStateLoss lets the transaction proceed even after state has been
            // saved, at the cost of possibly losing it on restore.
            transaction.replace(i, orderListFragment2).commitAllowingStateLoss();
        }
    }

    @Override
    public void initView() {
        this.styleType = getIntent().getStringExtra("styleType");
        // Sets the icon's starting state before any listener fires.
        getViewBinding().icon.setVisibility(getViewBinding().searchKeywordEt.hasFocus() ? View.VISIBLE : View.GONE);
        getViewBinding().icon.setOnClickListener(view -> onClearClick$lambda$3(this, view));
        getViewBinding().searchKeywordEt.setOnClickListener(view -> onSearchBoxClick$lambda$5(this, view));
        // onTextChanged runs before afterTextChanged, so the icon is first set by focus and then
        // hidden if the text ended up empty. The net result is that the icon is visible only with
        // text and focus.
        getViewBinding().searchKeywordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Editable text = SampleOrderSearchActivity.this.getViewBinding().searchKeywordEt.getText();
                if (text == null || text.length() == 0) {
                    SampleOrderSearchActivity.this.getViewBinding().icon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                SampleOrderSearchActivity.this.getViewBinding().icon.setVisibility(SampleOrderSearchActivity.this.getViewBinding().searchKeywordEt.hasFocus() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
        });
        getViewBinding().searchKeywordEt.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChange$lambda$4(this, view, hasFocus));
        getViewBinding().searchKeywordEt.setOnEditorActionListener((view, i, keyEvent) -> onSearchAction$lambda$9$lambda$7(this, view, i, keyEvent));
        // Style "2" gets its own hint; every other style, including null, uses the general search
        // hint.
        getViewBinding().searchKeywordEt.setHint(Objects.equals(this.styleType, "2") ? AppStrings.lucky_bag_search_hint : AppStrings.search_hint);
        SampleOrderSearchActivity sampleOrderSearchActivity = this;
        // The activity is the click listener for both views, and onClick finishes the screen for
        // either.
        getViewBinding().cancelBtn.setOnClickListener(sampleOrderSearchActivity);
        getViewBinding().barBackground.setOnClickListener(sampleOrderSearchActivity);
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        AutoTrackHelper.trackViewOnClick(view);
        // A click from any other view is only tracked.
        if (Objects.equals(view, getViewBinding().barBackground) ? true : Objects.equals(view, getViewBinding().cancelBtn)) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EditText editText = getViewBinding().searchKeywordEt;
        // Runs the field helper 200 ms after each resume, including returns from other screens.
        ViewTouchKt.setTextDelayed(editText, 200L);
    }

    @Override
    public BoActivitySampleSearchBinding initViewBinding() {
        return BoActivitySampleSearchBinding.inflate(getLayoutInflater());
    }
}
