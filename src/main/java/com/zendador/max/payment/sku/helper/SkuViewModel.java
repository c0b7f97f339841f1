/*
 * Drives a bottom sheet for choosing SKUs and buying samples, gift samples or coin-exchanged
 * samples of one item. loadSkuData must run first. It copies the routed SkuData out of the saved
 * state into the skuData field, which every other method reads. It then publishes the SKU lists,
 * item-level prices and the first rows of itemList. Selection and quantity callbacks
 * (onSkuSelected, selectSku, updateItemNum, updateTitleNum, removeSkuItem, resetSkuSelection)
 * change the shared itemList rows in place and then recompute prices and the bottom button.
 * buyGoods runs the purchase checks and either asks actionHelper for a gift link or posts an
 * order-preparation DTO for observers.
 */
package com.zendador.max.payment.sku.helper;

import kotlin.TuplesKt;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.zendador.log.Luke;
import com.zendador.max.common.viewmodel.GuangBaseViewModel;
import com.zendador.max.iPayment.AuthStatusDTO;
import com.zendador.max.iPayment.BookKeyGeneratePrepareDTO;
import com.zendador.max.iPayment.FeeType;
import com.zendador.max.iPayment.GoodsDTO;
import com.zendador.max.iPayment.GuangCoinInfo;
import com.zendador.max.iPayment.LimitBuyDTO;
import com.zendador.max.iPayment.LimitBuyDTO.Companion.SaleStatus;
import com.zendador.max.iPayment.PayMode;
import com.zendador.max.iPayment.ProcessCommissionTextObj;
import com.zendador.max.iPayment.SkuConfig;
import com.zendador.max.iPayment.SkuData;
import com.zendador.max.iPayment.SkuInfoDTO;
import com.zendador.max.iPayment.SkuPreSaleModelInfo;
import com.zendador.max.payment.sku.data.GiftGoodsLinkParam;
import com.zendador.max.payment.sku.data.GiftSkuInfo;
import com.zendador.max.payment.sku.data.SamplePayType;
import com.zendador.max.payment.sku.data.SkuBuyType;
import com.zendador.max.payment.sku.data.SkuItemType;
import com.zendador.max.payment.widget.AttributeVo;
import com.zendador.max.payment.widget.SkuVo;
import com.zendador.max.payment.widget.TreeVo;
import com.zendador.max.widget.utils.span.SpanUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.BottomViewData;
import unnamed.TitleWithStepper;
import unnamed.CacheManager;
import kotlin.collections.CollectionsKt;
import unnamed.ToastUtils;
import unnamed.CodedException;
import unnamed.ConfirmOrderDataSource;
import unnamed.ObservableArrayList;
import unnamed.CoinPrice;
import kotlin.ranges.RangesKt;
import unnamed.StringUtils2;
import unnamed.PriceUtils;
import unnamed.SkuButton;
import unnamed.CoinInfo;
import unnamed.DensityUtils;
import unnamed.SkuBtnData;
import unnamed.SkuStrings;
import unnamed.SkuTreeBuilder;
import unnamed.DateFormatUtils;
import unnamed.JsonTool;
import unnamed.SkuPagePrice;
import unnamed.ResultCallback;
import unnamed.SelectSkuState;

import kotlin.Unit;
import unnamed.StepperData;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Pair2;
import unnamed.TipData;
import unnamed.SkuColors;

/**
 * Each public MutableLiveData field is paired with a LiveData field that holds the same instance,
 * so observers get a read-only type while this class writes through the mutable one.
 */
public final class SkuViewModel extends GuangBaseViewModel {
	/**
	 * Identifier for one panel session, built from a random UUID with "-" replaced by "". It goes
	 * into every log call through buildTrackParams and into each BookKeyGeneratePrepareDTO, so
	 * logs and order requests of one session share it.
	 */
	public final String pageId;

	public SavedStateHandle savedState;

	/**
	 * Snapshot of the routed data, taken once in loadSkuData. It stays null until then, and every
	 * reader falls back to null, zero or a no-op when it or its nested objects are missing.
	 */
	public SkuData skuData;

	/**
	 * Live view of the "data" key of the saved state handle, which holds the routed SkuData.
	 */
	public final MutableLiveData<SkuData> savedSkuData;

	/**
	 * getToastData returns this field, not toastData, so the gift link produced in buyGoods is
	 * posted here.
	 */
	public final MutableLiveData<String> linkData;

	/**
	 * Built with this view model. It is used only to request a gift goods link in the
	 * single-selection GIFT purchase path.
	 */
	public final ConfirmOrderDataSource actionHelper;

	/**
	 * Only buyGoods writes this, in both the single and multiple selection paths that do not go
	 * through the gift link.
	 */
	public final MutableLiveData<BookKeyGeneratePrepareDTO> bookKeyPrepareData;

	/**
	 * Set by checkRealNameAuth with the item's auth status, whose hint may first be replaced by
	 * buildSupplyPriceText.
	 */
	public final MutableLiveData<AuthStatusDTO> authData;

	public final LiveData<AuthStatusDTO> authLiveData;

	/**
	 * refreshEtdText posts type 1 presale shipping tips here, and dismissTips(2) clears it to
	 * null.
	 */
	public final MutableLiveData<TipData> tipData;

	public final LiveData<TipData> tipLiveData;

	/**
	 * Bottom button state. Only refreshPriceText and the show*Tip helpers write it.
	 */
	public final MutableLiveData<SkuBtnData> buttonData;

	public final LiveData<SkuBtnData> buttonLiveData;

	/**
	 * Receives the purchase-limit messages from checkLimitBuy.
	 */
	public final MutableLiveData<String> toastData;

	public final LiveData<String> toastLiveData;

	public final MutableLiveData<String> iconUrlData;

	public final LiveData<String> iconUrlLiveData;

	/**
	 * Set to true only when isHaitao is exactly TRUE, so a null flag is published as false.
	 */
	public final MutableLiveData<Boolean> haitaoData;

	public final LiveData<Boolean> haitaoLiveData;

	public final MutableLiveData<ProcessCommissionTextObj> commissionTextData;

	public final LiveData<ProcessCommissionTextObj> commissionTextLiveData;

	/**
	 * Commission amount and rate, taken from the item in refreshPriceData and from the chosen SKU
	 * in updatePriceBySku. Both are NORMAL pay mode only.
	 */
	public final MutableLiveData<Pair2<Long, Float>> commissionData;

	public final LiveData<Pair2<Long, Float>> commissionLiveData;

	/**
	 * Suggested price paired with the item's line price, published in NORMAL pay mode only.
	 */
	public final MutableLiveData<Pair2<Long, Long>> priceRangeData;

	public final LiveData<Pair2<Long, Long>> priceRangeLiveData;

	/**
	 * The first SkuPagePrice argument is chosen from samplesPayType: 1 for the DISCOUNT fee type,
	 * 2 for FREE, and 0 for any other or missing type.
	 */
	public final MutableLiveData<SkuPagePrice> priceTipData;

	public final LiveData<SkuPagePrice> priceTipLiveData;

	/**
	 * Flat SKU list and attribute tree, both built from the same SkuInfoDTO in loadSkuData and
	 * published together.
	 */
	public final MutableLiveData<Pair2<ArrayList<SkuVo>, List<TreeVo>>> skuListData;

	public final LiveData<Pair2<ArrayList<SkuVo>, List<TreeVo>>> skuListLiveData;

	/**
	 * Samples price with the item's line price. Only GUANG_COIN pay mode publishes it.
	 */
	public final MutableLiveData<CoinPrice> linePriceData;

	public final LiveData<CoinPrice> linePriceLiveData;

	/**
	 * Samples price for GIFT pay mode, either item-level or from the chosen SKU.
	 */
	public final MutableLiveData<Long> samplePriceData;

	public final LiveData<Long> samplePriceLiveData;

	/**
	 * true only in NORMAL pay mode and false in GIFT and GUANG_COIN. Nothing is posted when the
	 * pay mode is missing.
	 */
	public final MutableLiveData<Boolean> payFlagData;

	public final LiveData<Boolean> payFlagLiveData;

	/**
	 * Heterogeneous rows of the sheet: TitleWithStepper, SelectSkuState, CoinInfo and a String
	 * hint. Methods find rows by instanceof and redraw them through notifyItemsChanged with the
	 * row's current index, so rows must be added and removed only through this class.
	 */
	public final ObservableArrayList<Object> itemList;

	/**
	 * Paint at 12dp text size, used only to measure the widest stock label when aligning
	 * SelectSkuState rows.
	 */
	public final Paint textPaint;

	/**
	 * Only wires up fields. Nothing is read from the saved data until loadSkuData runs.
	 */
	public SkuViewModel(SavedStateHandle savedStateHandle) {
		super();

		SkuViewModel.this.savedState = savedStateHandle;
		this.actionHelper = new ConfirmOrderDataSource(SkuViewModel.this);
		String string = UUID.randomUUID().toString();
		this.pageId = StringUtils2.replace(string, "-", "", false, 4, null);
		this.bookKeyPrepareData = new MutableLiveData<>();

		this.iconUrlData = new MutableLiveData<>();
		this.iconUrlLiveData = iconUrlData;

		this.haitaoData = new MutableLiveData<>();
		this.haitaoLiveData = haitaoData;

		this.commissionTextData = new MutableLiveData<>();
		this.commissionTextLiveData = commissionTextData;

		this.priceTipData = new MutableLiveData<>();
		this.priceTipLiveData = priceTipData;

		this.commissionData = new MutableLiveData<>();
		this.commissionLiveData = commissionData;

		this.priceRangeData = new MutableLiveData<>();
		this.priceRangeLiveData = priceRangeData;

		this.payFlagData = new MutableLiveData<>();
		this.payFlagLiveData = payFlagData;

		this.skuListData = new MutableLiveData<>();
		this.skuListLiveData = skuListData;

		this.linePriceData = new MutableLiveData<>();
		this.linePriceLiveData = linePriceData;

		this.samplePriceData = new MutableLiveData<>();
		this.samplePriceLiveData = samplePriceData;

		this.linkData = new MutableLiveData<>();
		this.buttonData = new MutableLiveData<>();
		this.buttonLiveData = buttonData;

		this.itemList = new ObservableArrayList<>();

		this.authData = new MutableLiveData<>();
		this.authLiveData = authData;

		this.toastData = new MutableLiveData<>();
		this.toastLiveData = toastData;

		this.tipData = new MutableLiveData<>();
		this.tipLiveData = tipData;

		// The LiveData is bound to the "data" key. Its value is whatever the caller stored there
		// and may be null.
		this.savedSkuData = savedStateHandle.getLiveData("data");

		Paint paint = new Paint();
		paint.setTextSize(DensityUtils.dp2px(12));
		this.textPaint = paint;
	}

