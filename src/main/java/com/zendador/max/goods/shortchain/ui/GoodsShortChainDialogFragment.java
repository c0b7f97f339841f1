/*
 * Shows a dialog for one promoted goods item described by a ShortChainObj and routes the user's
 * choice. newInstance stores the object and a tracking source, then shows the fragment. initView
 * fills the title, image, price, commission and button state from the object's content result, and
 * initData wires the close icon plus two observers on a fragment-scoped GoodsViewModel. onClick
 * either navigates and dismisses at once, or asks the view model to load or create window goods,
 * after which the observers navigate to the goods detail route and dismiss. Every click path and
 * each onResume report to CardEventTracker with the item alias and source.
 */
package com.zendador.max.goods.shortchain.ui;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.zendador.max.common.ui.GuangBaseDialogFragment;
import com.zendador.max.goods.databinding.GoodsClipboardFragmentGoodsDialogBinding;
import com.zendador.max.goods.manager.viewmodel.GoodsViewModel;
import com.zendador.max.goods.shortchain.data.GoodsPromotionPageItemInfo;
import com.zendador.max.goods.shortchain.data.PopupContentResult;
import com.zendador.max.goods.shortchain.data.PopupHeaderResult;
import com.zendador.max.goods.shortchain.data.ShortChainObj;
import com.zendador.max.widget.utils.span.SpanUtils;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;
import com.youzan.yzimg.YzImgView;

import java.math.BigDecimal;
import java.util.List;

import unnamed.AppColors;
import unnamed.AppResourceIds;
import unnamed.AppStyles;
import unnamed.CardEventTracker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.ImageLoader2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.Navigator2;
import unnamed.ParseUtils;
import unnamed.PriceUtils;
import kotlin.jvm.internal.Reflection;

public final class GoodsShortChainDialogFragment extends GuangBaseDialogFragment<GoodsClipboardFragmentGoodsDialogBinding> implements View.OnClickListener {
    /**
     * Item data that the dialog shows and acts on; newInstance sets it through its accessor, and
     * every read null-checks each level, falling back to null, 0 or an empty string.
     */
    public ShortChainObj shortChainObj;

    /**
     * Tracking source passed to CardEventTracker calls; a null value is sent as an empty string.
     */
    public String source;

    public static final Companion Companion = new Companion(null);

    /**
     * Lazy holder of the GoodsViewModel; nothing is resolved until getGoodsViewModel first reads
     * its value.
     */
    public final Lazy viewModelLazy;

