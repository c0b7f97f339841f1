/*
 * Previews a promotion page in a web view, lets the user edit its intro title, author, button text
 * and note in a bottom sheet, and submits them to generate a promotion link. initView reads the
 * intent into a GoodsParamList and loads the preview URL, then wires the title bar, sheet and edit
 * panel; initData passes that list to the view model's loadPromote and observes three live data
 * streams. Promotion data fills the field hints and the remaining-generation count that enables
 * the generate controls. Collapsing the sheet posts the current field values to the edit stream,
 * whose observer pushes them into the page through JavaScript calls. A generate tap validates the
 * fields, writes them into goodsParamList and, after a confirm dialog, calls updatePromote, whose
 * result toasts and on success navigates away and finishes.
 */
package com.zendador.max.goods.promote.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zendador.libcrashreport.CrashReport;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.goods.databinding.GoodsActivityWxpublicPreviewBinding;
import com.zendador.max.goods.databinding.GoodsViewPromoteEditBinding;
import com.zendador.max.goods.promote.data.GetPromotionItemInfo;
import com.zendador.max.goods.promote.data.GoodsParam;
import com.zendador.max.goods.promote.data.GoodsParamList;
import com.zendador.max.goods.promote.data.PromoteEditObj;
import com.zendador.max.goods.promote.data.PromoteObj;
import com.zendador.max.goods.promote.vm.PromoteViewModel;
import com.zendador.max.widget.navbar.GuangTitleBarLayout;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.ConfirmDialog;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import unnamed.JsonTool;
import kotlin.Lazy;
import unnamed.NumberUtils;
import unnamed.Navigator2;
import unnamed.SpannedText;
import unnamed.StatusBarUtils;
import kotlin.text.StringsKt;
import com.zendador.max.widget.dialog.SweetDialog;
import unnamed.ToastUtils;
import unnamed.ViewModelHost;
import unnamed.ViewTouchKt;
import unnamed.AppResourceIds;
import unnamed.ColorIds;

/**
 * 商品推广预览、编辑、保存操作
 */
public final class PromotePreviewActivity extends GuangBaseActivity<GoodsActivityWxpublicPreviewBinding> {

    /**
     * Created in initBottomSheet from the preview container; the touch listener, back handling and
     * toggle handlers all call it.
     */
    public BottomSheetBehavior<ConstraintLayout> sheetBehavior;
    /**
     * Mirrors the sheet only for the expanded and collapsed states; dragging and settling leave
     * the last of those two in place.
     */
    public int sheetState = BottomSheetBehavior.STATE_COLLAPSED;
    /**
     * The aliases from goodsParamList and an optional grassListId are appended to this in
     * readIntentParams to form the web view URL.
     */
    public final String previewUrlPrefix = "https://h5.shop.example/live/promote-app/ext-url-preview?aliases=";
    /**
     * Sent as the URL note when the remark field is empty at generate time.
     */
    public String defaultUrlNote;
    public String alias;//单个商品的编辑模式
    public String supplierId;//单个商品的编辑模式