	/**
	 * Entry point after construction. It publishes the static data first and then calls the
	 * refresh methods in the order they depend on each other.
	 */
	public final void loadSkuData(){
		// The value is copied once, so later changes to the saved "data" entry are not seen by
		// this view model.
		skuData = savedSkuData.getValue();
		
		SkuInfoDTO skuInfoDto;
		SkuData skuData = this.skuData;
		// When either object is missing the method logs and returns before posting anything, so
		// buttons, prices and rows all stay empty.
		if (
			skuData == null || (skuInfoDto = skuData.getSkuInfoDTO()) == null
		) {
			Luke.error(Luke.INSTANCE, "sku", "打开sku面板失败,参数为空", null, buildTrackParams(), 4, null);
			return;
		}
		
		{
			// Logs the whole routed payload as JSON, tagged with the session's pageId.
			String message = "路由数据：【" +JsonTool.INSTANCE.toJson(skuData) + "】";
			Luke.debug(Luke.INSTANCE, "sku", message, null, buildTrackParams(), 4, null);
		}
		
		// 没有配置时使用单选、普通购买的默认配置
		SkuData skuData1 = this.skuData;
		SkuConfig skuConfig = ((skuData1 != null) ? skuData1.getSkuConfig() : null);
		// When no config is present, a default of single selection with NORMAL pay is stored into
		// skuData, so later reads of the config find it.
		if (skuConfig == null) {
			SkuData skuData2 = this.skuData;
			if (skuData2 != null) {
				SkuConfig sc = new SkuConfig(SkuConfig.SelectionMode.SINGLE, PayMode.NORMAL);
				skuData2.setSkuConfig(sc);
			}
		}
		ArrayList<SkuVo> skuVoList = SkuTreeBuilder.INSTANCE.buildSkuList(skuInfoDto);
		List<TreeVo> treeVoList = SkuTreeBuilder.INSTANCE.buildTreeList(skuInfoDto);
		skuListData.setValue(new Pair2<>(skuVoList, treeVoList));
		// With zero or one SKU the selection mode is forced to SINGLE even if the config asked for
		// MULTIPLE. This must happen before refreshSampleItems and refreshPriceText, which branch
		// on the mode.
		if(
			skuVoList.size() <= 1
		){
			SkuData skuData2 = this.skuData;
			SkuConfig it = ((skuData2 != null) ? skuData2.getSkuConfig() : null);
			if(
				it != null
			){
				it.setInterviewMode(SkuConfig.SelectionMode.SINGLE);
			}
		}
		
		String pictureUrl = skuInfoDto.getPictureUrl();
		// A missing picture URL is published as "" rather than null.
		iconUrlData.setValue((pictureUrl != null) ? pictureUrl : "");
		haitaoData.setValue(Intrinsics.areEqual(skuInfoDto.isHaitao(), Boolean.TRUE));
		commissionTextData.setValue(skuInfoDto.getProcessEarnPriceTextObj());
		// refreshSampleItems must run before refreshPriceText, because the button text is derived
		// from the TitleWithStepper and SelectSkuState rows it appends.
		refreshPriceData();
		refreshSampleItems();
		refreshEtdText();
		refreshPriceText();
	}

	/**
	 * sku is only used as the name in the "select a SKU" toast. All purchase data comes from
	 * itemList and skuData.
	 */
	public final void buyWithSku(String sku, SamplePayType type) {
		buyGoods(SkuViewModel.this, type, sku);
	}

	// 预售商品的发货时间文案
	public static final String formatEtdText(SkuViewModel qMLinkDataVM, Integer type) {
		String res;
		if (type == null || type.intValue() != 0) {
			if (type == null || type.intValue() != 1) {
				res = "";
			} else {
				SkuData skuData = qMLinkDataVM.skuData;
				SkuPreSaleModelInfo preSaleModelInfo;
				Long etdDays;
				if (skuData != null && (preSaleModelInfo = skuData.getPreSaleModelInfo()) != null) {
					etdDays = preSaleModelInfo.getEtdDays();
				} else {
					etdDays = null;
				}
				res = DensityUtils.formatString(SkuStrings.etd_days, new Object[]{etdDays});
			}
		} else {
			SkuData skuData = qMLinkDataVM.skuData;
			SkuPreSaleModelInfo preSaleModelInfo;
			Long etdStart;
			long start;
			if (skuData != null && (preSaleModelInfo = skuData.getPreSaleModelInfo()) != null
					&& (etdStart = preSaleModelInfo.getEtdStart()) != null) {
				start = etdStart;
			} else {
				start = 0L;
			}
			Date date = new Date(start);
			res = DensityUtils.formatString(SkuStrings.etd_start_date, new Object[]{DateFormatUtils.format2(date, "MM月dd")});
		}
		return res;
	}

	// 检查实名认证
	public static final boolean checkRealNameAuth(SkuViewModel qMLinkDataVM, SamplePayType type, List<SelectSkuState> list) {
		SkuData skuData = qMLinkDataVM.skuData;
		SkuInfoDTO skuInfoDTO;
		boolean is_cost = skuData != null && (skuInfoDTO = skuData.getSkuInfoDTO()) != null
				&& skuInfoDTO.getSamplesPayType() == 0;
		if (is_cost || type == SamplePayType.Supply) {
			return false;
		}
		SkuData skuData1 = qMLinkDataVM.skuData;
		AuthStatusDTO authStatus;
		boolean isShowDialog = skuData1 != null && (authStatus = skuData1.getAuthStatus()) != null
				&& Intrinsics.areEqual(authStatus.getShowDialog(), Boolean.TRUE);
		if (!isShowDialog) {
			return false;
		}
		SkuData skuData2 = qMLinkDataVM.skuData;
		AuthStatusDTO authStatusDTO = skuData2 != null ? skuData2.getAuthStatus() : null;
		if (authStatusDTO != null) {
			// The hint is overwritten only for pay types 1 and 2, where buildSupplyPriceText
			// returns text. Otherwise the hint from the server is kept. The DTO inside skuData is
			// changed in place.
			String priceText = qMLinkDataVM.buildSupplyPriceText(list);
			if (priceText != null) authStatusDTO.setHint(priceText);
		}
		qMLinkDataVM.authData.setValue(authStatusDTO);
		Luke.debug(Luke.INSTANCE, "sku", "用户实名认证", null, qMLinkDataVM.buildTrackParams(), 4, null);
		return true;
	}

	// 检查限购
	public static final boolean checkLimitBuy(SkuViewModel qMLinkDataVM, SamplePayType type, int num) {
		boolean blocked = false;
		SkuData skuData = qMLinkDataVM.skuData;
		LimitBuyDTO limitBuyDTO = skuData != null ? skuData.getLimitBuyDTO() : null;
		if (limitBuyDTO != null && type != SamplePayType.Supply && limitBuyDTO.getLimitBuy()) {
			blocked = true;
			// Order matters: an exhausted quota wins over the minimum-quantity message, and the
			// minimum check comes before the remaining-quantity check.
			if (limitBuyDTO.getHistoryCount() >= limitBuyDTO.getUpperLimit()) {
				qMLinkDataVM.toastData.setValue(DensityUtils.getString(SkuStrings.limit_buy_reached));
			} else if (limitBuyDTO.getStartSaleNum() > num) {
				qMLinkDataVM.toastData.setValue(DensityUtils.formatString(SkuStrings.limit_buy_start_num,limitBuyDTO.getStartSaleNum()));
			} else if (num > limitBuyDTO.getUpperLimit() - limitBuyDTO.getHistoryCount()) {
				qMLinkDataVM.toastData.setValue(DensityUtils.formatString(SkuStrings.limit_buy_upper_limit,limitBuyDTO.getUpperLimit()));
			} else {
				blocked = false;
			}
		}
		return blocked;
	}