    /**
     * One owner producer feeds both the store provider and the factory provider, and it returns
     * this fragment, so the GoodsViewModel lives in this dialog's own ViewModelStore rather than
     * the activity's.
     */
    public GoodsShortChainDialogFragment() {
        GoodsShortChainDialogFragment$FragmentOwnerProvider fragmentOwnerProvider = new GoodsShortChainDialogFragment$FragmentOwnerProvider(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GoodsViewModel.class), new GoodsShortChainDialogFragment$ViewModelStoreProvider(fragmentOwnerProvider), new GoodsShortChainDialogFragment$ViewModelFactoryProvider(fragmentOwnerProvider, this));
    }

    /**
     * Static setters used by Companion.newInstance to fill the fields before the dialog is shown.
     */
    public static final void access$setSource$p(GoodsShortChainDialogFragment fragment, String source) {
        fragment.source = source;
    }

    public static final void access$setShortChainObj$p(GoodsShortChainDialogFragment fragment, ShortChainObj obj) {
        fragment.shortChainObj = obj;
    }

    /**
     * Wraps text in an 11dp span in the caption colour; initView uses it for the commission-rate
     * caption placed after the commission amount.
     */
    public final SpannableStringBuilder buildCaption(String text) {
        return new SpanUtils().append(text).setFontSize(DensityUtils.dp2px(11)).setForegroundColor(DensityUtils.getColor(AppColors.captionColor)).create();
    }

    /**
     * Returns a new builder holding the given spans with a strikethrough over the whole text; used
     * for the line price only when it exceeds the suggested price.
     */
    public final SpannableStringBuilder buildStrikeThrough(SpannableStringBuilder $this$buildStrikeThrough) {
        return new SpanUtils().append($this$buildStrikeThrough).setStrikethrough().create();
    }

    // Turns a fractional rate string into a percentage string with the given number of decimals.
    public final String formatRate(String $this$formatRate, int decimals) {
        if ($this$formatRate != null) {
            // Example: "0.12345" becomes 12.34500 here, rounds to 12.35 with two decimals, and
            // prints as "12.35"; "0.1" becomes 10.0, then 10.00, strips to 1E+1, and toPlainString
            // prints "10". A string that is not a number makes the BigDecimal constructor throw
            // NumberFormatException.
            BigDecimal bigDecimalMultiply = new BigDecimal($this$formatRate).multiply(BigDecimal.valueOf(100));
            if (bigDecimalMultiply != null) {
                // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so a dropped digit of 5 or more
                // rounds away from zero.
                BigDecimal bigDecimalScale = bigDecimalMultiply.setScale(decimals, 4);
                if (bigDecimalScale != null) {
                    BigDecimal bigDecimalStripTrailingZeros = bigDecimalScale.stripTrailingZeros();
                    if (bigDecimalStripTrailingZeros != null) {
                        return bigDecimalStripTrailingZeros.toPlainString();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The first call forces the lazy, and the fragment's ViewModelStore is read at that point, so
     * call this only while the fragment is attached.
     */
    public final GoodsViewModel getGoodsViewModel() {
        return (GoodsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Bit 0 of mask set means the caller omitted decimals, so 2 is used. initView passes 1 here, so
     * rates always show up to two decimals.
     */
    public static String formatRateOrDefault(GoodsShortChainDialogFragment fragment, String rate, int i, int mask, Object marker) {
        if ((mask & 1) != 0) {
            i = 2;
        }
        return fragment.formatRate(rate, i);
    }

    /**
     * Close-icon handler: dismisses without navigating or tracking.
     */
    public static final void initData$lambda$6(GoodsShortChainDialogFragment this$0, View v) {
        this$0.dismiss();
    }

    /**
     * statusFlag observer: the Boolean payload is ignored, so any emission builds the goods detail
     * route from alias, supplierId, sourceKdtId and itemId, navigates there and dismisses.
     */
    public static final void initData$lambda$7(GoodsShortChainDialogFragment this$0, Boolean bool) {
        StringBuilder builder = new StringBuilder().append("/goods/detail?alias=");
        ShortChainObj obj = this$0.shortChainObj;
        Long itemId = null;
        PopupContentResult popupContentResult;
        GoodsPromotionPageItemInfo goodsPromotionPageItemInfo;
        String alias;
        if (obj != null && (popupContentResult = obj.getPopupContentResult()) != null
                && (goodsPromotionPageItemInfo = popupContentResult.getGoodsPromotionPageItemInfo()) != null) {
            alias = goodsPromotionPageItemInfo.getAlias();
        } else {
            alias = null;
        }
        // StringBuilder.append writes a null String or Long as the text null, so a missing part
        // yields alias=null or a similar segment in the route.
        StringBuilder builder1 = builder.append(alias).append("&supplierId=");
        ShortChainObj obj1 = this$0.shortChainObj;
        PopupContentResult popupContentResult1;
        String supplierId;
        if (obj1 != null && (popupContentResult1 = obj1.getPopupContentResult()) != null) {
            supplierId = popupContentResult1.getSupplierId();
        } else {
            supplierId = null;
        }
        StringBuilder builder2 = builder1.append(supplierId).append("&sourceKdtId=");
        ShortChainObj obj2 = this$0.shortChainObj;
        PopupContentResult popupContentResult2;
        String sourceKdtId;
        if (obj2 != null && (popupContentResult2 = obj2.getPopupContentResult()) != null) {
            sourceKdtId = popupContentResult2.getSourceKdtId();
        } else {
            sourceKdtId = null;
        }
        StringBuilder builder3 = builder2.append(sourceKdtId).append("&itemId=");
        ShortChainObj obj3 = this$0.shortChainObj;
        if (obj3 != null) {
            PopupContentResult popupContentResult3 = obj3.getPopupContentResult();
            if (popupContentResult3 != null) {
                GoodsPromotionPageItemInfo goodsPromotionPageItemInfo1 = popupContentResult3.getGoodsPromotionPageItemInfo();
                if (goodsPromotionPageItemInfo1 != null) {
                    itemId = goodsPromotionPageItemInfo1.getItemId();
                }
            }
        }
        String url = builder3.append(itemId).toString();
        // Allowing state loss keeps dismissal from throwing if the observer fires after the
        // fragment's state was saved.
        Navigator2.navigateTo$default(Navigator2.INSTANCE, this$0, url, null, 0, 0, 0, 0, 124, null);
        this$0.dismissAllowingStateLoss();
    }

    /**
     * batchResult observer: it builds the same route and dismisses the same way as the statusFlag
     * observer, and it also ignores its payload; keep the two in step when the route changes.
     */
    public static final void initData$lambda$8(GoodsShortChainDialogFragment this$0, Object obj) {
        StringBuilder builder = new StringBuilder().append("/goods/detail?alias=");
        ShortChainObj chainObj = this$0.shortChainObj;
        Long itemId = null;
        PopupContentResult popupContentResult;
        GoodsPromotionPageItemInfo goodsPromotionPageItemInfo;
        String alias;
        if (chainObj != null && (popupContentResult = chainObj.getPopupContentResult()) != null
                && (goodsPromotionPageItemInfo = popupContentResult.getGoodsPromotionPageItemInfo()) != null) {
            alias = goodsPromotionPageItemInfo.getAlias();
        } else {
            alias = null;
        }
        StringBuilder builder1 = builder.append(alias).append("&supplierId=");
        ShortChainObj chainObj1 = this$0.shortChainObj;
        PopupContentResult popupContentResult1;
        String supplierId;
        if (chainObj1 != null && (popupContentResult1 = chainObj1.getPopupContentResult()) != null) {
            supplierId = popupContentResult1.getSupplierId();
        } else {
            supplierId = null;
        }
        StringBuilder builder2 = builder1.append(supplierId).append("&sourceKdtId=");
        ShortChainObj chainObj2 = this$0.shortChainObj;
        PopupContentResult popupContentResult2;
        String sourceKdtId;
        if (chainObj2 != null && (popupContentResult2 = chainObj2.getPopupContentResult()) != null) {
            sourceKdtId = popupContentResult2.getSourceKdtId();
        } else {
            sourceKdtId = null;
        }
        StringBuilder builder3 = builder2.append(sourceKdtId).append("&itemId=");
        ShortChainObj chainObj3 = this$0.shortChainObj;
        if (chainObj3 != null) {
            PopupContentResult popupContentResult3 = chainObj3.getPopupContentResult();
            if (popupContentResult3 != null) {
                GoodsPromotionPageItemInfo goodsPromotionPageItemInfo1 = popupContentResult3.getGoodsPromotionPageItemInfo();
                if (goodsPromotionPageItemInfo1 != null) {
                    itemId = goodsPromotionPageItemInfo1.getItemId();
                }
            }
        }
        String url = builder3.append(itemId).toString();
        Navigator2.navigateTo$default(Navigator2.INSTANCE, this$0, url, null, 0, 0, 0, 0, 124, null);
        this$0.dismissAllowingStateLoss();
    }

    @Override
    public GoodsClipboardFragmentGoodsDialogBinding initViewBinding() {
        // Inflates the dialog layout from this fragment's layout inflater with no parent view.
        return GoodsClipboardFragmentGoodsDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Fills the views once from shortChainObj. With a null object every text is null, the
        // image URL is null, each amount is formatted from 0, and the final add-goods state is
        // shown, because both state checks below need a present item.
        ShortChainObj shortChainObj = this.shortChainObj;
        PopupContentResult popupContentResult;
        GoodsPromotionPageItemInfo goodsPromotionPageItemInfo;
        if (shortChainObj != null && (popupContentResult = shortChainObj.getPopupContentResult()) != null) {
            goodsPromotionPageItemInfo = popupContentResult.getGoodsPromotionPageItemInfo();
        } else {
            goodsPromotionPageItemInfo = null;
        }
        TextView textView = getViewBinding().confirmText;
        ShortChainObj headerObj = this.shortChainObj;
        PopupHeaderResult popupHeaderResult;
        String name;
        if (headerObj != null && (popupHeaderResult = headerObj.getPopupHeaderResult()) != null) {
            name = popupHeaderResult.getName();
        } else {
            name = null;
        }
        // The header result's name goes into confirmText, separate from the item fields used
        // below.
        textView.setText(name);
        YzImgView goodsImage = getViewBinding().goodsImage;
        List<String> pictureUrl;
        String firstPictureUrl;
        // Only the first picture URL is loaded; an empty or missing list passes null to the
        // loader.
        if (goodsPromotionPageItemInfo != null && (pictureUrl = goodsPromotionPageItemInfo.getPictureUrl()) != null) {
            firstPictureUrl = CollectionsKt.firstOrNull(pictureUrl);
        } else {
            firstPictureUrl = null;
        }
        ImageLoader2.Companion.loadResource$default(goodsImage, firstPictureUrl, 0, 0, null, false, 30, null);
        getViewBinding().descriptionText.setText(goodsPromotionPageItemInfo != null ? goodsPromotionPageItemInfo.getTitle() : null);
        // Starts at 0 and is overwritten only when every level down to estimationCommission is
        // present.
        long estimationCommissionValue = 0L;
        Long suggestedPrice;
        long suggestedPriceValue;
        if (goodsPromotionPageItemInfo != null && (suggestedPrice = goodsPromotionPageItemInfo.getSuggestedPrice()) != null) {
            suggestedPriceValue = suggestedPrice;
        } else {
            suggestedPriceValue = 0L;
        }
        // The suggested price is formatted with a 14dp main size and a 12dp secondary size in the
        // price colour; a missing price is formatted as 0.
        SpannableStringBuilder priceBuilder = PriceUtils.formatPrice$default(suggestedPriceValue, DensityUtils.dp2px(14), DensityUtils.dp2px(12), DensityUtils.getColor(AppColors.priceColor), false, 0, 0, false, false, 496, null);
        Long linePrice;
        long linePriceValue;
        if (goodsPromotionPageItemInfo != null && (linePrice = goodsPromotionPageItemInfo.getLinePrice()) != null) {
            linePriceValue = linePrice;
        } else {
            linePriceValue = 0L;
        }
        Long comparedSuggestedPrice;
        long comparedSuggestedPriceValue;
        if (goodsPromotionPageItemInfo != null && (comparedSuggestedPrice = goodsPromotionPageItemInfo.getSuggestedPrice()) != null) {
            comparedSuggestedPriceValue = comparedSuggestedPrice;
        } else {
            comparedSuggestedPriceValue = 0L;
        }
        CharSequence linePriceText;
        // The crossed-out line price appears only when it is strictly greater than the suggested
        // price. A line price of 1999 against a suggested price of 1599 shows both, while equal
        // values or a missing line price leave an empty string after the space.
        if (linePriceValue > comparedSuggestedPriceValue) {
            Long strikeLinePrice;
            long strikeLinePriceValue;
            if (goodsPromotionPageItemInfo != null && (strikeLinePrice = goodsPromotionPageItemInfo.getLinePrice()) != null) {
                strikeLinePriceValue = strikeLinePrice;
            } else {
                strikeLinePriceValue = 0L;
            }
            linePriceText = buildStrikeThrough(PriceUtils.formatPrice$default(strikeLinePriceValue, DensityUtils.dp2px(12), DensityUtils.dp2px(12), DensityUtils.getColor(AppColors.linePriceColor), false, 0, 0, false, false, 496, null));
        } else {
            linePriceText = "";
        }
        // actionText shows the suggested price, a space, then the optional struck-through line
        // price.
        getViewBinding().actionText.setText(priceBuilder.append(" ").append(linePriceText));
        ShortChainObj commissionObj = this.shortChainObj;
        if (commissionObj != null) {
            PopupContentResult commissionContent = commissionObj.getPopupContentResult();
            if (commissionContent != null) {
                GoodsPromotionPageItemInfo commissionInfo = commissionContent.getGoodsPromotionPageItemInfo();
                if (commissionInfo != null) {
                    Long estimationCommission = commissionInfo.getEstimationCommission();
                    if (estimationCommission != null) {
                        estimationCommissionValue = estimationCommission;
                    }
                }
            }
        }
        // The commission amount is formatted like the suggested price but in the commission
        // colour; stockText shows it followed by the rate caption.
        SpannableStringBuilder commissionBuilder = PriceUtils.formatPrice$default(estimationCommissionValue, DensityUtils.dp2px(14), DensityUtils.dp2px(12), DensityUtils.getColor(AppColors.commissionColor), false, 0, 0, false, false, 496, null);
        int i = AppResourceIds.commissionRateFormat;
        Object[] objArr = new Object[1];
        String commissionRate;
        String formattedRate;
        // The rate falls back to "0" when the item or its rate is missing. formatRateOrDefault
        // with mask 1 applies two decimals, so "0.085" becomes 8.500, then 8.50, and is printed as
        // "8.5" before it goes into the commissionRateFormat string resource.
        if (goodsPromotionPageItemInfo == null
                || (commissionRate = goodsPromotionPageItemInfo.getCommissionRate()) == null
                || (formattedRate = formatRateOrDefault(this, commissionRate, 0, 1, null)) == null) {
            formattedRate = "0";
        }
        objArr[0] = formattedRate;
        SpannableStringBuilder captionBuilder = buildCaption(DensityUtils.formatString(i, objArr));
        getViewBinding().stockText.setText(commissionBuilder.append(" ").append(captionBuilder));
        // Both buttons share onClick, which tells them apart by view identity; the label and the
        // spacer get no listener.
        getViewBinding().titleText.setOnClickListener(this);
        getViewBinding().priceText.setOnClickListener(this);
        ShortChainObj deletedObj = this.shortChainObj;
        PopupContentResult deletedContent;
        GoodsPromotionPageItemInfo deletedInfo;
        Integer numIsDeleted;
        // The deleted state needs isDeleted to be exactly 1, and null or any other value counts as
        // not deleted. It is checked before display, so an item that is both deleted and hidden
        // shows the deleted state.
        boolean isDeleted = deletedObj != null && (deletedContent = deletedObj.getPopupContentResult()) != null
                && (deletedInfo = deletedContent.getGoodsPromotionPageItemInfo()) != null
                && (numIsDeleted = deletedInfo.isDeleted()) != null && numIsDeleted.intValue() == 1;
        if (isDeleted) {
            getViewBinding().labelText.setVisibility(View.VISIBLE);
            getViewBinding().titleText.setVisibility(View.GONE);
            getViewBinding().spacer.setVisibility(View.GONE);
            getViewBinding().priceText.setVisibility(View.VISIBLE);
            getViewBinding().priceText.setText(DensityUtils.getString(AppResourceIds.goHome));
            // Half alpha dims the content layout in the deleted state only; the other branches
            // leave alpha unchanged.
            getViewBinding().contentLayout.setAlpha(0.5f);
        } else {
            ShortChainObj displayObj = this.shortChainObj;
            PopupContentResult displayContent;
            GoodsPromotionPageItemInfo displayInfo;
            Integer numIsDisplay;
            // The hidden state needs isDisplay to be exactly 0; a null isDisplay falls through to
            // the add-goods branch.
            boolean isHidden = displayObj != null && (displayContent = displayObj.getPopupContentResult()) != null
                    && (displayInfo = displayContent.getGoodsPromotionPageItemInfo()) != null
                    && (numIsDisplay = displayInfo.isDisplay()) != null && numIsDisplay.intValue() == 0;
            if (isHidden) {
                getViewBinding().labelText.setVisibility(View.GONE);
                getViewBinding().titleText.setVisibility(View.GONE);
                getViewBinding().spacer.setVisibility(View.GONE);
                getViewBinding().priceText.setVisibility(View.VISIBLE);
                getViewBinding().priceText.setText(DensityUtils.getString(AppResourceIds.viewDetail));
            } else {
                // Default state: titleText offers the detail view and priceText offers add-goods,
                // which onClick turns into a view-model load instead of navigation.
                getViewBinding().labelText.setVisibility(View.GONE);
                getViewBinding().titleText.setVisibility(View.VISIBLE);
                getViewBinding().spacer.setVisibility(View.VISIBLE);
                getViewBinding().priceText.setVisibility(View.VISIBLE);
                getViewBinding().titleText.setText(DensityUtils.getString(AppResourceIds.viewDetail));
                getViewBinding().priceText.setText(DensityUtils.getString(AppResourceIds.addGoods));
            }
        }
    }

    @Override
    public void initData() {
        // The close icon only dismisses, while both observers lead to the same detail navigation
        // and dismissal.
        getViewBinding().closeIcon.setOnClickListener(view -> initData$lambda$6(this, view));
        getGoodsViewModel().getBatchResult().observe(getLLifecycleOwner(), obj -> initData$lambda$8(this, obj));
        getGoodsViewModel().getStatusFlag().observe(getLLifecycleOwner(), bool -> initData$lambda$7(this, bool));
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        // The click is reported to the auto-tracking helper for every clicked view, before any
        // branch runs.
        AutoTrackHelper.trackViewOnClick(view);
        // titleText is checked first; it is visible only in the default state, where it reads as
        // view detail.
        boolean isTitleClick = Intrinsics.areEqual(view, getViewBinding().titleText);
        String supplierIdText = null;
        Object value = null;
        String emptySource = "";
        if (isTitleClick) {
            StringBuilder builder = new StringBuilder().append("/goods/detail?alias=");
            ShortChainObj obj = this.shortChainObj;
            PopupContentResult popupContentResult;
            GoodsPromotionPageItemInfo goodsPromotionPageItemInfo;
            String alias;
            if (obj != null && (popupContentResult = obj.getPopupContentResult()) != null
                    && (goodsPromotionPageItemInfo = popupContentResult.getGoodsPromotionPageItemInfo()) != null) {
                alias = goodsPromotionPageItemInfo.getAlias();
            } else {
                alias = null;
            }
            StringBuilder builder1 = builder.append(alias).append("&supplierId=");
            ShortChainObj obj1 = this.shortChainObj;
            PopupContentResult popupContentResult1;
            String supplierId;
            if (obj1 != null && (popupContentResult1 = obj1.getPopupContentResult()) != null) {
                supplierId = popupContentResult1.getSupplierId();
            } else {
                supplierId = null;
            }
            StringBuilder builder2 = builder1.append(supplierId).append("&sourceKdtId=");
            ShortChainObj obj2 = this.shortChainObj;
            PopupContentResult popupContentResult2;
            String sourceKdtId;
            if (obj2 != null && (popupContentResult2 = obj2.getPopupContentResult()) != null) {
                sourceKdtId = popupContentResult2.getSourceKdtId();
            } else {
                sourceKdtId = null;
            }
            StringBuilder builder3 = builder2.append(sourceKdtId).append("&itemId=");
            ShortChainObj obj3 = this.shortChainObj;
            if (obj3 != null) {
                PopupContentResult popupContentResult3 = obj3.getPopupContentResult();
                if (popupContentResult3 != null) {
                    GoodsPromotionPageItemInfo goodsPromotionPageItemInfo1 = popupContentResult3.getGoodsPromotionPageItemInfo();
                    if (goodsPromotionPageItemInfo1 != null) {
                        value = goodsPromotionPageItemInfo1.getItemId();
                    }
                }
            }
            // This is the same route shape the observers build. Navigation happens before
            // dismissal, and the tracking that follows still reads shortChainObj, which dismissing
            // does not clear.
            String url = builder3.append(value).toString();
            Navigator2.navigateTo$default(Navigator2.INSTANCE, this, url, null, 0, 0, 0, 0, 124, null);
            dismissAllowingStateLoss();
            CardEventTracker cardEventTracker = CardEventTracker.instance;
            ShortChainObj obj4 = this.shortChainObj;
            PopupContentResult popupContentResult4;
            GoodsPromotionPageItemInfo goodsPromotionPageItemInfo2;
            String trackAlias;
            if (obj4 == null || (popupContentResult4 = obj4.getPopupContentResult()) == null
                    || (goodsPromotionPageItemInfo2 = popupContentResult4.getGoodsPromotionPageItemInfo()) == null
                    || (trackAlias = goodsPromotionPageItemInfo2.getAlias()) == null) {
                trackAlias = "";
            }
            String source = this.source;
            // Type 1 is reported for detail navigation from either button; the alias falls back to
            // an empty string.
            cardEventTracker.trackGoodsLinkPopUpWithType(trackAlias, source != null ? source : emptySource, 1);
        } else if (Intrinsics.areEqual(view, getViewBinding().priceText)) {
            ShortChainObj deletedObj = this.shortChainObj;
            PopupContentResult deletedContent;
            GoodsPromotionPageItemInfo deletedInfo;
            Integer numIsDeleted;
            boolean isDeleted = deletedObj != null && (deletedContent = deletedObj.getPopupContentResult()) != null
                    && (deletedInfo = deletedContent.getGoodsPromotionPageItemInfo()) != null
                    && (numIsDeleted = deletedInfo.isDeleted()) != null && numIsDeleted.intValue() == 1;
            // In the deleted state priceText reads goHome, so it opens the main home route instead
            // of the item.
            if (isDeleted) {
                Navigator2.navigateTo$default(Navigator2.INSTANCE, this, "/main/home", null, 0, 0, 0, 0, 124, null);
                dismissAllowingStateLoss();
                CardEventTracker cardEventTracker5 = CardEventTracker.instance;
                ShortChainObj obj1 = this.shortChainObj;
                PopupContentResult popupContentResult1;
                GoodsPromotionPageItemInfo goodsPromotionPageItemInfo1;
                String alias;
                if (obj1 == null || (popupContentResult1 = obj1.getPopupContentResult()) == null
                        || (goodsPromotionPageItemInfo1 = popupContentResult1.getGoodsPromotionPageItemInfo()) == null
                        || (alias = goodsPromotionPageItemInfo1.getAlias()) == null) {
                    alias = "";
                }
                String source = this.source;
                // Type 3 marks the go-home choice.
                cardEventTracker5.trackGoodsLinkPopUpWithType(alias, source != null ? source : emptySource, 3);
            } else {
                StringBuilder builder = new StringBuilder().append("/goods/detail?alias=");
                ShortChainObj obj1 = this.shortChainObj;
                PopupContentResult popupContentResult1;
                GoodsPromotionPageItemInfo goodsPromotionPageItemInfo1;
                String alias;
                if (obj1 != null && (popupContentResult1 = obj1.getPopupContentResult()) != null
                        && (goodsPromotionPageItemInfo1 = popupContentResult1.getGoodsPromotionPageItemInfo()) != null) {
                    alias = goodsPromotionPageItemInfo1.getAlias();
                } else {
                    alias = null;
                }
                StringBuilder builder1 = builder.append(alias).append("&supplierId=");
                ShortChainObj obj2 = this.shortChainObj;
                PopupContentResult popupContentResult2;
                String supplierId;
                if (obj2 != null && (popupContentResult2 = obj2.getPopupContentResult()) != null) {
                    supplierId = popupContentResult2.getSupplierId();
                } else {
                    supplierId = null;
                }
                StringBuilder builder2 = builder1.append(supplierId).append("&sourceKdtId=");
                ShortChainObj obj3 = this.shortChainObj;
                PopupContentResult popupContentResult3;
                String sourceKdtId;
                if (obj3 != null && (popupContentResult3 = obj3.getPopupContentResult()) != null) {
                    sourceKdtId = popupContentResult3.getSourceKdtId();
                } else {
                    sourceKdtId = null;
                }
                StringBuilder builder3 = builder2.append(sourceKdtId).append("&itemId=");
                ShortChainObj obj4 = this.shortChainObj;
                PopupContentResult popupContentResult4;
                GoodsPromotionPageItemInfo goodsPromotionPageItemInfo2;
                Long itemId;
                if (obj4 != null && (popupContentResult4 = obj4.getPopupContentResult()) != null
                        && (goodsPromotionPageItemInfo2 = popupContentResult4.getGoodsPromotionPageItemInfo()) != null) {
                    itemId = goodsPromotionPageItemInfo2.getItemId();
                } else {
                    itemId = null;
                }
                // The route is built before the hidden check but used only when the item is
                // hidden.
                String url = builder3.append(itemId).toString();
                ShortChainObj obj5 = this.shortChainObj;
                PopupContentResult popupContentResult5;
                GoodsPromotionPageItemInfo goodsPromotionPageItemInfo3;
                Integer numIsDisplay;
                boolean isHidden = obj5 != null && (popupContentResult5 = obj5.getPopupContentResult()) != null
                        && (goodsPromotionPageItemInfo3 = popupContentResult5.getGoodsPromotionPageItemInfo()) != null
                        && (numIsDisplay = goodsPromotionPageItemInfo3.isDisplay()) != null && numIsDisplay.intValue() == 0;
                // For a hidden item priceText reads view detail, so it navigates and dismisses
                // like the title click and reports type 1.
                if (isHidden) {
                    Navigator2.navigateTo$default(Navigator2.INSTANCE, this, url, null, 0, 0, 0, 0, 124, null);
                    dismissAllowingStateLoss();
                    CardEventTracker cardEventTracker2 = CardEventTracker.instance;
                    ShortChainObj obj6 = this.shortChainObj;
                    PopupContentResult popupContentResult6;
                    GoodsPromotionPageItemInfo goodsPromotionPageItemInfo4;
                    String trackAlias;
                    if (obj6 == null || (popupContentResult6 = obj6.getPopupContentResult()) == null
                            || (goodsPromotionPageItemInfo4 = popupContentResult6.getGoodsPromotionPageItemInfo()) == null
                            || (trackAlias = goodsPromotionPageItemInfo4.getAlias()) == null) {
                        trackAlias = "";
                    }
                    String source = this.source;
                    cardEventTracker2.trackGoodsLinkPopUpWithType(trackAlias, source != null ? source : emptySource, 1);
                } else {
                    ShortChainObj obj6 = this.shortChainObj;
                    PopupContentResult popupContentResult6;
                    GoodsPromotionPageItemInfo goodsPromotionPageItemInfo4;
                    Integer numIsDisplay2;
                    // An isDisplay of exactly 1 selects loading window goods by alias and item id;
                    // a null or any other value selects creating the window from alias and
                    // supplier id.
                    boolean isDisplayed = obj6 != null && (popupContentResult6 = obj6.getPopupContentResult()) != null
                            && (goodsPromotionPageItemInfo4 = popupContentResult6.getGoodsPromotionPageItemInfo()) != null
                            && (numIsDisplay2 = goodsPromotionPageItemInfo4.isDisplay()) != null && numIsDisplay2.intValue() == 1;
                    // Defaults to 0 when the item id is missing, so the Long array passed below
                    // never holds null.
                    long itemIdValue = 0L;
                    if (isDisplayed) {
                        GoodsViewModel goodsViewModel = getGoodsViewModel();
                        String[] strArr = new String[1];
                        ShortChainObj obj7 = this.shortChainObj;
                        PopupContentResult popupContentResult7;
                        GoodsPromotionPageItemInfo goodsPromotionPageItemInfo5;
                        String goodsAlias;
                        if (obj7 == null || (popupContentResult7 = obj7.getPopupContentResult()) == null
                                || (goodsPromotionPageItemInfo5 = popupContentResult7.getGoodsPromotionPageItemInfo()) == null
                                || (goodsAlias = goodsPromotionPageItemInfo5.getAlias()) == null) {
                            goodsAlias = "";
                        }
                        strArr[0] = goodsAlias;
                        Long[] lArr = new Long[1];
                        ShortChainObj obj8 = this.shortChainObj;
                        if (obj8 != null) {
                            PopupContentResult popupContentResult8 = obj8.getPopupContentResult();
                            if (popupContentResult8 != null) {
                                GoodsPromotionPageItemInfo goodsPromotionPageItemInfo6 = popupContentResult8.getGoodsPromotionPageItemInfo();
                                if (goodsPromotionPageItemInfo6 != null) {
                                    Long itemIdBoxed = goodsPromotionPageItemInfo6.getItemId();
                                    if (itemIdBoxed != null) {
                                        itemIdValue = itemIdBoxed;
                                    }
                                }
                            }
                        }
                        lArr[0] = itemIdValue;
                        // Passes one alias, one item id and a last argument of 0. This branch
                        // neither navigates nor dismisses, and that is left to the initData
                        // observers when batchResult or statusFlag emits.
                        goodsViewModel.loadWindowGoods(strArr, lArr, 0);
                    } else {
                        GoodsViewModel goodsViewModel2 = getGoodsViewModel();
                        ShortChainObj obj7 = this.shortChainObj;
                        PopupContentResult popupContentResult7;
                        GoodsPromotionPageItemInfo goodsPromotionPageItemInfo5;
                        String goodsAlias;
                        if (obj7 == null || (popupContentResult7 = obj7.getPopupContentResult()) == null
                                || (goodsPromotionPageItemInfo5 = popupContentResult7.getGoodsPromotionPageItemInfo()) == null
                                || (goodsAlias = goodsPromotionPageItemInfo5.getAlias()) == null) {
                            goodsAlias = "";
                        }
                        ShortChainObj obj8 = this.shortChainObj;
                        if (obj8 != null) {
                            PopupContentResult popupContentResult8 = obj8.getPopupContentResult();
                            if (popupContentResult8 != null) {
                                supplierIdText = popupContentResult8.getSupplierId();
                                value = supplierIdText;
                            }
                        }
                        // The supplier id string is parsed with 0 passed as the fallback value,
                        // and the alias defaults to an empty string; as in the sibling branch, the
                        // dialog stays open.
                        goodsViewModel2.loadCreateWindow(true, goodsAlias, ParseUtils.parseLong(supplierIdText, 0L));
                    }
                    CardEventTracker cardEventTracker3 = CardEventTracker.instance;
                    ShortChainObj obj7 = this.shortChainObj;
                    PopupContentResult popupContentResult7;
                    GoodsPromotionPageItemInfo goodsPromotionPageItemInfo5;
                    String trackAlias;
                    if (obj7 == null || (popupContentResult7 = obj7.getPopupContentResult()) == null
                            || (goodsPromotionPageItemInfo5 = popupContentResult7.getGoodsPromotionPageItemInfo()) == null
                            || (trackAlias = goodsPromotionPageItemInfo5.getAlias()) == null) {
                        trackAlias = "";
                    }
                    String source = this.source;
                    // Type 2 marks the add-goods choice after either load path.
                    cardEventTracker3.trackGoodsLinkPopUpWithType(trackAlias, source != null ? source : emptySource, 2);
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Reports an exposure on every resume, so returning to the dialog from another screen
        // reports it again; the alias and the source fall back to empty strings.
        super.onResume();
        CardEventTracker cardEventTracker = CardEventTracker.instance;
        ShortChainObj shortChainObj = this.shortChainObj;
        String emptySource = "";
        PopupContentResult popupContentResult;
        GoodsPromotionPageItemInfo goodsPromotionPageItemInfo;
        String alias;
        if (shortChainObj == null || (popupContentResult = shortChainObj.getPopupContentResult()) == null
                || (goodsPromotionPageItemInfo = popupContentResult.getGoodsPromotionPageItemInfo()) == null
                || (alias = goodsPromotionPageItemInfo.getAlias()) == null) {
            alias = "";
        }
        String source = this.source;
        cardEventTracker.trackGoodsLinkPopUp(alias, source != null ? source : emptySource);
    }

    @Override
    public int getHeight() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    @Override
    public int getWindowAnimations() {
        // Style resource returned to the base class as the window animation.
        return AppStyles.dialogAnimation;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Creates the dialog, sets the item and source through the static accessors, and shows it
         * at once with the activity's support fragment manager, so callers receive an instance
         * that is already shown. Each call adds a new dialog under the same fixed tag string.
         */
        public final GoodsShortChainDialogFragment newInstance(FragmentActivity activity, ShortChainObj obj, String source) {
            GoodsShortChainDialogFragment goodsShortChainDialogFragment = new GoodsShortChainDialogFragment();
            GoodsShortChainDialogFragment.access$setShortChainObj$p(goodsShortChainDialogFragment, obj);
            GoodsShortChainDialogFragment.access$setSource$p(goodsShortChainDialogFragment, source);
            // Both fields are set before show, so they are in place when initView, initData and
            // onResume later read them.
            goodsShortChainDialogFragment.show(activity.getSupportFragmentManager(), "GrassPasswordDialogFragment");
            return goodsShortChainDialogFragment;
        }
    }
}
