/*
 * Lets a user edit a guide text while previewing it on a card, then submit it. onCreate copies
 * five intent extras into fields before super.onCreate runs. initView inflates one of two card
 * layouts chosen by type, keeps that binding and wires the input so each edit retitles the card
 * and toggles the submit button. A click hands the text and a scene to GuideViewModel, and
 * startObserve turns its success flag into a toast. Keyboard visibility hides or shows the bottom
 * content layout.
 */
package com.zendador.max.homepage.addgroup.guidetext;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.homepage.addgroup.fragment.InviteDescriptionHalfDialog;
import com.zendador.max.homepage.addgroup.viewmodel.GuideScene;
import com.zendador.max.homepage.addgroup.viewmodel.GuideViewModel;
import com.zendador.max.homepage.databinding.HomeActivityGuideTextEditBinding;
import com.zendador.max.homepage.databinding.HomeSliceFocusInputBinding;
import com.zendador.max.homepage.databinding.HomeSliceHomePageGuideCardBinding;
import com.zendador.max.homepage.databinding.HomeSliceOrderGuideCardBinding;

import unnamed.DensityUtils;
import unnamed.GuideType;
import unnamed.IconIds;
import unnamed.ImageLoader2;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import unnamed.StringIds;
import unnamed.StringUtils2;
import unnamed.ToastUtils;
import unnamed.TitleBarBuilder;
import unnamed.ViewTouchKt;

public final class GuideTextEditActivity extends GuangBaseActivity<HomeActivityGuideTextEditBinding> {

    /**
     * GuideViewModel is created only on the first getValue, from this activity's store and default
     * factory, and the same instance is returned afterwards.
     */
    public final Lazy viewModelLazy;

    public String text;

    /**
     * A null type, or any value other than the order type, selects the home-page card and title.
     */
    public Integer type;

    public String qrCodeUrl;

    public String name;

    public String avatar;

    /**
     * initView assigns only one of these two bindings, the one matching type, so the other stays
     * null for the activity's life.
     */
    public HomeSliceOrderGuideCardBinding orderGuideCardBinding;

    public HomeSliceHomePageGuideCardBinding homePageGuideCardBinding;