	/**
	 * Dispatches on the selection mode. When the mode is null nothing happens at all. In both
	 * modes the auth check runs before the purchase-limit check.
	 */
	public static final void buyGoods(SkuViewModel qMLinkDataVM, SamplePayType type, String skuName) {
		SkuData skuData = qMLinkDataVM.skuData;
		SkuConfig skuConfig = skuData != null ? skuData.getSkuConfig() : null;
		SkuConfig.SelectionMode mode = skuConfig != null ? skuConfig.getInterviewMode() : null;
		if (mode == SkuConfig.SelectionMode.SINGLE) {
			List<TitleWithStepper> titles = new ArrayList<>();
			for (Object o : qMLinkDataVM.itemList) {
				if (o instanceof TitleWithStepper) {
					titles.add((TitleWithStepper) o);
				}
			}
			// Single mode uses only the first TitleWithStepper row. If no such row exists, the
			// selected SKU, description and stepper are all null.
			TitleWithStepper titleWithStepper = CollectionsKt.firstOrNull(titles);
			SkuVo selectSku = titleWithStepper != null ? titleWithStepper.getSelectSku() : null;
			String desc = titleWithStepper != null ? titleWithStepper.getDesc() : null;
			StepperData pageStepperData = titleWithStepper != null ? titleWithStepper.getStepperData() : null;
			// This temporary SelectSkuState exists only so the auth hint can be priced. It is not
			// added to itemList.
			SelectSkuState sku = new SelectSkuState(selectSku, null, desc, pageStepperData, false, 0, 48, null);
			// The auth check runs before the selection check, so the auth prompt can appear even
			// when no SKU is selected yet.
			boolean check = checkRealNameAuth(qMLinkDataVM, type, CollectionsKt.listOf(sku));
			if (check) return;

			StepperData stepperData;
			// A missing stepper counts as quantity 0, which the limit check then compares against
			// startSaleNum.
			int num = titleWithStepper != null && (stepperData = titleWithStepper.getStepperData()) != null
					? stepperData.getNum() : 0;
			boolean b = checkLimitBuy(qMLinkDataVM, type, num);
			if (b) return;

			if (selectSku == null) {
				ToastUtils.show(DensityUtils.formatString(SkuStrings.select_sku_to_buy, skuName));
				return;
			}

			// A sample stock of exactly 0 stops the purchase with a toast and a log entry. The
			// quantity is not compared with the stock here.
			if (selectSku.getSampleNum() == 0) {
				ToastUtils.show(DensityUtils.getString(SkuStrings.sku_no_stock));
				String message = "用户购买时商品已无库存";
				Luke.debug(Luke.INSTANCE, "sku", message, null, qMLinkDataVM.buildTrackParams(), 4, null);
				return;
			}

			SkuData skuData1 = qMLinkDataVM.skuData;
			SkuConfig skuConfig1 = skuData1 != null ? skuData1.getSkuConfig() : null;
			PayMode payType = skuConfig1 != null ? skuConfig1.getPayType() : null;
			// titleWithStepper is non-null inside this branch, because selectSku could only have
			// been taken from it and was checked for null above.
			if (payType == PayMode.GIFT) {
				ConfirmOrderDataSource actionHelper = qMLinkDataVM.actionHelper;

				GiftSkuInfo[] skuInfoList = new GiftSkuInfo[1];
				SkuData skuData2 = qMLinkDataVM.skuData;
				SkuInfoDTO skuInfoDTO = skuData2 != null ? skuData2.getSkuInfoDTO() : null;
				Long supplierId = skuInfoDTO != null ? skuInfoDTO.getSupplierId() : null;
				StepperData stepperData2 = titleWithStepper.getStepperData();
				Integer num2 = stepperData2 != null ? Integer.valueOf(stepperData2.getNum()) : null;
				Long skuId = selectSku.getSkuId();
				skuInfoList[0] = new GiftSkuInfo(supplierId, skuId, num2);
				ArrayList<GiftSkuInfo> giftData = CollectionsKt.arrayListOf(skuInfoList);
				SkuData skuData3 = qMLinkDataVM.skuData;
				SkuInfoDTO skuInfoDTO1 = skuData3 != null ? skuData3.getSkuInfoDTO() : null;
				String alias = skuInfoDTO1 != null ? skuInfoDTO1.getAlias() : null;
				SkuData skuData4 = qMLinkDataVM.skuData;
				SkuInfoDTO skuInfoDTO2 = skuData4 != null ? skuData4.getSkuInfoDTO() : null;
				Long itemId = skuInfoDTO2 != null ? skuInfoDTO2.getItemId() : null;

				GiftGoodsLinkParam param = new GiftGoodsLinkParam(giftData, alias, itemId);
				// On success the link is posted through getToastData, which is linkData, and
				// logged. onError and onStart fall back to the interface's default
				// implementations.
				ResultCallback<String> resContinuation = new ResultCallback<String>() {
					@Override
					public void onSuccess(String result) {
						String link = result;
						qMLinkDataVM.getToastData().setValue(link);
						String message = "奖品链接生成成功: " + link;
						Luke.debug(Luke.INSTANCE, "sku", message, null, qMLinkDataVM.buildTrackParams(), 4, null);
					}
					
					@Override
					public void onError(CodedException e) {
						ResultCallback.DefaultImpls.onError(this, e);
					}
					
					@Override
					public void onStart() {
						ResultCallback.DefaultImpls.onStart(this);
					}
				};
				actionHelper.generateGiftGoodsLink(param, resContinuation);
			} else {
				// Every pay mode other than GIFT ends here, including GUANG_COIN and a null mode.
				// In that case the pay type code is null.
				MutableLiveData<BookKeyGeneratePrepareDTO> prepareData = qMLinkDataVM.bookKeyPrepareData;
				List<GoodsDTO> goods = new ArrayList<>();
				long kdtId = selectSku.getKdtId();
				SkuData skuData2 = qMLinkDataVM.skuData;
				SkuInfoDTO skuInfoDTO = skuData2 != null ? skuData2.getSkuInfoDTO() : null;
				Long supplierId = skuInfoDTO != null ? skuInfoDTO.getSupplierId() : null;
				StepperData stepperData3;
				Integer num3 = titleWithStepper != null && (stepperData3 = titleWithStepper.getStepperData()) != null
						? Integer.valueOf(stepperData3.getNum()) : null;
				long skuId = selectSku.getSkuId();
				SkuData skuData3 = qMLinkDataVM.skuData;
				SkuInfoDTO skuInfoDTO1 = skuData3 != null ? skuData3.getSkuInfoDTO() : null;
				Long itemId = skuInfoDTO1 != null ? skuInfoDTO1.getItemId() : null;
				goods.add(new GoodsDTO(kdtId, supplierId, skuId, num3, itemId));
				SkuData skuData4 = qMLinkDataVM.skuData;
				String goodsCategoryId = skuData4 != null ? skuData4.getGoodsCategoryId() : null;
				SkuData skuData5 = qMLinkDataVM.skuData;
				SkuConfig skuConfig2 = skuData5 != null ? skuData5.getSkuConfig() : null;
				PayMode payType1 = skuConfig2 != null ? skuConfig2.getPayType() : null;
				Integer payTypeStr = payType1 != null ? payType1.getType() : null;
				Integer type1 = type.getType();
				String pageId = qMLinkDataVM.pageId;
				// Builds a single GoodsDTO from the selected SKU and the stepper quantity, plus
				// the item's category, the configured pay type code, the purchase type code and
				// pageId.
				prepareData.setValue(new BookKeyGeneratePrepareDTO(goods, goodsCategoryId, payTypeStr, type1, null, null, null, null, pageId));
			}
		}
		else if (mode == SkuConfig.SelectionMode.MULTIPLE) {
			// Multiple mode buys every SelectSkuState row, whether or not it is marked current.
			List<SelectSkuState> items = new ArrayList<>();
			for (Object o : qMLinkDataVM.itemList) {
				if (o instanceof SelectSkuState) {
					items.add((SelectSkuState) o);
				}
			}
			if (items.isEmpty()) {
				ToastUtils.show(DensityUtils.getString(SkuStrings.select_sku_first));
				return;
			}
			// The auth hint is priced from all rows, and only then is the total quantity checked
			// against the limit.
			if (checkRealNameAuth(qMLinkDataVM, type, items)) return;

			int num = 0;
			List<GoodsDTO> goods = new ArrayList<>();
			for (SelectSkuState sku : items) {
				StepperData stepperData = sku.getStepperData();
				// The quantities are summed across rows for the single limit check. Example: rows
				// with 2 and 3 give num 5.
				num += stepperData != null ? stepperData.getNum() : 0;
				SkuVo skuVo = sku.getSelectSku();
				// A row without a SKU still produces a GoodsDTO, with null kdtId and skuId.
				Long kdtId = skuVo != null ? Long.valueOf(skuVo.getKdtId()) : null;
				SkuData skuData1 = qMLinkDataVM.skuData;
				SkuInfoDTO skuInfoDTO = skuData1 != null ? skuData1.getSkuInfoDTO() : null;
				Long supplierId = skuInfoDTO != null ? skuInfoDTO.getSupplierId() : null;
				StepperData stepperData1 = sku.getStepperData();
				Integer num4 = stepperData1 != null ? Integer.valueOf(stepperData1.getNum()) : null;
				SkuVo skuVo2 = sku.getSelectSku();
				Long skuId = skuVo2 != null ? Long.valueOf(skuVo2.getSkuId()) : null;
				SkuData skuData2 = qMLinkDataVM.skuData;
				SkuInfoDTO skuInfoDTO1 = skuData2 != null ? skuData2.getSkuInfoDTO() : null;
				Long itemId = skuInfoDTO1 != null ? skuInfoDTO1.getItemId() : null;
				goods.add(new GoodsDTO(kdtId, supplierId, skuId, num4, itemId));
			}

			boolean b = checkLimitBuy(qMLinkDataVM, type, num);
			if (b) return;

			MutableLiveData<BookKeyGeneratePrepareDTO> prepareData = qMLinkDataVM.bookKeyPrepareData;
			SkuData skuData3 = qMLinkDataVM.skuData;
			String goodsCategoryId = skuData3 != null ? skuData3.getGoodsCategoryId() : null;
			Integer num6 = type.getType();
			String pageId = qMLinkDataVM.pageId;
			// Unlike the single path, the pay type sent here is always the NORMAL code, whatever
			// the config says.
			prepareData.setValue(new BookKeyGeneratePrepareDTO(goods, goodsCategoryId, PayMode.NORMAL.getType(), num6, null, null, null, null, pageId));
		}
	}

	/**
	 * Formats a price amount through PriceUtils with all options left at their defaults.
	 */
	public static final String formatPrice(long price) {
		return PriceUtils.formatPrice(price, 0, 0, 0, 0, false, 0, false, null, false, 0, 1918, null).toString();
	}

	/**
	 * Example: count 2 and total 3000 gives the buy_sample_with_count text for 2 followed by
	 * price_suffix with formatPrice(3000). Count 0 uses plain buy_sample, and total 0 adds no
	 * suffix.
	 */
	public static final String buildSampleLimitText(int count, long total) {
		StringBuilder sb = new StringBuilder();
		sb.append(count > 0 ? DensityUtils.formatString(SkuStrings.buy_sample_with_count, Integer.valueOf(count)) : DensityUtils.getString(SkuStrings.buy_sample));
		sb.append(total > 0L ? DensityUtils.formatString(SkuStrings.price_suffix, formatPrice(total)) : "");
		return sb.toString();
	}

	/**
	 * Same shape as buildSampleLimitText, but with the item's samplesDiscount inserted into both
	 * the counted and uncounted discount texts.
	 */
	public static final String buildDiscountSampleText(SkuInfoDTO skuInfoDto, int count, long total) {
		StringBuilder sb = new StringBuilder();
		sb.append(count > 0 ? DensityUtils.formatString(SkuStrings.sample_discount_with_count, String.valueOf(skuInfoDto.getSamplesDiscount()), String.valueOf(count)) : DensityUtils.formatString(SkuStrings.sample_discount, String.valueOf(skuInfoDto.getSamplesDiscount())));
		sb.append(total > 0L ? DensityUtils.formatString(SkuStrings.price_suffix, formatPrice(total)) : "");
		return sb.toString();
	}