    /**
     * Generations left, computed as total minus already used when promotion data arrives; it gates
     * the generate controls and fills the confirm dialog text.
     */
    public Integer remainingDays = 0;
    public String itemId;
    public String title;
    public String sourceKdtId;
    /**
     * Parsed from the intent's string extra with a default of 0, then passed into every
     * GoodsParamList built from intent extras.
     */
    public int regenerate;
    /**
     * Built in readIntentParams, loaded by initData, filled with the edited fields in onClick and
     * sent to updatePromote on confirm.
     */
    public GoodsParamList goodsParamList;
    public final Lazy viewModelLazy = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, PromoteViewModel.class, null, null, 6, null);
    /**
     * Becomes false only when the intent yields more than one item; it decides remark visibility,
     * the price length limit, the default button text and the navigation index after saving.
     */
    public boolean singleItemMode = true;
    public String goodsParamListStr;
    /**
     * Lets the first expansion shrink the peek height once, from the initial 180dp to 58dp.
     */
    public boolean firstPeekPending = true;

    public final PromoteViewModel getViewModel$Goods_release() {
        return (PromoteViewModel) viewModelLazy.getValue();
    }

    /**
     * Relies on goodsParamList already being set by readIntentParams, since it is handed to
     * loadPromote before any observer is attached.
     */
    @Override
    public void initData() {
        getViewModel$Goods_release().loadPromote(goodsParamList);
        // Each posted edit object, including the one posted on sheet collapse, is forwarded to the
        // web page so the preview reflects the fields.
        getViewModel$Goods_release().getEditLiveData().observe(getLLifecycleOwner(), editObj -> {
            pushRecommendVisible(!editObj.getHideRecommend());
            pushWebEditData(editObj.getIntroTitleStr(), editObj.getAuthorStr(), editObj.getBuyBtnStr());
            editObj.getUrlNote();
        });
        getViewModel$Goods_release().getPromoteLiveData().observe(getLLifecycleOwner(), promoteObj -> {
            // Each count is parsed with 0 as fallback, so total "5" and used "2" give 3, while a
            // missing total and used "2" give -2, which still disables the controls.
            remainingDays = (NumberUtils.toIntOrDefault(promoteObj.getTotalDayGenerateTime(), 0) - NumberUtils.toIntOrDefault(promoteObj.getAlreadyDayGenerateTime(), 0));
            getViewBinding().wxPreviewFirstText.setEnabled((remainingDays != null ? remainingDays.intValue() : 0) > 0);
            getViewBinding().wxPreviewLayer.setEnabled((remainingDays != null ? remainingDays.intValue() : 0) > 0);
            getViewBinding().wxPreviewSecondText.setText(DensityUtils.formatString(AppResourceIds.remainingTimesText, remainingDays));
            // Author hint falls back from the default config's author to the business name when
            // the config author is null or empty.
            String resolvedAuthor = (promoteObj.getDefaultEditConfig() != null ? promoteObj.getDefaultEditConfig().getAuthor() : null);
            String author = resolvedAuthor;
            if ((author != null && author.length() != 0)) {
                resolvedAuthor = promoteObj.getDefaultEditConfig().getAuthor();
            } else {
                resolvedAuthor = (promoteObj.getGuangBusiness() != null ? promoteObj.getGuangBusiness().getBusinessName() : null);
            }
            String author2 = resolvedAuthor;
            // Title hint prefers the intent's title, then the config title, then a built-in
            // default string.
            String hintText = title;
            if ((hintText != null && hintText.length() != 0)) {
                hintText = title;
            } else {
                String configTitle = (promoteObj.getDefaultEditConfig() != null ? promoteObj.getDefaultEditConfig().getTitle() : null);
                if (configTitle == null || configTitle.length() == 0) {
                    hintText = getString(AppResourceIds.defaultIntroTitle);
                } else {
                    hintText = promoteObj.getDefaultEditConfig().getTitle();
                }
            }
            String title2 = hintText;
            // Button hint uses the config text if non-empty, otherwise a default chosen by single
            // or multi item mode.
            String btnText = (promoteObj.getDefaultEditConfig() != null ? promoteObj.getDefaultEditConfig().getBtnText() : null);
            if (btnText == null || btnText.length() == 0) {
                if (singleItemMode) {
                    hintText = DensityUtils.getString(AppResourceIds.defaultSingleBuyButton);
                } else {
                    hintText = DensityUtils.getString(AppResourceIds.defaultMultiBuyButton);
                }
            } else {
                hintText = promoteObj.getDefaultEditConfig().getBtnText();
            }
            String writeButton = hintText;
            // In multi-item mode the flags are joined with no limit, so items with, without and
            // with a recommendation give "101"; only the first item's flag decides whether the
            // rows are touched.
            if (!singleItemMode && promoteObj.getGoodsResult() != null && !promoteObj.getGoodsResult().isEmpty()) {
                Iterable goodsResult = promoteObj.getGoodsResult();

                // "1" for each item that has a recommendation, "0" otherwise
                Collection flags = new ArrayList(CollectionsKt.collectionSizeOrDefault(goodsResult, 10));
                for (Object item : goodsResult) {
                    PromoteObj it = (PromoteObj) item;
                    String flag = "0";
                    if (it != null && it.getGetPromotionItemInfo() != null) {
                        GetPromotionItemInfo getPromotionItemInfo = it.getGetPromotionItemInfo();

                        String recommend = getPromotionItemInfo.getRecommend();
                        if ((recommend != null && recommend.length() != 0)) {
                            flag = "1";
                        }
                    }
                    flags.add(flag);
                }

                if (StringsKt.startsWith(CollectionsKt.joinToString(flags, "", "", "", -1, "...", null), "1", false)) {
                    // A hidden-recommended value of 1 hides both rows; any other value or a
                    // missing config shows them, while a first flag of "0" leaves them as they
                    // were.
                    if (promoteObj.getDefaultEditConfig() != null && promoteObj.getDefaultEditConfig().isHiddenRecommended() == 1) {
                        setTextRowVisible(false);
                        setTitleRowVisible(false);
                    } else {
                        setTextRowVisible(true);
                        setTitleRowVisible(true);
                    }
                }
            }
            // These hints double as the values used whenever a field is left blank on collapse or
            // empty on generate.
            setEditHints(title2, author2, writeButton);
        });
        getViewModel$Goods_release().getUpdateReturnLiveData().observe(getLLifecycleOwner(), updateReturn -> {
            if (Intrinsics.areEqual(updateReturn.getAddSuccess(), Boolean.TRUE)) {
                ToastUtils.showToast(AppResourceIds.addSuccessToast);
                // Index 0 is used in single-item mode and 1 otherwise, then the activity closes.
                Navigator2.navigate$default(Navigator2.INSTANCE, PromotePreviewActivity.this, "/share/promotion?index=" + (singleItemMode ? 0 : 1), null, 0, 0, 0, 0, 124, null);
                finish();
            } else {
                ToastUtils.showToast(AppResourceIds.addFailedToast);
            }
        });
    }

    /**
     * readIntentParams runs first because singleItemMode and title, which initEditPanel reads, are
     * set there.
     */
    @Override
    public void initView() {
        readIntentParams();
        initTitleBar();
        // Returns false for every other event so the view keeps its normal touch handling.
        getViewBinding().wxPreviewSecondView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming the press only while expanded means a tap on the
                // divider collapses the sheet without passing the touch on.
                if (event != null && event.getActionMasked() == MotionEvent.ACTION_DOWN && sheetState == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    return true;
                }
                return false;
            }
        });
        getViewBinding().wxPreviewFirstText.setOnClickListener(this);
        getViewBinding().wxPreviewLayer.setOnClickListener(this);
        // Both generate controls start disabled and are enabled only once promotion data reports
        // remaining generations above zero.
        getViewBinding().wxPreviewFirstText.setEnabled(false);
        getViewBinding().wxPreviewLayer.setEnabled(false);
        initBottomSheet();
        initEditPanel();
    }

    /**
     * The sheet callback is what keeps sheetState current; without it the toggles and back
     * handling would always see the collapsed default.
     */
    public final void initBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from(getViewBinding().wxPreviewContainer);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                String inputString;
                String stockString;
                String nameString;
                String priceString;
                String remarkString;
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetState = BottomSheetBehavior.STATE_EXPANDED;
                    GoodsViewPromoteEditBinding binding = getViewBinding().promoteEdit;
                    binding.actionView.setText(DensityUtils.getString(AppResourceIds.expandedActionText));
                    // Only the first expansion changes the peek height, so later collapses leave a
                    // 58dp strip instead of 180dp.
                    if (firstPeekPending) {
                        firstPeekPending = false;
                        sheetBehavior.setPeekHeight(DensityUtils.dp(58));
                    }
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetState = BottomSheetBehavior.STATE_COLLAPSED;
                    GoodsViewPromoteEditBinding binding2 = getViewBinding().promoteEdit;
                    PromotePreviewActivity promotePreviewActivity2 = PromotePreviewActivity.this;
                    binding2.actionView.setText(DensityUtils.getString(AppResourceIds.collapsedActionText));
                    ViewTouchKt.hideKeyboard(binding2.actionView);
                    MutableLiveData<PromoteEditObj> editLiveData = promotePreviewActivity2.getViewModel$Goods_release().getEditLiveData();
                    // blank inputs fall back to their hints
                    Editable text = binding2.stockInput.getText();
                    // Text that is null or only whitespace is replaced by the field's hint, and a
                    // missing hint gives an empty string.
                    if (!(text == null || (inputString = text.toString()) == null || StringsKt.isBlank(inputString))) {
                        stockString = binding2.stockInput.getText().toString();
                    } else {
                        CharSequence hint = binding2.stockInput.getHint();
                        stockString = (hint == null) ? "" : hint.toString();
                        if (stockString == null) {
                            stockString = "";
                        }
                    }
                    Editable text2 = binding2.nameInput.getText();
                    if (!(text2 == null || (inputString = text2.toString()) == null || StringsKt.isBlank(inputString))) {
                        nameString = binding2.nameInput.getText().toString();
                    } else {
                        CharSequence hint2 = binding2.nameInput.getHint();
                        nameString = (hint2 == null) ? "" : hint2.toString();
                        if (nameString == null) {
                            nameString = "";
                        }
                    }
                    Editable text3 = binding2.priceInput.getText();
                    if (!(text3 == null || (inputString = text3.toString()) == null || StringsKt.isBlank(inputString))) {
                        priceString = binding2.priceInput.getText().toString();
                    } else {
                        CharSequence hint3 = binding2.priceInput.getHint();
                        priceString = (hint3 == null) ? "" : hint3.toString();
                        if (priceString == null) {
                            priceString = "";
                        }
                    }
                    Editable text4 = binding2.remarkInput.getText();
                    // The remark is taken as typed, with no hint fallback, so it may be empty.
                    remarkString = (text4 == null) ? "" : text4.toString();
                    if (remarkString == null) {
                        remarkString = "";
                    }
                    // The last argument is the inverse of the switch, so a checked switch posts
                    // hideRecommend false and the page shows its recommendation.
                    editLiveData.postValue(new PromoteEditObj(stockString, nameString, priceString, remarkString, !binding2.switchView.isChecked()));
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        // Not hideable, so the sheet cannot be swiped off screen and the toggles only ever move it
        // between expanded and collapsed.
        sheetBehavior.setPeekHeight(DensityUtils.dp(180));
        sheetBehavior.setHideable(false);
    }

    /**
     * Wires the edit panel after readIntentParams, so the remark field's visibility and prefill
     * use the final mode and title.
     */
    public final void initEditPanel() {
        GoodsViewPromoteEditBinding binding = getViewBinding().promoteEdit;
        binding.priceInput.setText("");
        // Pairs with the error background set in onClick, clearing it once the user types a note.
        binding.remarkInput.addTextChangedListener(new BackgroundResetWatcher(binding));
        binding.remarkInput.setVisibility(singleItemMode ? View.GONE : View.VISIBLE);
        // In multi-item mode the intent title, when present, is used as the initial note text.
        if (binding.remarkInput.getVisibility() == View.VISIBLE && !(title == null || title.length() == 0)) {
            binding.remarkInput.setText(title);
        }
        binding.hintView.setVisibility(singleItemMode ? View.GONE : View.VISIBLE);
        // A colored asterisk followed by the note hint in a second color.
        binding.hintView.setText(new SpannedText().append("* ", new ForegroundColorSpan(Color.parseColor("#FF4C00"))).append(DensityUtils.getString(AppResourceIds.urlNoteHint), new ForegroundColorSpan(Color.parseColor("#323232"))));
        binding.actionView.setOnClickListener(v -> onSheetToggle(PromotePreviewActivity.this, v));
        binding.divider.setOnClickListener(v -> onSheetHandleClick(PromotePreviewActivity.this, v));
        // Both rows start hidden, overriding the text-row visibility readIntentParams just set;
        // the promotion observer may show them again in multi-item mode.
        setTitleRowVisible(false);
        setTextRowVisible(false);
        // The same view pair that setTitleRowVisible drives, so the switch and that method stay in
        // step.
        binding.switchView.setOnCheckedChangeListener((button, checked) -> onHiddenRecommendChanged(binding, button, checked));

    }

    /**
     * Item sources are tried in order: a JSON alias array, then a lone alias when no
     * parameter-list JSON is given, then the parameter-list JSON itself.
     */
    public final void readIntentParams() {
        List<GoodsParam> goodsParamList;

        Intent intent = getIntent();
        if (intent != null) {
            itemId = intent.getStringExtra("itemId");
            sourceKdtId = intent.getStringExtra("sourceKdtId");
            alias = intent.getStringExtra("alias");
            supplierId = intent.getStringExtra("supplierId");
            regenerate = NumberUtils.toIntOrDefault(intent.getStringExtra("regenerate"), 0);
            String grassListStr = intent.getStringExtra("aliasListStr");
            String groupId = intent.getStringExtra("grassListId");
            goodsParamListStr = intent.getStringExtra("goodsParamList");
            title = intent.getStringExtra("title");
            if (!(grassListStr == null || grassListStr.length() == 0)) {
                // For example ["a","b"] yields two GoodsParam entries holding only their alias and
                // turns single-item mode off; an empty array leaves goodsParamList unset.
                String[] aliasList = JsonTool.INSTANCE.fromJson(grassListStr, String[].class);
                if (!(aliasList == null || aliasList.length == 0)) {
                    ArrayList list = new ArrayList();
                    for (String alias : aliasList) {
                        list.add(new GoodsParam((String) null, (String) null, alias, (String) null));
                    }

                    if (list.size() > 1) {
                        this.singleItemMode = false;
                    }
                    this.goodsParamList = new GoodsParamList((String) null, (String) null, (String) null, (String) null, 1, this.regenerate, list, 0, (String) null, groupId);
                }
            } else if ((goodsParamListStr == null || goodsParamListStr.length() == 0) && !(alias == null || alias.length() == 0)) {
                // A single item keeps its itemId, sourceKdtId, alias and supplierId from the
                // intent, so single-item mode stays on.
                this.goodsParamList = new GoodsParamList((String) null, (String) null, (String) null, (String) null, 1, this.regenerate, CollectionsKt.listOf(new GoodsParam[]{new GoodsParam(itemId, sourceKdtId, alias, supplierId)}), 0, (String) null, groupId);
            } else {
                // Also reached when neither an alias array nor an alias is given; the item count
                // is 0 when parsing yields no list, which keeps single-item mode.
                GoodsParamList goodsParamList2 = JsonTool.INSTANCE.fromJson(goodsParamListStr, GoodsParamList.class);
                this.goodsParamList = goodsParamList2;
                int size = (goodsParamList2 == null || (goodsParamList = goodsParamList2.getGoodsParamList()) == null) ? 0 : goodsParamList.size();
                if (size > 1) {
                    singleItemMode = false;
                }
            }

            String url = this.previewUrlPrefix;
            GoodsParamList goodsParamList3 = this.goodsParamList;
            url = url + (goodsParamList3 != null ? goodsParamList3.generateAliases() : null);
            // The group id is added as a query parameter only when present.
            if (!(groupId == null || groupId.length() == 0)) {
                url = url + "&grassListId=" + groupId;
            }
            // Loading happens here, before initData, so the page is already requested when edit
            // data is later pushed into it.
            getViewBinding().wxPreviewWebview.loadUrl(url);
        }
        // Runs even without an intent, when single-item mode stays true and the row is hidden.
        setTextRowVisible(!singleItemMode);
        applyInputLengthFilter();
    }

    /**
     * The right icon opens the overlay, the left one finishes the activity, and both overlay
     * images only close it again.
     */
    public final void initTitleBar() {
        GuangTitleBarLayout titleBar = getViewBinding().titleBar;
        titleBar.setTitle(AppResourceIds.previewTitle);
        titleBar.setIvRight(Integer.valueOf(DividerDrawables.shareIcon));
        titleBar.setIvRightClickListener(v -> {
            onShareClick(PromotePreviewActivity.this, v);
        });
        titleBar.setIvLeftClickListener(v -> {
            onBackClick(PromotePreviewActivity.this, v);
        });
        getViewBinding().wxPreviewFirstImage.setResourceImage(DividerDrawables.qrIcon);
        getViewBinding().wxPreviewFirstImage.setOnClickListener(v -> {
            onSaveMaskClick(PromotePreviewActivity.this, v);
        });
        getViewBinding().imageView.setOnClickListener(v -> {
            onCancelMaskClick(PromotePreviewActivity.this, v);
        });
    }

    /**
     * The status bar color is switched along with the overlay so it matches whichever layer is on
     * top.
     */
    public final void showOverlay(boolean show) {
        if (show) {
            StatusBarUtils.setStatusBarColor(PromotePreviewActivity.this, DensityUtils.getColor(ColorIds.loadingBarColor));
            getViewBinding().wxPreviewInnerLayout.setVisibility(View.VISIBLE);
            return;
        }
        StatusBarUtils.setStatusBarColor(PromotePreviewActivity.this, DensityUtils.getColor(ColorIds.idleBarColor));
        getViewBinding().wxPreviewInnerLayout.setVisibility(View.GONE);
    }

    /**
     * Sets hints only; text already typed is untouched and still takes precedence over these
     * values.
     */
    public final void setEditHints(String stockHint, String nameHint, String priceHint) {
        GoodsViewPromoteEditBinding binding = getViewBinding().promoteEdit;
        binding.stockInput.setHint(stockHint);
        binding.nameInput.setHint(nameHint);
        binding.priceInput.setHint(priceHint);
    }

    /**
     * Replaces any existing filters on the price field, capping it at 6 characters in single-item
     * mode and 4 otherwise.
     */
    public final void applyInputLengthFilter() {
        int maxLength = singleItemMode ? 6 : 4;
        getViewBinding().promoteEdit.priceInput.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Each value goes to a separate window function of the loaded page, in title, author, button
     * order.
     */
    public final void pushWebEditData(String intro, String author, String buy) {
        getViewBinding().wxPreviewWebview.callJsWindowFunction("setTitle", intro);
        getViewBinding().wxPreviewWebview.callJsWindowFunction("setAuthor", author);
        getViewBinding().wxPreviewWebview.callJsWindowFunction("setButtonText", buy);
    }

    /**
     * The flag is boxed because it is passed as a JavaScript argument rather than a string.
     */
    public final void pushRecommendVisible(boolean show) {
        getViewBinding().wxPreviewWebview.callJsWindowFunction("setRecommendationVisible", Boolean.valueOf(show));
    }

    /**
     * Switch and title view always share one visibility.
     */
    public final void setTextRowVisible(boolean show) {
        getViewBinding().promoteEdit.switchView.setVisibility(show ? View.VISIBLE : View.GONE);
        getViewBinding().promoteEdit.titleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The unit and suffix views always take opposite visibilities, so exactly one of them is
     * shown.
     */
    public final void setTitleRowVisible(boolean show) {
        getViewBinding().promoteEdit.unitView.setVisibility(show ? View.GONE : View.VISIBLE);
        getViewBinding().promoteEdit.suffixView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Every touch is first checked against the currently focused view, and the normal dispatch
     * still runs afterwards for all events.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev != null) ViewTouchKt.isTouchOutside(ev, getCurrentFocus(), false, false, null, 14, null);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Back closes the overlay first, then collapses an expanded sheet, and only otherwise leaves
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if (getViewBinding().wxPreviewInnerLayout.getVisibility() == View.VISIBLE) {
            showOverlay(false);
        } else if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both generate controls lead here; the checks stop at the first failure, so only one toast or
     * dialog appears per tap.
     */
    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        if (Intrinsics.areEqual(v, getViewBinding().wxPreviewLayer) ? true : Intrinsics.areEqual(v, getViewBinding().wxPreviewFirstText)) {
            GoodsViewPromoteEditBinding edit = getViewBinding().promoteEdit;
            String stockText = null;
            // In multi-item mode a note is required: an empty remark gets a red hint, the error
            // background and a dialog whose confirm expands the sheet.
            if (!singleItemMode) {
                Editable text = edit.remarkInput.getText();
                CharSequence charSequence = text != null ? text.toString() : null;
                if ((charSequence == null || charSequence.length() == 0) == true) {
                    edit.remarkInput.setHintTextColor(Color.parseColor("#FF4444"));
                    edit.remarkInput.setBackgroundResource(DividerDrawables.errorBackground);
                    SweetDialog.factory.create(this, SweetDialog.DialogType.TIP).setMessage(DensityUtils.getString(AppResourceIds.urlNoteRequiredMessage)).setMessageGravity(17).setPositiveButton(DensityUtils.getString(AppResourceIds.urlNoteRequiredConfirm), (dialog, which, input) -> {
                        onAuthorDialogConfirm(PromotePreviewActivity.this, dialog, which);
                    }, null).setCancelable(true).show();
                    return;
                }
            }
            // The event is posted before the field checks, so it is recorded even when a later
            // check stops the save.
            CrashReport.postEvent("商品链接生成", MapsKt.mapOf(TuplesKt.to("alias", String.valueOf(alias)), TuplesKt.to("supplierId", String.valueOf(supplierId))));

            // empty inputs fall back to their hints
            Editable stockText2 = edit.stockInput.getText();
            CharSequence charSequence2 = stockText2 != null ? stockText2.toString() : null;
            CharSequence stockSource;
            // Here only an empty field falls back to its hint, unlike the blank check on collapse,
            // so whitespace-only text is kept as typed.
            if ((charSequence2 == null || charSequence2.length() == 0) == true) {
                stockSource = edit.stockInput.getHint();
            } else {
                stockSource = edit.stockInput.getText();
            }
            stockText = stockSource != null ? stockSource.toString() : null;
            // A field that is empty and also has no hint stops the save with a field-specific
            // toast.
            if ((stockText == null || stockText.length() == 0) == true) {
                ToastUtils.showToast(AppResourceIds.emptyTitleToast);
                return;
            }

            Editable nameEditable = edit.nameInput.getText();
            CharSequence charSequence3 = nameEditable != null ? nameEditable.toString() : null;
            CharSequence nameSource;
            if ((charSequence3 == null || charSequence3.length() == 0) == true) {
                nameSource = edit.nameInput.getHint();
            } else {
                nameSource = edit.nameInput.getText();
            }
            String nameText = nameSource != null ? nameSource.toString() : null;
            if ((nameText == null || nameText.length() == 0) == true) {
                ToastUtils.showToast(AppResourceIds.emptyAuthorToast);
                return;
            }

            Editable priceEditable = edit.priceInput.getText();
            CharSequence charSequence4 = priceEditable != null ? priceEditable.toString() : null;
            CharSequence priceSource;
            if ((charSequence4 == null || charSequence4.length() == 0) == true) {
                priceSource = edit.priceInput.getHint();
            } else {
                priceSource = edit.priceInput.getText();
            }
            String priceText2 = priceSource != null ? priceSource.toString() : null;
            if ((priceText2 == null || priceText2.length() == 0) == true) {
                ToastUtils.showToast(AppResourceIds.emptyButtonTextToast);
                return;
            }

            Editable text2 = edit.remarkInput.getText();
            String noteText = text2 != null ? text2.toString() : null;
            // In single-item mode the remark field is hidden, so this default note is what gets
            // sent.
            if (noteText == null || noteText.length() == 0) {
                noteText = defaultUrlNote;
            }

            // The validated values are written into the shared list before the dialog opens; if
            // the list is null they are not stored and the confirm sends null.
            GoodsParamList goodsParamList = this.goodsParamList;
            if (goodsParamList != null) {
                goodsParamList.setAuthor(nameText);
            }
            GoodsParamList goodsParamList2 = this.goodsParamList;
            if (goodsParamList2 != null) {
                goodsParamList2.setTitle(stockText);
            }
            GoodsParamList goodsParamList3 = this.goodsParamList;
            if (goodsParamList3 != null) {
                goodsParamList3.setBtnText(priceText2);
            }
            GoodsParamList goodsParamList4 = this.goodsParamList;
            if (goodsParamList4 != null) {
                // Stored as 1 when the switch is unchecked, matching the inverse flag posted on
                // sheet collapse.
                goodsParamList4.setHiddenRecommended(!edit.switchView.isChecked() ? 1 : 0);
            }
            GoodsParamList goodsParamList5 = this.goodsParamList;
            if (goodsParamList5 != null) {
                goodsParamList5.setUrlNote(noteText);
            }
            // Confirm sends the filled list through onSaveDialogConfirm; the other button only
            // dismisses.
            ConfirmDialog confirmDialog = new ConfirmDialog(this, DensityUtils.formatString(AppResourceIds.generateConfirmText, remainingDays), (di, w) -> onSaveDialogConfirm(PromotePreviewActivity.this, di, w), (di, w) -> onDialogDismiss(di, w));
            confirmDialog.show();
        }
    }

    @Override
    public GoodsActivityWxpublicPreviewBinding initViewBinding() {
        return GoodsActivityWxpublicPreviewBinding.inflate(getLayoutInflater());
    }

    public static final void onDialogDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Flips the action view between the two settled states and does nothing while sheetState holds
     * any other value.
     */
    public static final void onSheetToggle(PromotePreviewActivity activity, View view) {
        if (activity.sheetState == BottomSheetBehavior.STATE_EXPANDED) {
            activity.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (activity.sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Same toggle for the divider, so both the action text and the divider open and close the
     * sheet.
     */
    public static final void onSheetHandleClick(PromotePreviewActivity activity, View view) {
        if (activity.sheetState == BottomSheetBehavior.STATE_EXPANDED) {
            activity.sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (activity.sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Checked shows the suffix view and hides the unit view, the same result as
     * setTitleRowVisible(checked).
     */
    public static final void onHiddenRecommendChanged(GoodsViewPromoteEditBinding binding, CompoundButton button, boolean checked) {
        binding.suffixView.setVisibility(checked ? View.VISIBLE : View.GONE);
        binding.unitView.setVisibility(checked ? View.GONE : View.VISIBLE);
    }

    public static final void onShareClick(PromotePreviewActivity activity, View view) {
        activity.showOverlay(true);
    }

    /**
     * After the missing-note dialog, the sheet is opened so the remark field can be filled.
     */
    public static final void onAuthorDialogConfirm(PromotePreviewActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity.sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public static final void onBackClick(PromotePreviewActivity activity, View view) {
        activity.finish();
    }

    public static final void onSaveMaskClick(PromotePreviewActivity activity, View view) {
        activity.showOverlay(false);
    }

    public static final void onCancelMaskClick(PromotePreviewActivity activity, View view) {
        activity.showOverlay(false);
    }

    /**
     * The request result arrives through the update-return observer set up in initData, not here.
     */
    public static final void onSaveDialogConfirm(PromotePreviewActivity activity, DialogInterface dialog, int which) {
        activity.getViewModel$Goods_release().updatePromote(activity.goodsParamList);
        dialog.dismiss();
    }
}