    /**
     * Both lambdas capture this activity, so the ViewModel lives in its ViewModelStore and is kept
     * across configuration changes, as AndroidX stores do.
     */
    public GuideTextEditActivity() {
        ComponentActivity activity = this;
        ViewModelFactoryLambda viewModelFactoryLambda = new ViewModelFactoryLambda(activity);
        ViewModelStoreLambda viewModelStoreLambda = new ViewModelStoreLambda(activity);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GuideViewModel.class), viewModelStoreLambda, viewModelFactoryLambda);
    }

    public final GuideViewModel getGuideViewModel() {
        return (GuideViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each extra is fetched with an instanceof check, so a missing key or a value of the wrong
        // type leaves the field null instead of throwing a ClassCastException.
        Bundle extras = getIntent().getExtras();
        Object object = null;
        if (extras != null) {
            object = extras.get("type");
        }
        type = object instanceof Integer ? (Integer) object : null;
        Bundle extras1 = getIntent().getExtras();
        object = null;
        if (extras1 != null) {
            object = extras1.get("text");
        }
        text = object instanceof String ? (String) object : null;
        Bundle extras2 = getIntent().getExtras();
        object = null;
        if (extras2 != null) {
            object = extras2.get("qrCodeUrl");
        }
        qrCodeUrl = object instanceof String ? (String) object : null;
        Bundle extras3 = getIntent().getExtras();
        object = null;
        if (extras3 != null) {
            object = extras3.get("avatar");
        }
        avatar = object instanceof String ? (String) object : null;
        Bundle extras4 = getIntent().getExtras();
        object = null;
        if (extras4 != null) {
            object = extras4.get("name");
        }
        name = object instanceof String ? (String) object : null;

        // The base onCreate runs only after every field is filled, so any setup it starts already
        // sees the extras.
        super.onCreate(bundle);
    }

    @Override
    public void startObserve() {
        // Only a true value raises a toast; false is ignored.
        getGuideViewModel().getSubmitSuccess().observe(this, GuideTextEditActivity::showTip);
    }

    @Override
    public HomeActivityGuideTextEditBinding initViewBinding() {
        return HomeActivityGuideTextEditBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The input row is inflated without a parent because it is attached later as the adapter's
        // header and scrolls with the list.
        HomeSliceFocusInputBinding binding = HomeSliceFocusInputBinding.inflate(getLayoutInflater(), null, false);
        binding.inputText.setText(text);

        Integer currentType = type;
        int orderType = GuideType.Companion.getOrderType();
        // The home-page card shows avatar, title and QR image, while the order card shows avatar,
        // title and the name as its subtitle.
        if (currentType == null || currentType != orderType) {
            HomeSliceHomePageGuideCardBinding card = HomeSliceHomePageGuideCardBinding.inflate(getLayoutInflater(), getViewBinding().loadingContainer, true);
            ImageLoader2.DefaultImpls.loadResource$default(card.imageView, avatar, 0, 0, null, false, 30, null);
            card.imageView.getConfig().setCircleCrop(true);
            card.titleView.setText(text);
            ImageLoader2.DefaultImpls.loadResource$default(card.secondImageView, qrCodeUrl, 0, 0, null, false, 30, null);
            homePageGuideCardBinding = card;
        } else {
            HomeSliceOrderGuideCardBinding card = HomeSliceOrderGuideCardBinding.inflate(getLayoutInflater(), getViewBinding().loadingContainer, true);
            ImageLoader2.DefaultImpls.loadResource$default(card.imageView, avatar, 0, 0, null, false, 30, null);
            card.imageView.getConfig().setCircleCrop(true);
            card.titleView.setText(text);
            card.subtitleView.setText(name);
            orderGuideCardBinding = card;
        }
        // This call must come after the card binding is stored, because updateGuideText
        // dereferences it and would otherwise find null.
        updateGuideText(text);

        binding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateGuideText(String.valueOf(s));
                // For example, clearing the field to "" disables the button, and typing one
                // character enables it again.
                getViewBinding().button.setEnabled(!(s == null || StringUtils2.isEmpty(s)));
            }
        });

        getViewBinding().button.setOnClickListener(it -> onSubmitClick(binding, this, it));

        // The handler is bound to the main looper so that re-showing the bar can be queued as a
        // later main-thread message.
        Handler handler = new Handler(Looper.getMainLooper());
        // Hides the bottom bar while the keyboard is shown
        ViewTouchKt.addKeyboardListener(this, (visible, keyboardHeight) -> onKeyboardVisibilityChanged(handler, this, visible, keyboardHeight));
        // The input field closes the keyboard when Enter is pressed.
        binding.inputText.setOnEditorActionListener((view, actionId, event) -> onEditorAction(this, view, actionId, event));

        RecyclerView recyclerView = getViewBinding().recyclerView;
        FocusContainerAdapter adapter = new FocusContainerAdapter();
        // The input row becomes the list header, so it is the visible content even though the
        // adapter holds no items.
        adapter.addHeaderView(binding.getRoot());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        Integer currentType = type;
        int orderType = GuideType.Companion.getOrderType();
        // The title uses the same type rule as the card choice: the order type shows the order
        // title, and anything else shows the home-page title.
        String title = (currentType == null || currentType != orderType) ? DensityUtils.getString(StringIds.HOME_PAGE_TITLE) : DensityUtils.getString(StringIds.ORDER_TITLE);
        return TitleBarBuilder.Companion.create(this)
                .setTitle(title)
                .setRightIcon(IconIds.HELP)
                .setRightClickListener(it -> onHelpClick(this, it))
                .setShowDivider(true);
    }

    public final void updateGuideText(String text) {
        Integer currentType = type;
        int orderType = GuideType.Companion.getOrderType();
        // This uses the same type test as initView, so it always reaches the binding that was
        // actually inflated.
        AppCompatTextView titleView = currentType == null || currentType != orderType ? homePageGuideCardBinding.titleView : orderGuideCardBinding.titleView;
        titleView.setText(text);
        // The alignment is posted so the line count is read after the new text has been laid out;
        // before layout, getLineCount returns 0.
        titleView.post(() -> alignTextByLineCount(titleView));
    }

    public static void onHelpClick(GuideTextEditActivity activity, View view) {
        InviteDescriptionHalfDialog.Companion.showDialog(activity.getSupportFragmentManager());
    }

    /**
     * Unboxing the Boolean means only true shows the toast.
     */
    public static void showTip(Boolean success) {
        if (success) {
            ToastUtils.showShort(StringIds.SUBMIT_SUCCESS);
        }
    }

    public static void onSubmitClick(HomeSliceFocusInputBinding binding, GuideTextEditActivity activity, View p1) {
        String text = String.valueOf(binding.inputText.getText());
        GuideViewModel guideViewModel = activity.getGuideViewModel();

        // The scene starts as HOME_PAGE and becomes PAY_ORDER for a null type or any type other
        // than the home-page type; for example, an order-type guide submits PAY_ORDER.
        GuideScene scene = GuideScene.HOME_PAGE;
        Integer currentType = activity.type;
        int homePageType = GuideType.Companion.getHomePageType();
        if (currentType == null || currentType != homePageType) {
            scene = GuideScene.PAY_ORDER;
        }
        guideViewModel.submitText(scene, text);
        // Dropping focus after submitting ends editing on the field.
        binding.inputText.clearFocus();
    }

    public static boolean onEditorAction(GuideTextEditActivity activity, TextView view, int actionId, KeyEvent event) {
        // Only a key event whose code is Enter counts. IME actions that arrive with a null event
        // return false, leaving default handling in place.
        boolean isEnter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (isEnter) {
            ViewTouchKt.hideKeyboard(activity);
        }
        return isEnter;
    }

    public static void showInputBar(GuideTextEditActivity it) {
        it.getViewBinding().contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Re-showing the bar is deferred to a later main-thread message, while hiding it happens at
     * once. The method returns false in every case.
     */
    public static boolean onKeyboardVisibilityChanged(Handler handler, GuideTextEditActivity activity, boolean visible, int keyboardHeight) {
        if (!visible) {
            handler.post(() -> showInputBar(activity));
        } else {
            activity.getViewBinding().contentLayout.setVisibility(View.GONE);
        }
        return false;
    }

    public static void alignTextByLineCount(AppCompatTextView titleView) {
        int lineCount = titleView.getLineCount();
        // One line is centred. Zero lines, meaning not yet laid out, or two or more lines align to
        // the start.
        if (lineCount == 1) {
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            titleView.setGravity(Gravity.START);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev != null) {
            ViewTouchKt.isTouchOutside(ev, getCurrentFocus(), false, false, null, 14, null);
        }
        // Each event, including null, still goes to the default dispatch.
        return super.dispatchTouchEvent(ev);
    }
}