	// 按成本价购买样衣的按钮
	public static final void showCostSampleTip(SkuViewModel qMLinkDataVM, String text) {
		String label = text == null ? DensityUtils.getString(SkuStrings.buy_sample) : text;
		MutableLiveData<SkuBtnData> mutableLiveData = qMLinkDataVM.buttonData;
		List<SkuButton> mutableListOf = CollectionsKt.listOf(new SkuButton(label, true));
		mutableLiveData.setValue(new SkuBtnData(null, mutableListOf, 1, null));
	}

	/**
	 * Default-argument bridge: bit 2 of mask means the text was omitted and is replaced by null.
	 * refreshPriceText calls it with mask 2.
	 */
	public static /* synthetic */ void showCostSampleTip(SkuViewModel qMLinkDataVM, String text, int mask, Object marker) {
		if ((mask & 2) != 0) text = null;
		showCostSampleTip(qMLinkDataVM, text);
	}

	// 按折扣价购买样衣的按钮
	public static final void showSamplesDiscountTip(SkuViewModel qMLinkDataVM, SkuInfoDTO skuInfoDto, String label) {
		Pair2<Boolean, Boolean> payPriceAndBtnText = qMLinkDataVM.getBuySampleFlags();
		if (payPriceAndBtnText.getFirst().booleanValue()) {
			if (payPriceAndBtnText.getSecond().booleanValue()) {
				SpannableStringBuilder spannableStringBuilder = new SpanUtils().append(DensityUtils.getString(SkuStrings.buy_sample)).setFontSize(14, true).append(DensityUtils.getString(SkuStrings.buy_sample_limit)).setFontSize(12, true).create();
				List<SkuButton> priceAndBtnText = CollectionsKt.listOf(new SkuButton(spannableStringBuilder, true));
				qMLinkDataVM.buttonData.setValue(new SkuBtnData(SkuBuyType.BuySampleAndLimitBy, priceAndBtnText));
			} else {
				List<SkuButton> priceAndBtnText = CollectionsKt.listOf(new SkuButton[]{new SkuButton(DensityUtils.getString(SkuStrings.buy_sample), true), new SkuButton(DensityUtils.formatString(SkuStrings.sample_discount, String.valueOf(skuInfoDto.getSamplesDiscount())), true)});
				qMLinkDataVM.buttonData.setValue(new SkuBtnData(SkuBuyType.BuySample, priceAndBtnText));
			}
		} else {
			// Only this branch uses the label. A null label falls back to the discount text built
			// from samplesDiscount.
			String text = label == null ? DensityUtils.formatString(SkuStrings.sample_discount, Long.valueOf(skuInfoDto.getSamplesDiscount())) : label;
			MutableLiveData<SkuBtnData> buttonData = qMLinkDataVM.buttonData;
			List<SkuButton> samplesDiscountButton = CollectionsKt.listOf(new SkuButton(text, true));
			buttonData.setValue(new SkuBtnData(null, samplesDiscountButton, 1, null));
		}
	}

	/**
	 * Default-argument bridge: bit 4 of mask means the label was omitted and becomes null.
	 */
	public static /* synthetic */ void showSamplesDiscountTip(SkuViewModel qMLinkDataVM, SkuInfoDTO skuInfoDTO, String label, int mask, Object marker) {
		if ((mask & 4) != 0) label = null;
		showSamplesDiscountTip(qMLinkDataVM, skuInfoDTO, label);
	}

	// 免费样衣的按钮
	public static final void showFreeSampleTip(SkuViewModel qMLinkDataVM) {
		SkuButton freeButton = new SkuButton(DensityUtils.getString(SkuStrings.free_sample), true);
		Pair2<Boolean, Boolean> payPriceAndBtnText = qMLinkDataVM.getBuySampleFlags();
		Boolean first = payPriceAndBtnText.getFirst();
		if (first) {
			StringBuilder sb = new StringBuilder();
			sb.append(DensityUtils.getString(SkuStrings.buy_sample));
			sb.append(getSamplePageTip(qMLinkDataVM));
			SkuButton skuButton = new SkuButton(sb.toString(), true);
			qMLinkDataVM.buttonData.setValue(new SkuBtnData(SkuBuyType.BuySample, CollectionsKt.listOf(new SkuButton[]{skuButton, freeButton})));
			return;
		}
		qMLinkDataVM.buttonData.setValue(new SkuBtnData(null, CollectionsKt.listOf(freeButton), 1, null));
	}

	/**
	 * Returns the sample page tip only when sampleSkuPage is present, and "" otherwise, so callers
	 * can append the result unconditionally.
	 */
	public static final String getSamplePageTip(SkuViewModel qMLinkDataVM) {
		SkuData skuData = qMLinkDataVM.skuData;
		return (skuData != null ? skuData.getSampleSkuPage() : null) != null ? DensityUtils.getString(SkuStrings.sample_page_tip) : "";
	}

	/**
	 * Recomputes the bottom button from the config, the current rows and the fee type. Each branch
	 * publishes at most one SkuBtnData and returns. In single mode with a missing pay type, no
	 * button is posted.
	 */
	public final void refreshPriceText() {
		SkuData skuData = this.skuData;
		final SkuInfoDTO infoDto = (skuData != null) ? skuData.getSkuInfoDTO() : null;
		if (infoDto != null) {
			SkuData skuData2 = this.skuData;
			LimitBuyDTO limitBuyDTO = (skuData2 != null) ? skuData2.getLimitBuyDTO() : null;
			// A matching sold-time status takes priority over everything else. The button shows
			// the sale start time with its flag false, and no price is computed.
			boolean isLimitTip = limitBuyDTO != null
					&& limitBuyDTO.getSoldTimeStatus() == SaleStatus.OPEN.getStatus();
			
			if (isLimitTip) {
				MutableLiveData<SkuBtnData> buttonData = this.buttonData;
				SkuData skuData3 = this.skuData;
				LimitBuyDTO limitBuyDTO1 = (skuData3 != null) ? skuData3.getLimitBuyDTO() : null;
				String startSoldTimeFormat = (limitBuyDTO1 != null) ? limitBuyDTO1.getStartSoldTimeFormat() : null;
				String saleStartText = DensityUtils.formatString(SkuStrings.sale_start_time, new Object[]{startSoldTimeFormat});
				List<SkuButton> samplesDiscountButton = CollectionsKt.listOf(new SkuButton(saleStartText, false));
				buttonData.setValue(new SkuBtnData(null, samplesDiscountButton,1,null));
				return;
			}

			SkuData skuData3 = this.skuData;
			SkuConfig skuConfig = (skuData3 != null) ? skuData3.getSkuConfig() : null;
			SkuConfig.SelectionMode mode = (skuConfig != null) ? skuConfig.getInterviewMode() : null;
			
			if (mode == SkuConfig.SelectionMode.MULTIPLE) {
				List<SelectSkuState> items = new ArrayList<>();
				for (Object o : this.itemList) {
					if (o instanceof SelectSkuState) {
						items.add((SelectSkuState) o);
					}
				}
				
				// With no SKU rows yet, the default button for pay types 0, 1 and 2 is shown, with
				// no count or price. Other pay types post nothing.
				if (items.isEmpty()) {
					int samplesPayType = infoDto.getSamplesPayType();
					if (samplesPayType == 0) {
						showCostSampleTip(this, null,2,null);
					} else if (samplesPayType == 1) {
						showSamplesDiscountTip(this, infoDto, null,4, null);
					} else if (samplesPayType == 2) {
						showFreeSampleTip(this);
					}
					return;
				}

				// totalNum counts every row, while totalPrice only adds rows with a positive
				// quantity. Example: rows (2 × 1500) and (1 × 800) give totalNum 3 and totalPrice
				// 3800.
				int totalNum = 0;
				for (SelectSkuState item : items) {
					StepperData stepperData = item.getStepperData();
					totalNum += (stepperData != null) ? stepperData.getNum() : 0;
				}
				long totalPrice = 0L;
				for (SelectSkuState item : items) {
					StepperData stepperData = item.getStepperData();
					int num = (stepperData != null) ? stepperData.getNum() : 0;
					if (num > 0) {
						SkuVo itemSku = item.getSelectSku();
						long samplesPrice = (itemSku != null) ? itemSku.getSamplesPrice() : 0L;
						totalPrice += (samplesPrice * num);
					}
				}
				int type = infoDto.getSamplesPayType();
				if (type == FeeType.COST.getType()) {
					String it = buildSampleLimitText(totalNum, totalPrice);
					showCostSampleTip(this, it);
				} else if (type == FeeType.DISCOUNT.getType()) {
					String discountPriceText = buildDiscountSampleText(infoDto, totalNum, totalPrice);
					showSamplesDiscountTip(this, infoDto, discountPriceText);
				} else if (type == FeeType.FREE.getType()) {
					showFreeSampleTip(this);
				}
				return;
			}
			
			SkuData skuData4 = this.skuData;
			SkuConfig skuConfig1 = (skuData4 != null) ? skuData4.getSkuConfig() : null;
			PayMode payType = (skuConfig1 != null) ? skuConfig1.getPayType() : null;
			
			if (payType == PayMode.GIFT || payType == PayMode.GUANG_COIN) {
				List<TitleWithStepper> titles = new ArrayList<>();
				for (Object o : this.itemList) {
					if (o instanceof TitleWithStepper) {
						titles.add((TitleWithStepper) o);
					}
				}
				// GIFT and GUANG_COIN use only the first title row. Its chosen SKU's samples price
				// wins, otherwise the item-level samples price is used, and a missing stepper
				// makes the total 0.
				TitleWithStepper title = CollectionsKt.firstOrNull(titles);
				SkuVo itemSku;
				long samplesPrice;
				if (title != null && (itemSku = title.getSelectSku()) != null) {
					samplesPrice = itemSku.getSamplesPrice();
				} else {
					SkuData skuData5 = this.skuData;
					SkuInfoDTO skuInfoDTO = (skuData5 != null) ? skuData5.getSkuInfoDTO() : null;
					samplesPrice = (skuInfoDTO != null) ? skuInfoDTO.getSamplesPrice() : 0L;
				}
				StepperData stepperData;
				int totalNum1 = (title != null && (stepperData = title.getStepperData()) != null) ? stepperData.getNum() : 0;
				long totalPrice = samplesPrice * totalNum1;

				// The gift button appends the price only when the total is positive.
				if (payType == PayMode.GIFT) {
					String text = new StringBuilder().append(DensityUtils.getString(SkuStrings.gift_button))
							.append(totalPrice > 0L ? DensityUtils.formatString(SkuStrings.price_suffix, formatPrice(totalPrice)) : "").toString();
					MutableLiveData<SkuBtnData> buttonData = this.buttonData;
					List<SkuButton> samplesDiscountButton = CollectionsKt.listOf(new SkuButton(text, true));
					buttonData.setValue(new SkuBtnData(null, samplesDiscountButton,1,null));
				} else {
					// A missing coin info counts as 0 coins. Example: 500 coins against 200 × 3 =
					// 600 shows coin_insufficient with its flag false. A total of 0 always shows
					// coin_exchange.
					long coinCount = 0L;
					SkuData skuData6 = this.skuData;
					GuangCoinInfo coinInfo = (skuData6 != null) ? skuData6.getGuangCoinInfo() : null;
					if (coinInfo != null) {
						coinCount = coinInfo.getCoinCount();
					}
					
					if (coinCount >= totalPrice) {
						MutableLiveData<SkuBtnData> priceAndBtnText = this.buttonData;
						
						String buttonText = DensityUtils.getString(SkuStrings.coin_exchange);
						List<SkuButton> mutableListOf = CollectionsKt.listOf(new SkuButton(buttonText, true));
						
						priceAndBtnText.setValue(new SkuBtnData(null, mutableListOf,1,null));
					} else {
						MutableLiveData<SkuBtnData> priceAndBtnText = this.buttonData;
						
						String buttonText = DensityUtils.getString(SkuStrings.coin_insufficient);
						List<SkuButton> mutableListOf = CollectionsKt.listOf(new SkuButton(buttonText, false));
						
						priceAndBtnText.setValue(new SkuBtnData(null, mutableListOf,1,null));
					}
				}
			} else if (payType == PayMode.NORMAL) {
				// NORMAL single mode sums every title row that has a chosen SKU. Rows without a
				// SKU add nothing, so before any selection the count and price are 0 and no suffix
				// is shown.
				List<TitleWithStepper> titles = new ArrayList<>();
				for (Object o : this.itemList) {
					if (o instanceof TitleWithStepper) {
						titles.add((TitleWithStepper) o);
					}
				}
				long price = 0L;
				int totalNum = 0;
				for (TitleWithStepper title : titles) {
					SkuVo selectSku = title.getSelectSku();
					if (selectSku == null) {
						continue;
					}
					StepperData stepperData = title.getStepperData();
					totalNum += (stepperData != null) ? stepperData.getNum() : 0;
					StepperData stepperData1 = title.getStepperData();
					int num = (stepperData1 != null) ? stepperData1.getNum() : 0;
					if (num > 0) {
						SkuVo titleSku = title.getSelectSku();
						long samplesPrice = (titleSku != null) ? titleSku.getSamplesPrice() : 0L;
						price += (samplesPrice * num);
					}
				}
				int type = infoDto.getSamplesPayType();
				if (type == FeeType.COST.getType()) {
					String it = buildSampleLimitText(totalNum, price);
					showCostSampleTip(this, it);
				} else if (type == FeeType.DISCOUNT.getType()) {
					String priceText = buildDiscountSampleText(infoDto, totalNum, price);
					showSamplesDiscountTip(this, infoDto, priceText);
				} else if (type == FeeType.FREE.getType()) {
					showFreeSampleTip(this);
				}
			}
			return;
		}
		// Reached only when the item info is missing, in which case no button is posted at all.
		Luke.error(Luke.INSTANCE, "sku", "skuInfoDTO 数据为空，底部按钮无法正常展示", null, buildTrackParams(),
				   4, null);
	}

	// 按选中的 sku 刷新价格展示
	public final void updatePriceBySku(SkuVo skuVo) {
		if (skuVo == null) return;
		SkuData skuData = this.skuData;
		SkuConfig skuConfig = (skuData != null) ? skuData.getSkuConfig() : null;
		PayMode payType = (skuConfig != null) ? skuConfig.getPayType() : null;
		if (payType == PayMode.GIFT) {
			samplePriceData.setValue(skuVo.getSamplesPrice());
		} else if (payType == PayMode.GUANG_COIN) {
			MutableLiveData<CoinPrice> mutableLiveData = this.linePriceData;
			
			Long samplesPrice = skuVo.getSamplesPrice();
			
			SkuData skuData2 = this.skuData;
			SkuInfoDTO skuInfoDTO = (skuData2 != null) ? skuData2.getSkuInfoDTO() : null;
			Long linePrice = (skuInfoDTO != null) ? skuInfoDTO.getLinePrice() : null;
			
			mutableLiveData.setValue(new CoinPrice(samplesPrice, linePrice));
		} else if (payType == PayMode.NORMAL) {
			final MutableLiveData<Pair2<Long, Float>> commissionData = this.commissionData;
			Long skuCommission = skuVo.getSkuCommission();
			Float skuCommissionRate = skuVo.getSkuCommissionRate();
			Pair2<Long, Float> pair2 = new Pair2<>(skuCommission, skuCommissionRate);
			commissionData.setValue(pair2);
			
			final MutableLiveData<Pair2<Long, Long>> priceRangeData = this.priceRangeData;
			Long suggestedPrice = skuVo.getSkuSuggestedPrice();
			SkuData skuData3 = this.skuData;
			SkuInfoDTO skuInfoDTO = (skuData3 != null) ? skuData3.getSkuInfoDTO() : null;
			// The range pairs the SKU's suggested price with the item's line price, which falls
			// back to 0 when the item info is missing.
			long linePrice = (skuInfoDTO != null) ? skuInfoDTO.getLinePrice() : 0L;
			Pair2<Long, Long> pair3 = new Pair2<>(suggestedPrice, Long.valueOf(linePrice));
			priceRangeData.setValue(pair3);
			
			final MutableLiveData<SkuPagePrice> priceTipData = this.priceTipData;
			
			SkuData skuData4 = this.skuData;
			SkuInfoDTO skuInfoDTO1 = (skuData4 != null) ? skuData4.getSkuInfoDTO() : null;
			Integer type = (skuInfoDTO1 != null) ? skuInfoDTO1.getSamplesPayType() : null;
			int discount = FeeType.DISCOUNT.getType();
			// The fee type picks the tip variant. DISCOUNT (1) also carries the SKU's supply price
			// and discount, FREE is 2, and any other or missing type is 0.
			if (type != null && type.intValue() == discount) {
				SkuPagePrice pagePrice = new SkuPagePrice(1, skuVo.getSamplesPrice(),
												   			 skuVo.getSkuSupplyPrice(), skuVo.getSkuSamplesDiscount());
				priceTipData.setValue(pagePrice);
			} else if (type != null && type.intValue() == FeeType.FREE.getType()) {

				priceTipData.setValue(new SkuPagePrice(2, skuVo.getSamplesPrice(),
							   														   null, null, 12, null));
			} else {
				priceTipData.setValue(new SkuPagePrice(0, skuVo.getSamplesPrice(),
																 null, null, 12, null));
			}
		}
	}

	// 日志参数
	public final Map<String, String> buildTrackParams() {
		String pageId = this.pageId;
		return kotlin.collections.MapsKt.mapOf(TuplesKt.to("pageId", pageId));
	}

	/**
	 * Only SelectSkuState rows are updated. An unchanged quantity returns before any refresh. An
	 * out-of-range index, another row type or a row without a stepper still refreshes the stock
	 * text and the button.
	 */
	public final void updateItemNum(int index, int num) {
		Object itemAt = CollectionsKt.getOrNull(this.itemList, index);
		SelectSkuState item = (itemAt instanceof SelectSkuState) ? (SelectSkuState) itemAt : null;
		if (item != null) {
			StepperData stepperData = item.getStepperData();
			if (stepperData != null) {
				if (stepperData.getNum() == num) {
					return;
				}
				stepperData.setNum(num);
				this.itemList.notifyItemsChanged(index, 1);
			}
		}
		refreshSampleStock();
		refreshPriceText();
	}

	/**
	 * Works on a TitleWithStepper row without calling notifyItemsChanged, so the row itself is not
	 * redrawn here. An unchanged quantity returns before the button refresh.
	 */
	public final void updateTitleNum(int index, int num) {
		Object itemAt = CollectionsKt.getOrNull(this.itemList, index);
		TitleWithStepper title = (itemAt instanceof TitleWithStepper) ? (TitleWithStepper) itemAt : null;
		if (title != null) {
			StepperData stepperData = title.getStepperData();
			if (stepperData != null) {
				if (stepperData.getNum() == num) {
					return;
				}
				stepperData.setNum(num);
			}
		}
		refreshPriceText();
	}

	/**
	 * Rewrites the first title row's description and color from buildSampleStockText and redraws
	 * that row. Nothing happens when no title row exists.
	 */
	public final void refreshSampleStock() {
		List<TitleWithStepper> titles = new ArrayList<>();
		for (Object o : this.itemList) {
			if (o instanceof TitleWithStepper) {
				titles.add((TitleWithStepper) o);
			}
		}
		TitleWithStepper titleWithStepper = CollectionsKt.firstOrNull(titles);
		if (titleWithStepper != null) {
			Pair2<String, Integer> stockText = buildSampleStockText();
			titleWithStepper.setDesc(stockText.getFirst());
			titleWithStepper.setTextColor(stockText.getSecond());
			
			int index = this.itemList.indexOf(titleWithStepper);
			this.itemList.notifyItemsChanged(index, 1);
		}
	}

	// 单选模式下更新选中的 sku 和库存
	public static final void updateGiftSampleVo(SkuViewModel qMLinkDataVM, SkuVo skuVo) {
		List<TitleWithStepper> titles = new ArrayList<>();
		for (Object o : qMLinkDataVM.itemList) {
			if (o instanceof TitleWithStepper) {
				titles.add((TitleWithStepper) o);
			}
		}

		TitleWithStepper titleWithStepper = CollectionsKt.firstOrNull(titles);
		if (titleWithStepper != null) {
			titleWithStepper.setSelectSku(skuVo);
			titleWithStepper.setDesc(qMLinkDataVM.formatStock(skuVo.getSampleNum()));
			titleWithStepper.setStepperData(new StepperData(1, skuVo.getSampleNum(), 1));

			int index = qMLinkDataVM.itemList.indexOf(titleWithStepper);
			qMLinkDataVM.itemList.notifyItemsChanged(index, 1);
		}
	}

	/**
	 * The title row used in multiple mode: the unselected hint in the hint color and no stepper,
	 * so updateTitleNum cannot change its quantity.
	 */
	public static final TitleWithStepper createSampleTitleItem() {
		return new TitleWithStepper(DensityUtils.getString(SkuStrings.sample_title), DensityUtils.getString(SkuStrings.unselected_hint),
				Integer.valueOf(DensityUtils.getColor(SkuColors.text_hint)), null, null);
	}

	/**
	 * Only type 2 is handled. It stores true under "tips_cache" and clears the tip. The type 1
	 * presale tips posted by refreshEtdText are not cleared by this method.
	 */
	public final void dismissTips(int type) {
		if (type == 2) {
			CacheManager.INSTANCE.getCache().putBoolean("tips_cache", true);
			tipData.setValue(null);
		}
	}

	public final LiveData<AuthStatusDTO> getAuthLiveData() {
		return authLiveData;
	}

	/**
	 * Returns linkData rather than toastData. buyGoods posts the generated gift link through this
	 * getter.
	 */
	public final MutableLiveData<String> getToastData() {
		return linkData;
	}

	public final LiveData<String> getToastLiveData() {
		return toastLiveData;
	}

	public final LiveData<TipData> getTipLiveData() {
		return tipLiveData;
	}

	public final LiveData<Boolean> getPayFlagLiveData() {
		return payFlagLiveData;
	}

	public final LiveData<SkuBtnData> getButtonLiveData() {
		return buttonLiveData;
	}

	public final LiveData<String> getIconUrlLiveData() {
		return iconUrlLiveData;
	}

	public final LiveData<Pair2<Long, Float>> getCommissionLiveData() {
		return commissionLiveData;
	}

	public final LiveData<ProcessCommissionTextObj> getCommissionTextLiveData() {
		return commissionTextLiveData;
	}

	public final LiveData<SkuPagePrice> getPriceTipLiveData() {
		return priceTipLiveData;
	}

	public final LiveData<Pair2<Long, Long>> getPriceRangeLiveData() {
		return priceRangeLiveData;
	}

	public final LiveData<Boolean> getHaitaoLiveData() {
		return haitaoLiveData;
	}

	public final LiveData<CoinPrice> getLinePriceLiveData() {
		return linePriceLiveData;
	}

	public final LiveData<Long> getSamplePriceLiveData() {
		return samplePriceLiveData;
	}

	public final LiveData<Pair2<ArrayList<SkuVo>, List<TreeVo>>> getSkuListLiveData() {
		return skuListLiveData;
	}

	public final MutableLiveData<BookKeyGeneratePrepareDTO> getBookKeyPrepareData() {
		return bookKeyPrepareData;
	}
	
	public final ObservableArrayList<Object> getItemList() {
		return itemList;
	}

	// 选中一个之后，其他sku恢复未选中状态
	public final void selectSku(SelectSkuState item) {
		List<SelectSkuState> items = new ArrayList<>();
		for (Object o : this.itemList) {
			if (o instanceof SelectSkuState) {
				items.add((SelectSkuState) o);
			}
		}
		
		for (SelectSkuState infoItem : items) {
			SkuVo infoSku = infoItem.getSelectSku();
			Long infoSkuId = (infoSku != null) ? Long.valueOf(infoSku.getSkuId()) : null;
			SkuVo itemSku = item.getSelectSku();
			Long itemSkuId = (itemSku != null) ? Long.valueOf(itemSku.getSkuId()) : null;
			
			if (Intrinsics.areEqual(infoSkuId, itemSkuId)) {
				if (!infoItem.isCurrentSelect()) {
					infoItem.setCurrentSelect(true);
					
					this.itemList.notifyItemsChanged(this.itemList.indexOf(infoItem), 1);
				}
			} else if (infoItem.isCurrentSelect()) {
				infoItem.setCurrentSelect(false);
				
				this.itemList.notifyItemsChanged(this.itemList.indexOf(infoItem), 1);
			}
		}
		// 选中sku需要刷新价格
		updatePriceBySku(item.getSelectSku());
	}

	// 多选模式下选中 sku，未添加过时新增一项
	public static final void selectSampleSku(SkuViewModel qMLinkDataVM, SkuVo skuVo) {
		List<SelectSkuState> items = new ArrayList<>();
		for (Object o : qMLinkDataVM.itemList) {
			if (o instanceof SelectSkuState) {
				items.add((SelectSkuState) o);
			}
		}

		SelectSkuState selectItem = null;
		for (SelectSkuState skuItem : items) {
			SkuVo sku = skuItem.getSelectSku();
			if (sku != null && sku.getSkuId() == skuVo.getSkuId()) {
				if (!skuItem.isCurrentSelect()) {
					skuItem.setCurrentSelect(true);
					
					qMLinkDataVM.itemList.notifyItemsChanged(qMLinkDataVM.itemList.indexOf(skuItem), 1);
				}
				selectItem = skuItem;
				continue;
			}
			if (skuItem.isCurrentSelect()) {
				skuItem.setCurrentSelect(false);
				
				qMLinkDataVM.itemList.notifyItemsChanged(qMLinkDataVM.itemList.indexOf(skuItem), 1);
			}
		}

		if (selectItem != null) {
			return;
		}
		// 移除提示项
		qMLinkDataVM.removeHintItem();
		
		ArrayList<String> attrs = new ArrayList<>();
		
		Iterable<AttributeVo> attributes = skuVo.getAttributes();
		if (attributes != null) {
			for (AttributeVo attributeVo : attributes) {
				String value2 = attributeVo.getValue();
				// Attribute values that are null are kept as "", so the attribute list keeps one
				// entry per attribute.
				if (value2 == null) {
					value2 = "";
				}
				attrs.add(value2);
			}
		}
		Unit unit = Unit.INSTANCE;
		
		String text = qMLinkDataVM.formatStock(skuVo.getSampleNum());
		StepperData stepper = new StepperData(1, skuVo.getSampleNum(), 1);

		SelectSkuState insertSku = new SelectSkuState(skuVo, attrs, text, stepper, true,0, 32, null);
		qMLinkDataVM.itemList.add(insertSku);

		List<SelectSkuState> items2 = new ArrayList<>();
		for (Object o : qMLinkDataVM.itemList) {
			if (o instanceof SelectSkuState) {
				items2.add((SelectSkuState) o);
			}
		}
		// maxNum is the largest sample stock over all rows, including the one just added. A row
		// without a SKU counts as 0.
		int maxNum = 0;
		for (SelectSkuState item : items2) {
			SkuVo sku = item.getSelectSku();
			maxNum = Math.max(maxNum, (sku != null) ? sku.getSampleNum() : 0);
		}

		List<SelectSkuState> items3 = new ArrayList<>();
		for (Object o : qMLinkDataVM.itemList) {
			if (o instanceof SelectSkuState) {
				items3.add((SelectSkuState) o);
			}
		}
		// 库存位数不一致时统一数量区域的宽度
		boolean isNumLenDiffer = false;
		for (SelectSkuState item : items3) {
			int length = String.valueOf(maxNum).length();
			SkuVo sku = item.getSelectSku();
			if (length != String.valueOf(sku != null ? Integer.valueOf(sku.getSampleNum()) : null).length()) {
				isNumLenDiffer = true;
			}
		}

		if (isNumLenDiffer) {
			// The width is the measured stock label for maxNum plus 2dp, truncated to int. Every
			// row gets the same maxWidth so their number areas line up.
			float res = qMLinkDataVM.textPaint.measureText(qMLinkDataVM.formatStock(Integer.valueOf(maxNum))) + DensityUtils.dp2px(2);

			List<SelectSkuState> items4 = new ArrayList<>();
			for (Object o : qMLinkDataVM.itemList) {
				if (o instanceof SelectSkuState) {
					items4.add((SelectSkuState) o);
				}
			}
			for (SelectSkuState item : items4) {
				item.setMaxWidth((int) res);
				qMLinkDataVM.itemList.notifyItemsChanged(qMLinkDataVM.itemList.indexOf(item), 0);
			}
		}
		qMLinkDataVM.addHintItem();
	}

	/**
	 * First flag: the fee type is not COST and at least one of the auth dialog, approval type 1 or
	 * a purchase limit applies. Second flag: no dialog and no approval, but a limit whose quota is
	 * used up. Example: DISCOUNT, no dialog, approval 0, limit upper 3 with history 3 gives (true,
	 * true).
	 */
	public final Pair2<Boolean, Boolean> getBuySampleFlags() {
		SkuData skuData = this.skuData;
		SkuInfoDTO skuInfoDTO;
		boolean isCostType = skuData != null && (skuInfoDTO = skuData.getSkuInfoDTO()) != null
				&& skuInfoDTO.getSamplesPayType() == FeeType.COST.getType();
		// Despite its name, isCost is true when the fee type is not COST, and the first flag is
		// derived from that.
		boolean isCost = !isCostType;
		SkuData skuData2 = this.skuData;
		AuthStatusDTO authStatus;
		boolean showDialog = skuData2 != null && (authStatus = skuData2.getAuthStatus()) != null
				&& Intrinsics.areEqual(authStatus.getShowDialog(), Boolean.TRUE);
		SkuData skuData3 = this.skuData;
		SkuInfoDTO skuInfoDTO1;
		boolean approvalType = skuData3 != null && (skuInfoDTO1 = skuData3.getSkuInfoDTO()) != null
				&& skuInfoDTO1.getSamplesApprovalType() == 1;
		
		SkuData skuData4 = this.skuData;
		LimitBuyDTO limitBuyDTO = (skuData4 != null) ? skuData4.getLimitBuyDTO() : null;
		
		boolean isLimitBuy = limitBuyDTO != null && limitBuyDTO.getLimitBuy();
		
		long upperLimit = (limitBuyDTO != null) ? limitBuyDTO.getUpperLimit() : 0L;
		int historyCount = (limitBuyDTO != null) ? limitBuyDTO.getHistoryCount() : 0;
		long lastNum = upperLimit - historyCount;
		
		// lastNum is the remaining quota. It is 0 or less once historyCount has reached
		// upperLimit.
		boolean canBuyLast = isLimitBuy && lastNum <= 0L;
		
		boolean showCost = isCost && (showDialog || approvalType || isLimitBuy);
		boolean showLimit = !showDialog && !approvalType && canBuyLast;
		
		return new Pair2<>(showCost, showLimit);
	}

	public final SkuData getSkuData() {
		return skuData;
	}

	// 样衣标题栏的库存文案和颜色
	public final Pair2<String, Integer> buildSampleStockText() {
		String stockText;
		int color = DensityUtils.getColor(SkuColors.text_normal);
		SkuData skuData = this.skuData;
		SkuConfig skuConfig = (skuData != null) ? skuData.getSkuConfig() : null;
		SkuConfig.SelectionMode sampleMode = (skuConfig != null) ? skuConfig.getInterviewMode() : null;
		if (sampleMode == SkuConfig.SelectionMode.SINGLE) {
			SkuData skuData2 = this.skuData;
			SkuInfoDTO skuInfoDTO = (skuData2 != null) ? skuData2.getSkuInfoDTO() : null;
			
			Integer sampleStock = (skuInfoDTO != null) ? skuInfoDTO.getSampleStock() : null;
			
			stockText = formatStock(sampleStock);
		} else if (sampleMode == SkuConfig.SelectionMode.MULTIPLE) {
			int sum = 0;
			for (Object o : this.itemList) {
				if (o instanceof SelectSkuState) {
					StepperData stepperData = ((SelectSkuState) o).getStepperData();
					sum += stepperData != null ? stepperData.getNum() : 0;
				}
			}
			
			if (sum == 0) {
				stockText = DensityUtils.getString(SkuStrings.unselected_hint);
				color = DensityUtils.getColor(SkuColors.text_hint);
			} else {
				// Example: rows with quantities 2 and 1 produce "(3)".
				stockText = "(" + sum + ")";
				color = DensityUtils.getColor(SkuColors.text_normal);
			}
		} else {
			stockText = "";
		}
		
		return new Pair2<>(stockText, color);
	}

	// 预售商品展示发货时间提示
	public final void refreshEtdText() {
		SkuData skuData = this.skuData;
		SkuPreSaleModelInfo info = (skuData != null) ? skuData.getPreSaleModelInfo() : null;
		if (info != null) {
			String etdText;
			SkuData skuData2 = this.skuData;
			Integer etdType = null;
			info = (skuData2 != null) ? skuData2.getPreSaleModelInfo() : null;

			if (info != null) {
				etdType = info.getEtdType();
			}
			
			etdText = formatEtdText(this, etdType);
			if (etdText.length() > 0) {
				tipData.setValue(new TipData(1,etdText));
			}
		}
	}

	/**
	 * Prices the auth prompt hint from the given rows. Pay type 1 sums (supply price − samples
	 * price) × quantity, and pay type 2 sums supply price × quantity. Any other type returns null
	 * so the server hint stays.
	 */
	public final String buildSupplyPriceText(List<SelectSkuState> items) {
		String priceText = null;
		SkuData skuData = this.skuData;
		SkuInfoDTO skuInfoDTO = (skuData != null) ? skuData.getSkuInfoDTO() : null;
		Integer value = (skuInfoDTO != null) ? skuInfoDTO.getSamplesPayType() : null;
		
		if (value != null && value.intValue() == 1) {
			long totalPrice = 0L;
			if (items != null) {
				for (SelectSkuState item : items) {
					StepperData stepperData = item.getStepperData();
					// A row without a stepper counts as quantity 1 here, unlike the purchase
					// paths, which count it as 0.
					int num = stepperData != null ? stepperData.getNum() : 1;
					
					SkuVo itemSku = item.getSelectSku();
					long samplesPrice = (itemSku != null) ? itemSku.getSkuSupplyPrice() : 0L;
					
					SkuVo itemSku2 = item.getSelectSku();
					samplesPrice -= (itemSku2 != null) ? itemSku2.getSamplesPrice() : 0L;
					
					SkuVo itemSku3 = item.getSelectSku();
					
					// A supply price of exactly 1 forces the per-unit difference to 1. Example:
					// supply 5000, samples 3500, quantity 2 adds 3000, while supply 1 with
					// quantity 2 adds 2.
					boolean isMinSupplyPrice = itemSku3 != null && itemSku3.getSkuSupplyPrice() == 1L;
					
					samplesPrice = isMinSupplyPrice ? 1L : samplesPrice;
					
					totalPrice += (samplesPrice * num);
				}
			}
			
			String b = PriceUtils.formatAmount(totalPrice, 0, 0, 0, false, 2, 0, false, false).toString();
			priceText = DensityUtils.formatString(SkuStrings.auth_hint_discount, b);
		}
		else if (value != null && value.intValue() == 2) {
			long totalPrice = 0L;
			if (items != null) {
				for (SelectSkuState item : items) {
					StepperData stepperData = item.getStepperData();
					int num = (stepperData != null) ? stepperData.getNum() : 1;
					
					SkuVo itemSku = item.getSelectSku();
					totalPrice += ((itemSku != null) ? itemSku.getSkuSupplyPrice() : 0L) * num;
				}
			}
			
			String b = PriceUtils.formatAmount(totalPrice, 0, 0, 0, false, 2, 0, false, false).toString();
			
			priceText = DensityUtils.formatString(SkuStrings.auth_hint_free, b);
		}
		return priceText;
	}

	/**
	 * A null or empty attribute icon leaves the current icon unchanged.
	 */
	public final void updateIconByAttribute(AttributeVo vo) {
		CharSequence iconUrl = vo.getIconUrl();
		if (iconUrl != null) {
			if (iconUrl.length() == 0) {
				return;
			}
			((MutableLiveData) iconUrlData).setValue(iconUrl);
		}
	}

	/**
	 * Handles a tap on a SKU: it logs the id, publishes the SKU's icon (or ""), updates the rows
	 * for the selection mode, then publishes the SKU prices and finally rebuilds the button from
	 * the updated rows.
	 */
	public final void onSkuSelected(SkuVo vo) {
		Luke.debug(Luke.INSTANCE, "sku", "用户选中sku，id为" + vo.getSkuId(), null, buildTrackParams(), 4, null);
		String iconUrl = vo.getIconUrl();
		iconUrlData.setValue(iconUrl == null ? "" : iconUrl);
		SkuData skuData = this.skuData;
		SkuConfig skuConfig = (skuData != null) ? skuData.getSkuConfig() : null;
		SkuConfig.SelectionMode mode = (skuConfig != null) ? skuConfig.getInterviewMode() : null;
		if (mode == SkuConfig.SelectionMode.SINGLE) {
			updateGiftSampleVo(this, vo);
		} else if (mode == SkuConfig.SelectionMode.MULTIPLE) {
			// In multiple mode the title row's total is recomputed after the row is added. In
			// single mode, updateGiftSampleVo already rewrote the title row.
			selectSampleSku(this, vo);
			refreshSampleStock();
		}
		updatePriceBySku(vo);
		refreshPriceText();
	}

	// 取消选中 sku 时恢复商品维度的价格和库存
	public final void resetSkuSelection(AttributeVo vo) {
		SkuData skuData = this.skuData;
		SkuConfig skuConfig = (skuData != null) ? skuData.getSkuConfig() : null;
		PayMode payType = (skuConfig != null) ? skuConfig.getPayType() : null;
		if (payType == PayMode.GIFT) {
			SkuData skuData1 = this.skuData;
			SkuInfoDTO skuInfoDTO = (skuData1 != null) ? skuData1.getSkuInfoDTO() : null;
			Long samplesPrice = (skuInfoDTO != null) ? skuInfoDTO.getSamplesPrice() : null;
			samplePriceData.setValue(samplesPrice);
		} else if (payType == PayMode.GUANG_COIN) {
			SkuData skuData1 = this.skuData;
			SkuInfoDTO skuInfoDTO = (skuData1 != null) ? skuData1.getSkuInfoDTO() : null;
			Long samplesPrice = (skuInfoDTO != null) ? skuInfoDTO.getSamplesPrice() : null;
			SkuData skuData2 = this.skuData;
			SkuInfoDTO skuInfoDTO1 = (skuData2 != null) ? skuData2.getSkuInfoDTO() : null;
			Long linePrice = (skuInfoDTO1 != null) ? skuInfoDTO1.getLinePrice() : null;
			linePriceData.setValue(new CoinPrice(samplesPrice, linePrice));
		} else if (payType == PayMode.NORMAL) {
			SkuData skuData1 = this.skuData;
			SkuInfoDTO skuInfoDTO = (skuData1 != null) ? skuData1.getSkuInfoDTO() : null;
			Long samplesPrice = (skuInfoDTO != null) ? skuInfoDTO.getSamplesPrice() : null;
			SkuData skuData2 = this.skuData;
			SkuInfoDTO skuInfoDTO1 = (skuData2 != null) ? skuData2.getSkuInfoDTO() : null;
			Long price = (skuInfoDTO1 != null) ? skuInfoDTO1.getPrice() : null;
			SkuData skuData3 = this.skuData;
			SkuInfoDTO skuInfoDTO2 = (skuData3 != null) ? skuData3.getSkuInfoDTO() : null;
			Integer type = (skuInfoDTO2 != null) ? skuInfoDTO2.getSamplesPayType() : null;
			int discount = FeeType.DISCOUNT.getType();
			if (type == null || type.intValue() != discount) {
				int free = FeeType.FREE.getType();
				if (type == null || type.intValue() != free) {
					priceTipData.setValue(new SkuPagePrice(0, samplesPrice, null, null, 12, null));
				} else {
					priceTipData.setValue(new SkuPagePrice(2, samplesPrice, null, null, 12, null));
				}
			} else {
				SkuData skuData4 = this.skuData;
				SkuInfoDTO skuInfoDTO3 = (skuData4 != null) ? skuData4.getSkuInfoDTO() : null;
				Long samplesDiscount = (skuInfoDTO3 != null) ? skuInfoDTO3.getSamplesDiscount() : null;
				priceTipData.setValue(new SkuPagePrice(1, samplesPrice, price, samplesDiscount));
			}
		}
		SkuData skuData1 = this.skuData;
		SkuConfig skuConfig1 = (skuData1 != null) ? skuData1.getSkuConfig() : null;
		SkuConfig.SelectionMode mode = (skuConfig1 != null) ? skuConfig1.getInterviewMode() : null;
		// Only single mode resets the title row: it shows the item stock again, drops the chosen
		// SKU and rebuilds the button. Multiple-mode rows are left as they are.
		if (mode == SkuConfig.SelectionMode.SINGLE) {
			List<TitleWithStepper> titles = new ArrayList<>();
			for (Object o : this.itemList) {
				if (o instanceof TitleWithStepper) {
					titles.add((TitleWithStepper) o);
				}
			}
			TitleWithStepper title = CollectionsKt.firstOrNull(titles);
			if (title != null) {
				SkuData skuData2 = this.skuData;
				SkuInfoDTO skuInfoDTO = (skuData2 != null) ? skuData2.getSkuInfoDTO() : null;
				Integer sampleStock = (skuInfoDTO != null) ? skuInfoDTO.getSampleStock() : null;
				title.setDesc(formatStock(sampleStock));
			}
			if (title != null) {
				title.setSelectSku(null);
			}
			refreshPriceText();
		}
	}

	/**
	 * Publishes item-level prices before any SKU is chosen. Commission and price range are only
	 * published in NORMAL mode. A missing pay mode posts nothing and does not log.
	 */
	public final void refreshPriceData() {
		SkuData skuData = this.skuData;
		SkuInfoDTO skuInfoDTO = (skuData != null) ? skuData.getSkuInfoDTO() : null;
		if (skuInfoDTO != null) {
			SkuData skuData1 = this.skuData;
			SkuConfig skuConfig = (skuData1 != null) ? skuData1.getSkuConfig() : null;
			PayMode payType = (skuConfig != null) ? skuConfig.getPayType() : null;
			if (payType == PayMode.GIFT) {
				payFlagData.setValue(Boolean.FALSE);
				samplePriceData.setValue(skuInfoDTO.getSamplesPrice());
			} else if (payType == PayMode.GUANG_COIN) {
				payFlagData.setValue(Boolean.FALSE);
				Long samplesPrice = skuInfoDTO.getSamplesPrice();
				Long linePrice = skuInfoDTO.getLinePrice();
				linePriceData.setValue(new CoinPrice(samplesPrice, linePrice));
			} else if (payType == PayMode.NORMAL) {
				payFlagData.setValue(Boolean.TRUE);
				SkuData skuData2 = this.skuData;
				SkuInfoDTO skuInfoDTO1 = (skuData2 != null) ? skuData2.getSkuInfoDTO() : null;
				Integer type = (skuInfoDTO1 != null) ? skuInfoDTO1.getSamplesPayType() : null;
				int discount = FeeType.DISCOUNT.getType();
				if (type == null || type.intValue() != discount) {
					int free = FeeType.FREE.getType();
					if (type == null || type.intValue() != free) {
						Long samplesPrice = skuInfoDTO.getSamplesPrice();
						priceTipData.setValue(new SkuPagePrice(0, samplesPrice, null, null, 12, null));
					} else {
						Long samplesPrice = skuInfoDTO.getSamplesPrice();
						priceTipData.setValue(new SkuPagePrice(2, samplesPrice, null, null, 12, null));
					}
				} else {
					Long samplesPrice = skuInfoDTO.getSamplesPrice();
					Long price = skuInfoDTO.getPrice();
					SkuData skuData3 = this.skuData;
					SkuInfoDTO skuInfoDTO2 = (skuData3 != null) ? skuData3.getSkuInfoDTO() : null;
					Long samplesDiscount = (skuInfoDTO2 != null) ? skuInfoDTO2.getSamplesDiscount() : null;
					priceTipData.setValue(new SkuPagePrice(1, samplesPrice, price, samplesDiscount));
				}
				Long estimationCommission = skuInfoDTO.getEstimationCommission();
				Float commissionRate = skuInfoDTO.getCommissionRate();
				commissionData.setValue(new Pair2<>(estimationCommission, commissionRate));
				Long suggestedPrice = skuInfoDTO.getSuggestedPrice();
				Long linePrice = skuInfoDTO.getLinePrice();
				priceRangeData.setValue(new Pair2<>(suggestedPrice, linePrice));
			}
			return;
		}
		Luke.error(Luke.INSTANCE, "sku", "skuInfoDTO 数据为空，价格无法正常展示", null, buildTrackParams(), 4, null);
	}

	/**
	 * Removes the row, redraws from that index on, then rebuilds the hint so that one is shown
	 * only when exactly two rows remain. Finally it refreshes the title total and the button.
	 */
	public final void removeSkuItem(int index) {
		this.itemList.remove(index);
		this.itemList.notifyItemsChanged(index, this.itemList.size());
		removeHintItem();
		addHintItem();
		refreshSampleStock();
		refreshPriceText();
	}

	public final void addHintItem() {
		// A hint is appended only when the list has exactly 2 entries. Example: [title, row]
		// becomes [title, row, hint].
		if (this.itemList.size() == 2) {
			this.itemList.add(DensityUtils.getString(SkuStrings.sku_hint));
		}
	}

	public final void removeHintItem() {
		// Acts only when the size is 1, 2 or 3, the range produced by downTo(3, 1), and removes
		// the first String row found.
		if (CollectionsKt.contains(RangesKt.downTo(3, 1), this.itemList.size())) {
			List<String> hints = new ArrayList<>();
			for (Object o : this.itemList) {
				if (o instanceof String) {
					hints.add((String) o);
				}
			}
			this.itemList.remove(CollectionsKt.firstOrNull(hints));
		}
	}

	/**
	 * Builds the fixed sections for the current mode and pay type, then appends them to itemList.
	 * It never clears the list, so a second call appends duplicate rows.
	 */
	public final void refreshSampleItems() {
		SkuData skuData = this.skuData;
		SkuInfoDTO skuInfoDTO = (skuData != null) ? skuData.getSkuInfoDTO() : null;
		if (skuInfoDTO == null) {
			return;
		}
		// SparseArray is keyed by each section's sort value, and keyAt iterates keys in ascending
		// order, so rows are appended by sort value rather than by insertion order.
		SparseArray<BottomViewData> array = new SparseArray<>();
		Long coinCount = null;
		SkuData skuData1 = this.skuData;
		SkuConfig skuConfig = (skuData1 != null) ? skuData1.getSkuConfig() : null;
		SkuConfig.SelectionMode mode = (skuConfig != null) ? skuConfig.getInterviewMode() : null;
		if (mode == SkuConfig.SelectionMode.SINGLE) {
			SkuData skuData2 = this.skuData;
			SkuConfig skuConfig1 = (skuData2 != null) ? skuData2.getSkuConfig() : null;
			PayMode payType = (skuConfig1 != null) ? skuConfig1.getPayType() : null;
			if (payType == PayMode.GIFT) {
				int sort = SkuItemType.TITLE_WITH_STEPPER.getSort();
				String title = DensityUtils.getString(SkuStrings.gift_sample_title);
				String desc = formatStock(skuInfoDTO.getSampleStock());
				int sampleStock = skuInfoDTO.getSampleStock();
				StepperData stepperData = new StepperData(1, sampleStock, 1);
				TitleWithStepper titleItem = new TitleWithStepper(title, desc, null, stepperData, null, 4, null);
				array.put(sort, new BottomViewData(titleItem, null, null, 6, null));
			} else if (payType == PayMode.GUANG_COIN) {
				int sort = SkuItemType.TITLE_WITH_STEPPER.getSort();
				String title = DensityUtils.getString(SkuStrings.coin_sample_title);
				String desc = formatStock(skuInfoDTO.getSampleStock());
				int sampleStock = skuInfoDTO.getSampleStock();
				StepperData stepperData = new StepperData(1, sampleStock, 1);
				TitleWithStepper titleItem = new TitleWithStepper(title, desc, null, stepperData, null, 4, null);
				array.put(sort, new BottomViewData(titleItem, null, null, 6, null));
				// Coin mode adds a second section holding the user's coin count, which stays null
				// when coin info is missing.
				int coinSort = SkuItemType.GUANG_COIN_INFO.getSort();
				String coinTitle = DensityUtils.getString(SkuStrings.coin_info_title);
				SkuData skuData3 = this.skuData;
				GuangCoinInfo coinInfo = (skuData3 != null) ? skuData3.getGuangCoinInfo() : null;
				if (coinInfo != null) {
					coinCount = coinInfo.getCoinCount();
				}
				CoinInfo coinItem = new CoinInfo(coinTitle, coinCount);
				array.put(coinSort, new BottomViewData(null, coinItem, null, 5, null));
			} else if (payType == PayMode.NORMAL) {
				int sort = SkuItemType.TITLE_WITH_STEPPER.getSort();
				String title = DensityUtils.getString(SkuStrings.sample_title);
				String desc = formatStock(skuInfoDTO.getSampleStock());
				int sampleStock = skuInfoDTO.getSampleStock();
				StepperData stepperData = new StepperData(1, sampleStock, 1);
				TitleWithStepper titleItem = new TitleWithStepper(title, desc, null, stepperData, null, 4, null);
				array.put(sort, new BottomViewData(titleItem, null, null, 6, null));
			}
		} else if (mode == SkuConfig.SelectionMode.MULTIPLE) {
			int sort = SkuItemType.TITLE_WITH_STEPPER.getSort();
			TitleWithStepper titleItem = createSampleTitleItem();
			array.put(sort, new BottomViewData(titleItem, null, null, 6, null));
		}
		int size = array.size();
		for (int i = 0; i < size; i++) {
			int key = array.keyAt(i);
			BottomViewData section = array.valueAt(i);
			if (key == SkuItemType.TITLE_WITH_STEPPER.getSort()) {
				this.itemList.add(section.getTitleWithStepper());
			} else if (key == SkuItemType.GUANG_COIN_INFO.getSort()) {
				this.itemList.add(section.getGuangCoinInfo());
			}
		}
	}

	/**
	 * The stock value is passed straight into the sample_stock format, so a null stock is
	 * formatted as it is.
	 */
	public final String formatStock(Integer stock) {
		return DensityUtils.formatString(SkuStrings.sample_stock, stock);
	}

}
