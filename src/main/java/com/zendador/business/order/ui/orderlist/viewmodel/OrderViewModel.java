/*
 * Keeps the search state for one order tab and loads orders page by page through OrderDataSource.
 * The constructor reads the tab number and the order identifiers from the saved state once, and
 * fills orderSearchParam or sampleSearchParam with the filters for that tab. Every list loader
 * follows the same path: it writes the page number into a search parameter object, calls the
 * repository with a ResultCallback, and on success publishes a ListHolder to orderPage and
 * advances its own page counter. The action methods call the repository, then re-fetch a single
 * order or emit an event, depending on the tab. Page counters only move forward in onSuccess, so a
 * failed request leaves the next page number unchanged.
 */
package com.zendador.business.order.ui.orderlist.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.zendador.address.data.MineAddressBean;
import com.zendador.address.widget.AddressEditView;
import com.zendador.business.order.data.BizType;
import com.zendador.business.order.data.BusinessOrder;
import com.zendador.business.order.data.BusinessOrderList;
import com.zendador.business.order.data.EGuangOrderType;
import com.zendador.business.order.data.ELuckyBagOrderState;
import com.zendador.business.order.data.ESampleOrderState;
import com.zendador.business.order.data.FilterParams;
import com.zendador.business.order.data.FilterSizeEvent;
import com.zendador.business.order.data.IExchangeOrderSearchParam;
import com.zendador.business.order.data.IGuangOrderCombineSearchParam;
import com.zendador.business.order.data.ILogisticsUpdateRequestParam;
import com.zendador.business.order.data.IOrderAddressModifyDTO;
import com.zendador.business.order.data.IOrderSearchOption;
import com.zendador.business.order.data.IOrderSearchParam;
import com.zendador.business.order.data.ISampleOrderSearchParam;
import com.zendador.business.order.data.OrderAddress;
import com.zendador.business.order.data.OrderDetailExtraVo;
import com.zendador.business.order.data.OrderExtra;
import com.zendador.business.order.data.OrderOperation;
import com.zendador.business.order.data.OrderState;
import com.zendador.business.order.data.TabItemSizeEvent;
import com.zendador.business.order.data.TimeSearchType;
import com.zendador.business.order.ui.orderlist.OrderFilterVo;
import com.zendador.max.common.livedata.NoStickyLiveData;
import com.zendador.max.common.viewmodel.GuangBaseViewModel;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.List;

import unnamed.CodedException;
import unnamed.DensityUtils;
import unnamed.AppEventBus;
import unnamed.OrderDataSource;
import unnamed.PagedResult;
import unnamed.ListHolder;
import unnamed.Pair2;
import unnamed.R;
import unnamed.ResultCallback;
import unnamed.ToastUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the search state of the order screens, loads orders page by page and publishes the
 * results and the outcome of order actions through live data.
 */
public final class OrderViewModel extends GuangBaseViewModel {
    /**
     * Read only in the constructor, for the keys "orderTab", "orderNo", "innerBizNo" and
     * "bizType".
     */
    public SavedStateHandle savedStateHandle;
    /**
     * Falls back to 1 when the saved state has no "orderTab" key. Its numeric range chooses both
     * the filters set in the constructor and the loader that refreshOrdersByTab calls.
     */
    public final int orderTab;
    /**
     * Comes from the "orderNo" key and is null when that key is absent. loadInitialOrder,
     * loadOrderDetail and loadOrderSummary all re-fetch with this fixed number, whatever order an
     * action was run on.
     */
    public final String initialOrderNo;
    /**
     * Built with this view model as its argument, before any loader can run.
     */
    public final OrderDataSource repository;
    /**
     * Set to false after each successful list load and to true when a list load fails. The detail
     * loads use loadingFlag instead.
     */
    public final NoStickyLiveData<Boolean> loading;
    /**
     * A plain MutableLiveData, so it keeps the latest ListHolder and delivers it again to any new
     * observer. The NoStickyLiveData fields, by their name, are kept for one-off events.
     */
    public final MutableLiveData<PagedResult<BusinessOrder>> orderPage;
    /**
     * Holds the single order being viewed. updateOrderRemark and updateLogisticsAddress read it
     * back and change that same object in place.
     */
    public final NoStickyLiveData<BusinessOrder> orderDetail;
    /**
     * Passed, together with initialOrderNo and initialBizType, to getSampleOrderDetail in
     * loadInitialOrder.
     */
    public final String initialInnerBizNo;
    public final String initialBizType;
    /**
     * Filled only by loadOrderByBizNo, and only when its bizType equals the lucky bag type string.
     * All other single-order fetches go to orderDetail.
     */
    public final NoStickyLiveData<BusinessOrder> luckyBagOrder;
    /**
     * Pair of order number ("" when the number was null) and the new remark, emitted after a
     * remark is saved.
     */
    public final NoStickyLiveData<Pair2<String, String>> remarkUpdate;
    /**
     * Doubles as a cache: loadTags asks the repository only while this holds null or an empty
     * list.
     */
    public final MutableLiveData<List<String>> tagList;
    /**
     * Receives the boolean returned by sellerCancelOrder in performOrderAction.
     */
    public final NoStickyLiveData<Boolean> updateResult;
    /**
     * Pair of order number and the new star flag, emitted after updateOrderFlag succeeds.
     */
    public final NoStickyLiveData<Pair2<String, Boolean>> actionResult;
    /**
     * Emitted only by handleOrderAction on tab 202.
     */
    public final NoStickyLiveData<String> orderNoEvent;
    /**
     * Emitted only by reloadOrderForBizType on tab 601, carrying the inner business number.
     */
    public final NoStickyLiveData<String> luckyBagNoEvent;
    /**
     * Carries the string returned by orderCustomerServiceUrl in validateOrderNo.
     */
    public final NoStickyLiveData<String> toastMessage;
    /**
     * Re-emits the current orderDetail object after updateLogisticsAddress has patched its
     * address.
     */
    public final NoStickyLiveData<BusinessOrder> orderUpdate;
    /**
     * Set to the cancelled order number by performOrderAction, but only on tabs 0 and 301.
     */
    public final NoStickyLiveData<String> searchText;
    /**
     * Set to true before a detail load that shows its own loading, and set back to false only in
     * that load's onSuccess.
     */
    public final MutableLiveData<Boolean> loadingFlag;
    /**
     * Set to true only when closeOrder gets a false result from the repository.
     */
    public final MutableLiveData<Boolean> errorFlag;
    /**
     * Shared by loadOrders, loadCombinedOrders and reportTabCount. Filters written by applyFilter
     * or applyCombineSearch stay in place for every later request.
     */
    public final IOrderSearchParam orderSearchParam;
    public final ISampleOrderSearchParam sampleSearchParam;
    public final IExchangeOrderSearchParam exchangeSearchParam;
    /**
     * The next page that loadOrders will request; it restarts at 1 when the second flag is true.
     */
    public int searchPageNo;
    /**
     * The last text accepted by applyCombineSearch. While it is empty, loadCombinedOrders does
     * nothing.
     */
    public String combineSearchText;
    /**
     * The next page for loadCombinedOrders. It is separate from searchPageNo even though both
     * loaders use orderSearchParam.
     */
    public int orderPageNo;
    /**
     * The next page for loadSampleOrders.
     */
    public int samplePageNo;
    /**
     * The next page for loadExchangeOrders.
     */
    public int exchangePageNo;
    /**
     * The last text accepted by onSampleSearchTextChanged. refreshOrdersByTab sends it again on
     * tabs 210 and 605.
     */
    public String sampleSearchText;
    /**
     * The page counter for loadSampleOrdersByBizType, whatever bizType is passed, not only for
     * lucky bag searches.
     */
    public int luckyBagPageNo;
    /**
     * The last text accepted by onOrderSearchTextChanged; it is used as the exchange search
     * keyword.
     */
    public String orderSearchText;

    /**
     * Reads the saved state and creates the three search parameter objects before any request is
     * made. It then sets the filters for the tab, so the first load already sends the right query.
     */
    public OrderViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        Integer savedTab = savedStateHandle.get("orderTab");
        // Example: with no saved "orderTab", the tab is 1, which sets the self order type, the
        // source list and the WAIT_SHIPPED status.
        orderTab = savedTab == null ? 1 : savedTab;
        orderSearchParam = new IOrderSearchParam();
        sampleSearchParam = new ISampleOrderSearchParam();
        exchangeSearchParam = new IExchangeOrderSearchParam();
        initialOrderNo = savedStateHandle.get("orderNo");
        initialInnerBizNo = savedStateHandle.get("innerBizNo");
        initialBizType = savedStateHandle.get("bizType");
        repository = new OrderDataSource(this);
        loading = new NoStickyLiveData<>();
        orderPage = new MutableLiveData<>();
        orderDetail = new NoStickyLiveData<>();
        luckyBagOrder = new NoStickyLiveData<>();
        remarkUpdate = new NoStickyLiveData<>();
        tagList = new MutableLiveData<>();
        updateResult = new NoStickyLiveData<>();
        actionResult = new NoStickyLiveData<>();
        orderNoEvent = new NoStickyLiveData<>();
        luckyBagNoEvent = new NoStickyLiveData<>();
        toastMessage = new NoStickyLiveData<>();
        orderUpdate = new NoStickyLiveData<>();
        searchText = new NoStickyLiveData<>();
        loadingFlag = new MutableLiveData<>();
        errorFlag = new MutableLiveData<>();
        searchPageNo = 1;
        combineSearchText = "";
        orderPageNo = 1;
        samplePageNo = 1;
        exchangePageNo = 1;
        sampleSearchText = "";
        luckyBagPageNo = 1;
        orderSearchText = "";
        // A page size of 10 is set on the order and sample parameters only. exchangeSearchParam
        // keeps whatever page size its own class gives it.
        orderSearchParam.setPageSize(10);
        sampleSearchParam.setPageSize(10);
        // Tabs 0–6 and 300–306 set the self order type with source list {6, 10}. Tabs 100–107 and
        // 400–407 set the CPS type with no source. Tabs 201–206 and 600–604 write states into
        // sampleSearchParam. Any other tab, such as 210, the 500s or 605, leaves all parameters as
        // they are.
        int i = orderTab;
        if (i == 0) {
            // Tab 0 filters on a batch list holding CREATED and WAIT_PAY, not on the single status
            // field.
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{
                    EGuangOrderType.SELF.getType()
            }));
            orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
            orderSearchParam.setBatchOrderStatus(CollectionsKt.arrayListOf(new Integer[]{
                    OrderState.CREATED.getType(),
                    OrderState.WAIT_PAY.getType()
            }));
        } else if (i == 1) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.SELF.getType()}));
            orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
            // From here on the self tabs use the single status field. Each one picks exactly one
            // state.
            orderSearchParam.setStatus(OrderState.WAIT_SHIPPED.getType());
        } else if (i == 2) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.SELF.getType()}));
            orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
            orderSearchParam.setStatus(OrderState.SHIPPED.getType());
        } else if (i == 3) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.SELF.getType()}));
            orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
            orderSearchParam.setStatus(OrderState.RECEIVED.getType());
        } else if (i == 4) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.SELF.getType()}));
            orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
            orderSearchParam.setStatus(OrderState.SUCCESS.getType());
        } else if (i == 5) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.SELF.getType()}));
            orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
            orderSearchParam.setStatus(OrderState.CLOSED.getType());
        } else if (i == 6) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.SELF.getType()}));
            orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
            // A null status removes the state filter, so tab 6 lists self orders in every state.
            orderSearchParam.setStatus(null);
        } else if (i == 100) {
            // The CPS tabs set no source list, so only the order type and the states narrow the
            // query.
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setBatchOrderStatus(CollectionsKt.arrayListOf(new Integer[]{
                    OrderState.CREATED.getType(),
                    OrderState.WAIT_PAY.getType()
            }));
        } else if (i == 101) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setStatus(OrderState.WAIT_SHIPPED.getType());
        } else if (i == 102) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setStatus(OrderState.SHIPPED.getType());
        } else if (i == 103) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            // Tabs 103 and 104 share the same four-state batch list and differ only in the
            // supplyCommissionOver flag: false here, true below.
            orderSearchParam.setStatus(null);
            orderSearchParam.setBatchOrderStatus(CollectionsKt.arrayListOf(new Integer[]{
                    OrderState.SHIPPED.getType(),
                    OrderState.WAIT_RECEIVED.getType(),
                    OrderState.RECEIVED.getType(),
                    OrderState.SUCCESS.getType()
            }));
            orderSearchParam.setSupplyCommissionOver(false);
        } else if (i == 104) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setStatus(null);
            orderSearchParam.setBatchOrderStatus(CollectionsKt.arrayListOf(new Integer[]{
                    OrderState.SHIPPED.getType(),
                    OrderState.WAIT_RECEIVED.getType(),
                    OrderState.RECEIVED.getType(),
                    OrderState.SUCCESS.getType()
            }));
            orderSearchParam.setSupplyCommissionOver(true);
        } else if (i == 105) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setStatus(OrderState.CLOSED.getType());
        } else if (i == 106) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setStatus(null);
        } else if (i == 107) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setStatus(OrderState.SUCCESS.getType());
        } else if (i == 201) {
            // The sample tabs change only sampleSearchParam. orderSearchParam keeps nothing but
            // its page size.
            sampleSearchParam.setSampleOrderStatus(CollectionsKt.arrayListOf(new Integer[]{
                    ESampleOrderState.UNDER_REVIEW.getType(),
                    ESampleOrderState.WAITING_DELIVERY.getType()
            }));
        } else if (i == 202) {
            sampleSearchParam.setSampleOrderStatus(CollectionsKt.arrayListOf(new Integer[]{ESampleOrderState.DELIVERIED.getType()}));
        } else if (i == 203) {
            sampleSearchParam.setSampleOrderStatus(CollectionsKt.arrayListOf(new Integer[]{ESampleOrderState.RECEIVED.getType()}));
        } else if (i == 204) {
            sampleSearchParam.setSampleOrderStatus(CollectionsKt.arrayListOf(new Integer[]{ESampleOrderState.REFUSED.getType()}));
        } else if (i == 205) {
            sampleSearchParam.setSampleOrderStatus(CollectionsKt.arrayListOf(new Integer[]{ESampleOrderState.CLOSED.getType()}));
        } else if (i == 206) {
            // A null status list on tab 206 lists sample orders in every state.
            sampleSearchParam.setSampleOrderStatus(null);
        } else if (i == 300) {
            // Tabs 300–306 use the same filters as the self tabs: 300 matches tab 6 (all states),
            // 301 matches tab 0, and 302–306 match tabs 1–5.
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.SELF.getType()}));
            orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
            orderSearchParam.setStatus(null);
        } else if (i == 301) {
            orderSearchParam.setBatchOrderStatus(CollectionsKt.arrayListOf(new Integer[]{
                    OrderState.CREATED.getType(),
                    OrderState.WAIT_PAY.getType()
            }));
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.SELF.getType()}));
            orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
        } else if (i == 302) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.SELF.getType()}));
            orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
            orderSearchParam.setStatus(OrderState.WAIT_SHIPPED.getType());
        } else if (i == 303) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.SELF.getType()}));
            orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
            orderSearchParam.setStatus(OrderState.SHIPPED.getType());
        } else if (i == 304) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.SELF.getType()}));
            orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
            orderSearchParam.setStatus(OrderState.RECEIVED.getType());
        } else if (i == 305) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.SELF.getType()}));
            orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
            orderSearchParam.setStatus(OrderState.SUCCESS.getType());
        } else if (i == 306) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.SELF.getType()}));
            orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
            orderSearchParam.setStatus(OrderState.CLOSED.getType());
        } else if (i == 400) {
            // Tabs 400–407 repeat the CPS filters. 400 lists all states and 404/405 split on
            // supplyCommissionOver like 103/104.
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setStatus(null);
        } else if (i == 401) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setBatchOrderStatus(CollectionsKt.arrayListOf(new Integer[]{
                    OrderState.CREATED.getType(),
                    OrderState.WAIT_PAY.getType()
            }));
        } else if (i == 402) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setStatus(OrderState.WAIT_SHIPPED.getType());
        } else if (i == 403) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setStatus(OrderState.SHIPPED.getType());
        } else if (i == 404) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setStatus(null);
            orderSearchParam.setBatchOrderStatus(CollectionsKt.arrayListOf(new Integer[]{
                    OrderState.SHIPPED.getType(),
                    OrderState.WAIT_RECEIVED.getType(),
                    OrderState.RECEIVED.getType(),
                    OrderState.SUCCESS.getType()
            }));
            orderSearchParam.setSupplyCommissionOver(false);
        } else if (i == 405) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setStatus(null);
            orderSearchParam.setBatchOrderStatus(CollectionsKt.arrayListOf(new Integer[]{
                    OrderState.SHIPPED.getType(),
                    OrderState.WAIT_RECEIVED.getType(),
                    OrderState.RECEIVED.getType(),
                    OrderState.SUCCESS.getType()
            }));
            orderSearchParam.setSupplyCommissionOver(true);
        } else if (i == 406) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setStatus(OrderState.SUCCESS.getType());
        } else if (i == 407) {
            orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            orderSearchParam.setStatus(OrderState.CLOSED.getType());
        } else if (i == 600) {
            // The lucky bag tabs store their states in the sample status field. refreshOrdersByTab
            // sets the lucky bag bizType only when it loads.
            sampleSearchParam.setSampleOrderStatus(null);
        } else if (i == 601) {
            sampleSearchParam.setSampleOrderStatus(CollectionsKt.arrayListOf(new Integer[]{ELuckyBagOrderState.WAITING_PAY.getType()}));
        } else if (i == 602) {
            sampleSearchParam.setSampleOrderStatus(CollectionsKt.arrayListOf(new Integer[]{ELuckyBagOrderState.WAITING_DELIVERY.getType()}));
        } else if (i == 603) {
            // Tab 603 shows RECEIVED and DELIVERIED lucky bag orders together.
            sampleSearchParam.setSampleOrderStatus(CollectionsKt.arrayListOf(new Integer[]{
                    ELuckyBagOrderState.RECEIVED.getType(),
                    ELuckyBagOrderState.DELIVERIED.getType()
            }));
        } else if (i == 604) {
            sampleSearchParam.setSampleOrderStatus(CollectionsKt.arrayListOf(new Integer[]{ELuckyBagOrderState.CLOSED.getType()}));
        }
    }

    /**
     * These static accessors read and write the page counters and the tab. The anonymous callbacks
     * below use them through OrderViewModel.this to check for the first page and to move the
     * counter on.
     */
    public static final void setExchangePageNo(OrderViewModel model, int value) {
        model.exchangePageNo = value;
    }

    public static final int getExchangePageNo(OrderViewModel model) {
        return model.exchangePageNo;
    }

    public static final int getSearchPageNo(OrderViewModel model) {
        return model.searchPageNo;
    }

    public static final int getLuckyBagPageNo(OrderViewModel model) {
        return model.luckyBagPageNo;
    }

    public static final int getSamplePageNo(OrderViewModel model) {
        return model.samplePageNo;
    }

    public static final int getOrderPageNo(OrderViewModel model) {
        return model.orderPageNo;
    }

    public static final int getOrderTab(OrderViewModel model) {
        return model.orderTab;
    }

    public static final void setSearchPageNo(OrderViewModel model, int value) {
        model.searchPageNo = value;
    }

    public static final void setSamplePageNo(OrderViewModel model, int value) {
        model.samplePageNo = value;
    }

    public static final void setLuckyBagPageNo(OrderViewModel model, int value) {
        model.luckyBagPageNo = value;
    }

    public static final void setOrderPageNo(OrderViewModel model, int value) {
        model.orderPageNo = value;
    }

    public final NoStickyLiveData<String> getToastMessage() {
        return toastMessage;
    }

    public final NoStickyLiveData<String> getSearchText() {
        return searchText;
    }

    public final NoStickyLiveData<String> getOrderNoEvent() {
        return orderNoEvent;
    }

    /**
     * The first flag is passed to the repository. The second resets the page counter of the chosen
     * loader, and the third reaches only loadOrders, where it adds a FilterSizeEvent.
     */
    public final void refreshOrdersByTab(boolean showLoading, boolean fromScroll, boolean updateSize) {
        int i = orderTab;
        // The tab number selects the list: below 200 orders, 200s samples, 300s and 400s combined search,
        // 500s exchanges and 600s lucky bags
        if (i == 210) {
            loadSampleOrdersByBizType(showLoading, fromScroll, sampleSearchText, null);
        } else if (i == 605) {
            loadSampleOrdersByBizType(showLoading, fromScroll, sampleSearchText, 1);
        } else if (i < 100) {
            // Negative tab numbers also end up here. Tabs of 700 or more match no branch, so
            // nothing loads.
            loadOrders(showLoading, fromScroll, updateSize);
        } else if (i < 200) {
            loadOrders(showLoading, fromScroll, updateSize);
        } else if (i < 300) {
            loadSampleOrders(showLoading, fromScroll);
        } else if (i < 400) {
            loadCombinedOrders(showLoading, fromScroll);
        } else if (i < 500) {
            loadCombinedOrders(showLoading, fromScroll);
        } else if (i < 600) {
            loadExchangeOrders(showLoading, fromScroll, orderSearchText);
        } else if (i < 700) {
            // Integer.parseInt throws NumberFormatException if the lucky bag type string is not
            // numeric. The parsed value stays in sampleSearchParam for later loads.
            sampleSearchParam.setBizType(Integer.parseInt(BizType.LUCKY_BAG.getType()));
            loadSampleOrders(showLoading, fromScroll);
        }
    }

    /**
     * When bit 4 of the mask is set, updateSize becomes false. The other arguments pass through
     * unchanged.
     */
    public static void refreshOrdersByTab$default(OrderViewModel orderViewModel, boolean showLoading, boolean fromScroll, boolean updateSize, int mask, Object marker) {
        if ((mask & 4) != 0) {
            updateSize = false;
        }
        orderViewModel.refreshOrdersByTab(showLoading, fromScroll, updateSize);
    }

    public final NoStickyLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * When the second flag is true the exchange page counter restarts at 1. The same flag is
     * handed to ListHolder with the items and an empty-page marker.
     */
    public final void loadExchangeOrders(boolean showLoading, boolean append, String keyword) {
        if (append) {
            exchangePageNo = 1;
        }
        // The page and keyword are written into the shared exchangeSearchParam before each
        // request, so the keyword from the last call stays in place until the next one.
        exchangeSearchParam.setPageNo(exchangePageNo);
        exchangeSearchParam.setSearchText(keyword);
        repository.getExchangeListData(showLoading, exchangeSearchParam, (ResultCallback<BusinessOrderList>) new ResultCallback<BusinessOrderList>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
                // Only loading is touched on failure; exchangePageNo stays as it was, so a retry
                // requests the same page.
                getLoading().setValue(true);
            }

            @Override
            public void onSuccess(BusinessOrderList data) {
                getLoading().setValue(false);
                // The third argument is true when the response has a null or empty item list, so
                // the list can be marked as having no more pages.
                ListHolder<BusinessOrder> result = new ListHolder<>(append, data.getItems(), data.getItems() == null || data.getItems().isEmpty());
                getOrderPage().setValue(result);
                // The counter is checked before it is raised, so the total is posted only for the
                // first page. Example: after a reset the counter is 1, the total is posted and the
                // counter becomes 2; a later call without reset asks for page 2 and posts nothing.
                if (getExchangePageNo(OrderViewModel.this) == 1) {
                    long size = data.getTotal();
                    TabItemSizeEvent event = new TabItemSizeEvent(getOrderTab(OrderViewModel.this), size);
                    AppEventBus.INSTANCE.post(event);
                }
                setExchangePageNo(OrderViewModel.this, getExchangePageNo(OrderViewModel.this) + 1);
            }
        });
    }

    /**
     * Orders for the tabs below 200, paged by searchPageNo. When the second flag is true the
     * counter restarts at 1 and the ListHolder receives that same flag.
     */
    public final void loadOrders(boolean showLoading, boolean append, boolean updateSize) {
        if (append) {
            searchPageNo = 1;
        }
        // This parameter class takes its page through setPage, unlike the sample and exchange
        // parameters, which use setPageNo.
        orderSearchParam.setPage(searchPageNo);
        repository.getOrderList(showLoading, orderSearchParam, new ResultCallback<BusinessOrderList>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
                getLoading().setValue(true);
            }

            @Override
            public void onSuccess(BusinessOrderList data) {
                getLoading().setValue(false);
                // Empty or null items set the ListHolder's third argument to true, the same as the
                // other list loaders.
                ListHolder<BusinessOrder> result = new ListHolder<>(append, data.getItems(), data.getItems() == null || data.getItems().isEmpty());
                getOrderPage().setValue(result);
                // Both events go out only for the first page. The FilterSizeEvent is also posted
                // only when updateSize is true, as it is when applyFilter refreshes.
                if (getSearchPageNo(OrderViewModel.this) == 1) {
                    long size = data.getTotal();
                    TabItemSizeEvent event = new TabItemSizeEvent(getOrderTab(OrderViewModel.this), size);
                    AppEventBus.INSTANCE.post(event);
                    if (updateSize) {
                        long size2 = data.getTotal();
                        FilterSizeEvent filterSizeEvent = new FilterSizeEvent(size2);
                        AppEventBus.INSTANCE.post(filterSizeEvent);
                    }
                }
                // Raised after publishing, so the next call without a reset asks for the following
                // page.
                setSearchPageNo(OrderViewModel.this, getSearchPageNo(OrderViewModel.this) + 1);
            }
        });
    }

    public final NoStickyLiveData<Boolean> getUpdateResult() {
        return updateResult;
    }

    public final NoStickyLiveData<BusinessOrder> getLuckyBagOrder() {
        return luckyBagOrder;
    }

    /**
     * Asks getOrderCancelReason only while tagList is null or empty. Once a non-empty list is
     * stored, later calls return without a request, and an error leaves tagList as it was.
     */
    public final void loadTags() {
        List<String> list = tagList.getValue();
        if (list == null || list.isEmpty()) {
            repository.getOrderCancelReason(new ResultCallback<List<String>>() {
                @Override
                public void onStart() {
                    ResultCallback.DefaultImpls.onStart(this);
                }

                @Override
                public void onError(CodedException err) {
                    ResultCallback.DefaultImpls.onError(this, err);
                }

                @Override
                public void onSuccess(List<String> data) {
                    getTagList().setValue(data);
                }
            });
        }
    }

    public final MutableLiveData<List<String>> getTagList() {
        return tagList;
    }

    /**
     * Re-fetches the order named by the saved-state keys and writes it into orderDetail.
     */
    public final void loadInitialOrder(boolean showLoading) {
        if (showLoading) {
            loadingFlag.setValue(true);
        }
        // The repository gets the inverse flag, so when this method raises loadingFlag itself the
        // repository is told false, and the other way round.
        repository.getSampleOrderDetail(!showLoading, initialOrderNo, initialInnerBizNo, initialBizType, new ResultCallback<BusinessOrder>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            @Override
            public void onSuccess(BusinessOrder data) {
                // loadingFlag is cleared only here. A failed request leaves it true if it was
                // raised.
                if (showLoading) {
                    getLoadingFlag().setValue(false);
                }
                getOrderDetail().setValue(data);
            }
        });
    }

    public final NoStickyLiveData<BusinessOrder> getOrderDetail() {
        return orderDetail;
    }

    /**
     * Asks for the total of the current orderSearchParam and posts it as a TabItemSizeEvent for
     * this tab. The repository is not asked to show loading, and no page counter changes.
     */
    public final void reportTabCount() {
        repository.getOrderCount(false, orderSearchParam, new ResultCallback<Long>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            public void onSuccess(long total) {
                long size = total;
                TabItemSizeEvent event = new TabItemSizeEvent(getOrderTab(OrderViewModel.this), size);
                AppEventBus.INSTANCE.post(event);
            }

            // The boxed overload unboxes and forwards to the long version. A null Long would throw
            // NullPointerException on unboxing.
            @Override
            public void onSuccess(Long total) {
                onSuccess(total.longValue());
            }
        });
    }

    /**
     * Calls orderCustomerServiceUrl with the repository flag set to true and passes the returned
     * string to toastMessage. Nothing is published if the request fails.
     */
    public final void validateOrderNo(String orderNo) {
        repository.orderCustomerServiceUrl(true, orderNo, new ResultCallback<String>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            @Override
            public void onSuccess(String data) {
                getToastMessage().setValue(data);
            }
        });
    }

    /**
     * Same flow as loadInitialOrder, but it calls orderDetail with initialOrderNo only, without
     * the inner business number or bizType.
     */
    public final void loadOrderDetail(boolean showLoading) {
        if (showLoading) {
            loadingFlag.setValue(true);
        }
        repository.orderDetail(!showLoading, initialOrderNo, new ResultCallback<BusinessOrder>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            @Override
            public void onSuccess(BusinessOrder data) {
                if (showLoading) {
                    getLoadingFlag().setValue(false);
                }
                getOrderDetail().setValue(data);
            }
        });
    }

    public final MutableLiveData<PagedResult<BusinessOrder>> getOrderPage() {
        return orderPage;
    }

    public final NoStickyLiveData<Pair2<String, Boolean>> getActionResult() {
        return actionResult;
    }

    /**
     * Same flow as loadOrderDetail, but it fetches through getPcaOrderDetail. closeOrder uses it
     * to refresh tabs outside 201–209.
     */
    public final void loadOrderSummary(boolean showLoading) {
        if (showLoading) {
            loadingFlag.setValue(true);
        }
        repository.getPcaOrderDetail(!showLoading, initialOrderNo, new ResultCallback<BusinessOrder>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            @Override
            public void onSuccess(BusinessOrder data) {
                if (showLoading) {
                    getLoadingFlag().setValue(false);
                }
                getOrderDetail().setValue(data);
            }
        });
    }

    public final MutableLiveData<Boolean> getErrorFlag() {
        return errorFlag;
    }

    public final NoStickyLiveData<Pair2<String, String>> getRemarkUpdate() {
        return remarkUpdate;
    }

    /**
     * Uses whatever searchText and bizType sampleSearchParam already holds. For the 600s tabs,
     * refreshOrdersByTab sets the lucky bag bizType just before calling.
     */
    public final void loadSampleOrders(boolean showLoading, boolean append) {
        if (append) {
            samplePageNo = 1;
        }
        sampleSearchParam.setPageNo(samplePageNo);
        repository.getSampleListData(showLoading, sampleSearchParam, (ResultCallback<BusinessOrderList>) new ResultCallback<BusinessOrderList>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
                getLoading().setValue(true);
            }

            @Override
            public void onSuccess(BusinessOrderList data) {
                getLoading().setValue(false);
                ListHolder<BusinessOrder> result = new ListHolder<>(append, data.getItems(), data.getItems() == null || data.getItems().isEmpty());
                getOrderPage().setValue(result);
                // As with the other loaders, the tab total is posted only when samplePageNo is
                // still 1.
                if (getSamplePageNo(OrderViewModel.this) == 1) {
                    long size = data.getTotal();
                    TabItemSizeEvent event = new TabItemSizeEvent(getOrderTab(OrderViewModel.this), size);
                    AppEventBus.INSTANCE.post(event);
                }
                setSamplePageNo(OrderViewModel.this, getSamplePageNo(OrderViewModel.this) + 1);
            }
        });
    }

    public final MutableLiveData<Boolean> getLoadingFlag() {
        return loadingFlag;
    }

    /**
     * Uses luckyBagPageNo and overwrites the search text and bizType every time. A null bizType
     * clears the one that refreshOrdersByTab set for the 600s tabs.
     */
    public final void loadSampleOrdersByBizType(boolean showLoading, boolean append, String keyword, Integer bizType) {
        if (append) {
            luckyBagPageNo = 1;
        }
        sampleSearchParam.setSearchText(keyword);
        sampleSearchParam.setPageNo(luckyBagPageNo);
        sampleSearchParam.setBizType(bizType);
        repository.getSampleListData(showLoading, sampleSearchParam, (ResultCallback<BusinessOrderList>) new ResultCallback<BusinessOrderList>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
                getLoading().setValue(true);
            }

            @Override
            public void onSuccess(BusinessOrderList data) {
                // The counter is raised first here, and this loader posts no tab total. Only
                // orderPage and loading change.
                setLuckyBagPageNo(OrderViewModel.this, getLuckyBagPageNo(OrderViewModel.this) + 1);
                getLoading().setValue(false);
                ListHolder<BusinessOrder> result = new ListHolder<>(append, data.getItems(), data.getItems() == null || data.getItems().isEmpty());
                getOrderPage().setValue(result);
            }
        });
    }

    /**
     * Returns at once while combineSearchText is empty. On tabs 300–499, refreshOrdersByTab
     * therefore loads nothing until applyCombineSearch has stored some text.
     */
    public final void loadCombinedOrders(boolean showLoading, boolean append) {
        if (combineSearchText.length() == 0) {
            return;
        }
        if (append) {
            orderPageNo = 1;
        }
        // orderSearchParam is shared with loadOrders, but paging follows orderPageNo, so the two
        // loaders keep separate page positions.
        orderSearchParam.setPage(orderPageNo);
        repository.getOrderList(showLoading, orderSearchParam, new ResultCallback<BusinessOrderList>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
                getLoading().setValue(true);
            }

            @Override
            public void onSuccess(BusinessOrderList data) {
                getLoading().setValue(false);
                ListHolder<BusinessOrder> result = new ListHolder<>(append, data.getItems(), data.getItems() == null || data.getItems().isEmpty());
                getOrderPage().setValue(result);
                // Posts the total only on the first page, as the other loaders do.
                if (getOrderPageNo(OrderViewModel.this) == 1) {
                    long size = data.getTotal();
                    TabItemSizeEvent event = new TabItemSizeEvent(getOrderTab(OrderViewModel.this), size);
                    AppEventBus.INSTANCE.post(event);
                }
                setOrderPageNo(OrderViewModel.this, getOrderPageNo(OrderViewModel.this) + 1);
            }
        });
    }

    public final NoStickyLiveData<BusinessOrder> getOrderUpdate() {
        return orderUpdate;
    }

    /**
     * The star flag is sent as 1 for true and 0 for false. On success a toast is shown for the new
     * state and the pair is emitted to actionResult.
     */
    public final void updateOrderFlag(String orderNo, boolean flag) {
        repository.orderStar(orderNo, flag ? 1 : 0, new ResultCallback<Boolean>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            public void onSuccess(boolean success) {
                // Which toast is shown depends only on the flag, not on the boolean the server
                // returned.
                ToastUtils.show(flag ? R.string.order_action_star_completed : R.string.order_action_cancel_star_completed);
                NoStickyLiveData<Pair2<String, Boolean>> actionResult = getActionResult();
                String safeOrderNo = orderNo;
                // A null order number is replaced by "", so observers of actionResult always get a
                // non-null key.
                if (safeOrderNo == null) {
                    safeOrderNo = "";
                }
                actionResult.setValue(new Pair2<>(safeOrderNo, flag));
            }

            @Override
            public void onSuccess(Boolean result) {
                onSuccess(result.booleanValue());
            }
        });
    }

    /**
     * Chooses how to refresh after an order action. Tab 202 emits the number, shows a toast and
     * recounts; tabs 206 and 600 reload that order by number; every other tab re-fetches the
     * saved-state order and ignores orderNo.
     */
    public final void handleOrderAction(String orderNo) {
        int i = orderTab;
        if (i == 202) {
            orderNoEvent.setValue(orderNo);
            ToastUtils.show(R.string.order_operation_close_success_need_refund_tips);
            reportTabCount();
        } else if (i == 206 || i == 600) {
            // Only the order number is passed; with bizType null, the result goes to orderDetail.
            loadOrderByBizNo(orderNo, null, null);
        } else {
            loadInitialOrder(false);
        }
    }

    /**
     * Saves the seller remark. On success it emits the pair and patches the cached detail, without
     * fetching the order again.
     */
    public final void updateOrderRemark(String orderNo, String remark, Long kdtId) {
        repository.sellerRemark(orderNo, remark, kdtId, new ResultCallback<Boolean>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            public void onSuccess(boolean success) {
                Pair2<String, String> listener = new Pair2<>(orderNo != null ? orderNo : "", remark);
                getRemarkUpdate().setValue(listener);
                BusinessOrder cached = getOrderDetail().getValue();
                // Starts true and is cleared only when a cached detail exists with a non-empty
                // order number. The equality check below then cannot meet a null cached object.
                boolean isCachedMismatch = true;
                if (cached != null) {
                    String orderNoFromDetail = cached.getOrderNo();
                    if (!(orderNoFromDetail == null || orderNoFromDetail.length() == 0)) {
                        isCachedMismatch = false;
                    }
                }
                // Example: cached order "A1" and orderNo "A1" means the remark is written into the
                // cached object. A cached order "B2", or one with an empty number, stays
                // unchanged.
                if (!isCachedMismatch && Intrinsics.areEqual(cached.getOrderNo(), orderNo)) {
                    cached.setSelfOrderRemark(remark);
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                onSuccess(result.booleanValue());
            }
        });
    }

    /**
     * Returns without any request when either argument is null. Otherwise it copies the chosen
     * address into a modify DTO for the order.
     */
    public final void updateOrderAddress(MineAddressBean address, BusinessOrder order) {
        if (address == null || order == null) {
            return;
        }
        IOrderAddressModifyDTO dto = new IOrderAddressModifyDTO();
        dto.setOrderNo(order.getOrderNo());
        OrderExtra extra = order.getExtra();
        // kdtId comes from the order's extra data and is null when there is no extra.
        dto.setKdtId(extra == null ? null : extra.getKdtId());
        dto.setReceiverName(address.getUserName());
        dto.setReceiverTel(address.getTel());
        dto.setDeliveryCountry(address.getCountry());
        dto.setDeliveryProvince(address.getProvince());
        dto.setDeliveryCity(address.getCity());
        // The address book's county becomes the delivery district, and its detail line becomes the
        // delivery street.
        dto.setDeliveryDistrict(address.getCounty());
        dto.setDeliveryStreet(address.getAddressDetail());
        repository.buyerModifyOrderAddress(true, dto, new ResultCallback<Boolean>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            public void onSuccess(boolean success) {
                ToastUtils.show(R.string.modify_address_success);
                int tab = getOrderTab(OrderViewModel.this);
                // Tabs 201–299 reload the order by number and inner business number. Any other tab
                // re-fetches the saved-state order.
                if (201 <= tab && tab < 300) {
                    String orderNo = order.getOrderNo();
                    OrderExtra extra = order.getExtra();
                    loadOrderByBizNo(orderNo, extra == null ? null : extra.getInnerBizNo(), null);
                } else {
                    loadInitialOrder(false);
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                onSuccess(result.booleanValue());
            }
        });
    }

    /**
     * Returns false and does nothing when the text matches the last one. Otherwise it stores the
     * text; empty text returns true without loading, and other text loads its first page with the
     * repository flag false. Example: "" then "ab" loads; "ab" again returns false.
     */
    public final boolean onSampleSearchTextChanged(String text, Integer bizType) {
        if (Intrinsics.areEqual(text, sampleSearchText)) {
            return false;
        }
        sampleSearchText = text;
        // Empty text is stored, so a later non-empty text counts as a change, but this method
        // neither clears nor reloads the list.
        if (text.length() == 0) {
            return true;
        }
        loadSampleOrdersByBizType(false, true, text, bizType);
        return true;
    }

    /**
     * When bit 2 of the mask is set, bizType becomes null.
     */
    public static boolean onSampleSearchTextChanged$default(OrderViewModel orderViewModel, String text, Integer bizType, int mask, Object marker) {
        if ((mask & 2) != 0) {
            bizType = null;
        }
        return orderViewModel.onSampleSearchTextChanged(text, bizType);
    }

    /**
     * Bits 4 and 8 of the mask set keyword and bizType to null.
     */
    public static void loadSampleOrdersByBizType$default(OrderViewModel orderViewModel, boolean showLoading, boolean append, String keyword, Integer bizType, int mask, Object marker) {
        if ((mask & 4) != 0) {
            keyword = null;
        }
        if ((mask & 8) != 0) {
            bizType = null;
        }
        orderViewModel.loadSampleOrdersByBizType(showLoading, append, keyword, bizType);
    }

    /**
     * Works like onSampleSearchTextChanged, but for the exchange list: it stores orderSearchText
     * and loads the first exchange page for non-empty text.
     */
    public final boolean onOrderSearchTextChanged(String text) {
        if (Intrinsics.areEqual(text, orderSearchText)) {
            return false;
        }
        orderSearchText = text;
        if (text.length() == 0) {
            return true;
        }
        loadExchangeOrders(false, true, text);
        return true;
    }

    /**
     * Returns false for unchanged text. Empty text only resets orderPageNo. Any other text sets up
     * the combined search once, applies the optional filters, stores the text, and loads the first
     * page with loading shown.
     */
    public final boolean applyCombineSearch(String text, FilterParams filterParams) {
        if (Intrinsics.areEqual(text, combineSearchText)) {
            return false;
        }
        combineSearchText = text;
        // The combined search object and its old text stay in orderSearchParam. They are simply
        // not used while combineSearchText is empty, because loadCombinedOrders returns early.
        if (text.length() == 0) {
            orderPageNo = 1;
            return true;
        }
        // The combined search object is built only on the first non-empty search. Later searches
        // reuse it, so the flags and order type chosen here stay fixed.
        if (orderSearchParam.getCombineSearch() == null) {
            orderSearchParam.setCombineSearch(new IGuangOrderCombineSearchParam(null, null, null, null, null, 31, null));
            int i = orderTab;
            boolean isCps = false;
            boolean isSelf = false;
            // Tabs 400–499 turn on all four match flags and force the CPS type. Tabs 300–399 leave
            // shop name off and set the self type with source {6, 10}. Other tabs get the object
            // with no flags set.
            if (400 <= i && i < 500) {
                isCps = true;
            }
            if (isCps) {
                IGuangOrderCombineSearchParam combineSearch = orderSearchParam.getCombineSearch();
                if (combineSearch != null) {
                    combineSearch.setMaybeItemName(true);
                }
                IGuangOrderCombineSearchParam combineSearch2 = orderSearchParam.getCombineSearch();
                if (combineSearch2 != null) {
                    combineSearch2.setMaybeOrderNo(true);
                }
                IGuangOrderCombineSearchParam combineSearch3 = orderSearchParam.getCombineSearch();
                if (combineSearch3 != null) {
                    combineSearch3.setMaybeReceiverName(true);
                }
                IGuangOrderCombineSearchParam combineSearch4 = orderSearchParam.getCombineSearch();
                if (combineSearch4 != null) {
                    combineSearch4.setMaybeShopName(true);
                }
                orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.CPS.getType()}));
            } else {
                if (300 <= i && i < 400) {
                    isSelf = true;
                }
                if (isSelf) {
                    IGuangOrderCombineSearchParam combineSearch5 = orderSearchParam.getCombineSearch();
                    if (combineSearch5 != null) {
                        combineSearch5.setMaybeItemName(true);
                    }
                    IGuangOrderCombineSearchParam combineSearch6 = orderSearchParam.getCombineSearch();
                    if (combineSearch6 != null) {
                        combineSearch6.setMaybeOrderNo(true);
                    }
                    IGuangOrderCombineSearchParam combineSearch7 = orderSearchParam.getCombineSearch();
                    if (combineSearch7 != null) {
                        combineSearch7.setMaybeReceiverName(true);
                    }
                    IGuangOrderCombineSearchParam combineSearch8 = orderSearchParam.getCombineSearch();
                    if (combineSearch8 != null) {
                        combineSearch8.setMaybeShopName(false);
                    }
                    orderSearchParam.setGuangOrderTypes(CollectionsKt.arrayListOf(new Integer[]{EGuangOrderType.SELF.getType()}));
                    orderSearchParam.setSource(CollectionsKt.arrayListOf(new Integer[]{6, 10}));
                }
            }
        }
        if (filterParams != null) {
            // A date range needs both ends. Example: a fromDate with a null toDate clears both
            // dates and the time search type.
            if (filterParams.getFromDate() == null || filterParams.getToDate() == null) {
                orderSearchParam.setFromDate(null);
                orderSearchParam.setToDate(null);
                orderSearchParam.setTimeSearchType(null);
            } else {
                orderSearchParam.setFromDate(filterParams.getFromDate());
                orderSearchParam.setToDate(filterParams.getToDate());
                // When both ends are present, the range is applied to the order pay time.
                orderSearchParam.setTimeSearchType(TimeSearchType.ORDER_PAY.getType());
            }
            orderSearchParam.setStarred(filterParams.isStar());
            // The option object is created only when at least one of the four filters is non-null.
            // When all four are null it is removed, and the earlier options go with it.
            if (filterParams.isStar() != null || filterParams.getQueryFirstOrder() != null || filterParams.getQueryMarketOrder() != null || filterParams.getQueryPreSaleOrder() != null) {
                if (orderSearchParam.getOption() == null) {
                    orderSearchParam.setOption(new IOrderSearchOption());
                }
                IOrderSearchOption option = orderSearchParam.getOption();
                if (option != null) {
                    option.setStarred(filterParams.isStar());
                }
                IOrderSearchOption option2 = orderSearchParam.getOption();
                if (option2 != null) {
                    option2.setQueryFirstOrder(filterParams.getQueryFirstOrder());
                }
                IOrderSearchOption option3 = orderSearchParam.getOption();
                if (option3 != null) {
                    option3.setQueryMarketOrder(filterParams.getQueryMarketOrder());
                }
                IOrderSearchOption option4 = orderSearchParam.getOption();
                if (option4 != null) {
                    option4.setQueryPreSaleOrder(filterParams.getQueryPreSaleOrder());
                }
            } else {
                orderSearchParam.setOption(null);
            }
        }
        // The current text is written on every non-empty search, including searches that reuse an
        // existing combined search object.
        IGuangOrderCombineSearchParam combineSearch9 = orderSearchParam.getCombineSearch();
        if (combineSearch9 != null) {
            combineSearch9.setCombineSearchText(combineSearchText);
        }
        // The true second flag makes loadCombinedOrders restart orderPageNo at 1.
        loadCombinedOrders(true, true);
        return true;
    }

    /**
     * Applies the filter panel to orderSearchParam and then refreshes the tab from its first page,
     * with loading shown and updateSize on.
     */
    public final void applyFilter(OrderFilterVo filterVo) {
        orderSearchParam.setStarred(filterVo.isStar());
        // Uses the same option rule as applyCombineSearch: create the option when any of the four
        // values is non-null, remove it when all are null.
        if (filterVo.isStar() != null || filterVo.getQueryFirstOrder() != null || filterVo.getQueryMarketOrder() != null || filterVo.getQueryPreSaleOrder() != null) {
            if (orderSearchParam.getOption() == null) {
                orderSearchParam.setOption(new IOrderSearchOption());
            }
            IOrderSearchOption option = orderSearchParam.getOption();
            if (option != null) {
                option.setStarred(filterVo.isStar());
            }
            IOrderSearchOption option2 = orderSearchParam.getOption();
            if (option2 != null) {
                option2.setQueryFirstOrder(filterVo.getQueryFirstOrder());
            }
            IOrderSearchOption option3 = orderSearchParam.getOption();
            if (option3 != null) {
                option3.setQueryMarketOrder(filterVo.getQueryMarketOrder());
            }
            IOrderSearchOption option4 = orderSearchParam.getOption();
            if (option4 != null) {
                option4.setQueryPreSaleOrder(filterVo.getQueryPreSaleOrder());
            }
        } else {
            orderSearchParam.setOption(null);
        }
        // Dates are applied only on tabs below 200. On other tabs only the starred and option
        // fields change, and those live on orderSearchParam.
        if (orderTab < 200) {
            if (filterVo.getStartTime() != null && filterVo.getEndTime() != null) {
                orderSearchParam.setTimeSearchType(TimeSearchType.ORDER_PAY.getType());
                IOrderSearchParam iOrderSearchParam = orderSearchParam;
                LocalDate startTime = filterVo.getStartTime();
                // The start date becomes midnight at the start of that day in the device's default
                // zone, sent as epoch milliseconds.
                ZonedDateTime atStartOfDay = startTime == null ? null : startTime.atStartOfDay(ZoneId.systemDefault());
                iOrderSearchParam.setFromDate(Date.from(atStartOfDay == null ? null : atStartOfDay.toInstant()).getTime());
                IOrderSearchParam iOrderSearchParam2 = orderSearchParam;
                LocalDate endTime = filterVo.getEndTime();
                ZonedDateTime atStartOfDay2 = endTime == null ? null : endTime.atStartOfDay(ZoneId.systemDefault());
                // The end date is pushed to the next midnight. Example: end date D gives midnight
                // of D+1, so orders paid any time on D fall inside the range.
                ZonedDateTime plusDays = atStartOfDay2 == null ? null : atStartOfDay2.plusDays(1L);
                iOrderSearchParam2.setToDate(Date.from(plusDays != null ? plusDays.toInstant() : null).getTime());
            } else {
                orderSearchParam.setTimeSearchType(null);
                orderSearchParam.setFromDate(null);
                orderSearchParam.setToDate(null);
            }
        }
        // The arguments show loading, reset the page counter, and ask loadOrders to post a
        // FilterSizeEvent for the new total.
        refreshOrdersByTab(true, true, true);
    }

    /**
     * Sends sellerCancelOrder with the remark and kdtId. The follow-up refresh runs whatever
     * boolean comes back.
     */
    public final void performOrderAction(String orderNo, String remark, Long kdtId) {
        repository.sellerCancelOrder(orderNo, remark, kdtId, new ResultCallback<Boolean>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            public void onSuccess(boolean success) {
                NoStickyLiveData<Boolean> updateResult = getUpdateResult();
                boolean success2 = success;
                updateResult.setValue(success2);
                int tab = getOrderTab(OrderViewModel.this);
                // Tabs 0 and 301 emit the number to searchText and recount. Tabs 6 and 300 reload
                // that order by number. Every other tab re-fetches initialOrderNo through
                // loadOrderDetail.
                if (tab == 0) {
                    getSearchText().setValue(orderNo);
                    reportTabCount();
                } else if (tab != 6 && tab != 300) {
                    if (tab != 301) {
                        loadOrderDetail(false);
                    } else {
                        getSearchText().setValue(orderNo);
                        reportTabCount();
                    }
                } else {
                    loadOrderById(orderNo);
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                onSuccess(result.booleanValue());
            }
        });
    }

    /**
     * Sends the edited receiver address for the order. On success it patches the cached
     * orderDetail in place and emits it on orderUpdate, without fetching the order again.
     */
    public final void updateLogisticsAddress(AddressEditView.AddressInfo addressInfo, String orderNo) {
        ILogisticsUpdateRequestParam request = new ILogisticsUpdateRequestParam();
        request.setReceiverName(addressInfo.getName());
        request.setReceiverTel(addressInfo.getTel());
        request.setDeliveryProvince(addressInfo.getProvince());
        request.setDeliveryCity(addressInfo.getCity());
        request.setDeliveryDistrict(addressInfo.getArea());
        request.setDeliveryStreet(addressInfo.getDetailAddress());
        request.setOrderNo(orderNo);
        BusinessOrder order = orderDetail.getValue();
        Long l = order == null ? null : order.getKdtId();
        // kdtId comes from the cached detail and is sent as 0 when there is no detail or its kdtId
        // is null.
        request.setKdtId(l == null ? 0L : l.longValue());
        repository.updateReceiverLogistics(true, request, new ResultCallback<Boolean>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            public void onSuccess(boolean success) {
                BusinessOrder cached = getOrderDetail().getValue();
                OrderDetailExtraVo viewModel = cached == null ? null : cached.getDetailExtraVo();
                // The cached copy is left alone if there is no detail, no extra view object or no
                // address; orderUpdate is then not emitted either.
                if (viewModel == null) {
                    return;
                }
                OrderAddress orderAddress = viewModel.getAddress();
                if (orderAddress == null) {
                    return;
                }
                orderAddress.setName(addressInfo.getName());
                orderAddress.setTel(addressInfo.getTel());
                orderAddress.setProvince(addressInfo.getProvince());
                orderAddress.setCity(addressInfo.getCity());
                orderAddress.setDistrict(addressInfo.getArea());
                orderAddress.setStreet(addressInfo.getDetailAddress());
                // The parts are joined with single spaces. Example: province P, city C, area A and
                // detail D give "P C A D".
                orderAddress.setFormatAddress(addressInfo.getProvince() + " " + addressInfo.getCity() + " " + addressInfo.getArea() + " " + addressInfo.getDetailAddress());
                List<OrderOperation> operations = orderAddress.getOperations();
                if (operations != null) {
                    OrderOperation orderOperation = null;
                    for (OrderOperation item : operations) {
                        // Only the first operation whose type is 1011 is changed, if there is one.
                        if (item.getOperationType() == 1011) {
                            orderOperation = item;
                            break;
                        }
                    }
                    OrderOperation operation = orderOperation;
                    if (operation != null) {
                        String name = DensityUtils.formatString(R.string.format_order_address_receiver, addressInfo.getName());
                        String phone = DensityUtils.formatString(R.string.format_order_address_receiver_phone, addressInfo.getTel());
                        // The region text is the label followed by province, city and area with no
                        // separators. The four parts of the target key are joined with newlines.
                        String region = DensityUtils.getString(R.string.text_order_address_label) + addressInfo.getProvince() + addressInfo.getCity() + addressInfo.getArea();
                        String detail = DensityUtils.getString(R.string.text_address_detail) + addressInfo.getDetailAddress();
                        operation.setTargetKey(name + "\n" + phone + "\n" + region + "\n" + detail);
                    }
                }
                // Emits the same object held by orderDetail, now carrying the patched address.
                getOrderUpdate().setValue(getOrderDetail().getValue());
            }

            @Override
            public void onSuccess(Boolean result) {
                onSuccess(result.booleanValue());
            }
        });
    }

    /**
     * Fetches an order by the number given rather than initialOrderNo, with the repository flag
     * true. loadingFlag is not touched.
     */
    public final void loadOrderById(String orderNo) {
        repository.orderDetail(true, orderNo, new ResultCallback<BusinessOrder>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            @Override
            public void onSuccess(BusinessOrder data) {
                getOrderDetail().setValue(data);
            }
        });
    }

    /**
     * Routes the result by bizType. The lucky bag type string sends it to luckyBagOrder; anything
     * else, including null, sends it to orderDetail.
     */
    public final void loadOrderByBizNo(String orderNo, String innerBizNo, String bizType) {
        repository.refreshSampleListItem(true, orderNo, innerBizNo, bizType, new ResultCallback<BusinessOrder>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            @Override
            public void onSuccess(BusinessOrder data) {
                if (Intrinsics.areEqual(bizType, BizType.LUCKY_BAG.getType())) {
                    getLuckyBagOrder().setValue(data);
                } else {
                    getOrderDetail().setValue(data);
                }
            }
        });
    }

    /**
     * Tab 600 reloads the lucky bag by inner business number into luckyBagOrder. Tab 601 emits the
     * number and shows a toast. Every other tab re-fetches the saved-state order.
     */
    public final void reloadOrderForBizType(String innerBizNo) {
        int i = orderTab;
        if (i == 600) {
            loadOrderByBizNo(null, innerBizNo, BizType.LUCKY_BAG.getType());
        } else if (i != 601) {
            loadInitialOrder(false);
        } else {
            luckyBagNoEvent.setValue(innerBizNo);
            ToastUtils.show(R.string.sampler_lucky_bag_order_success_lucky_bag_tips);
        }
    }

    /**
     * Both kdtId and the order number are read from the order's extra data, not from getOrderNo.
     * Either is null when there is no extra.
     */
    public final void confirmReceiveOrder(BusinessOrder order) {
        OrderDataSource orderDataSource = repository;
        OrderExtra extra = order.getExtra();
        Long l = extra == null ? null : extra.getKdtId();
        OrderExtra extra2 = order.getExtra();
        orderDataSource.confirmReceive(true, l, extra2 == null ? null : extra2.getOrderNo(), new ResultCallback<Boolean>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            // Any success value leads to handleOrderAction with the number from the extra data.
            public void onSuccess(boolean success) {
                OrderExtra extra3 = order.getExtra();
                handleOrderAction(extra3 == null ? null : extra3.getOrderNo());
            }

            @Override
            public void onSuccess(Boolean result) {
                onSuccess(result.booleanValue());
            }
        });
    }

    /**
     * Calls cacelPcaOrder with the order number and branches on the returned boolean.
     */
    public final void closeOrder(BusinessOrder order) {
        repository.cacelPcaOrder(true, order.getOrderNo(), new ResultCallback<Boolean>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            public void onSuccess(boolean success) {
                if (success) {
                    ToastUtils.show(R.string.sampler_order_detail_summary_operation_close_success_tips);
                    int tab = getOrderTab(OrderViewModel.this);
                    boolean isSampleTab = false;
                    // Tabs 201–209 reload the order by number into orderDetail. Other tabs refresh
                    // through loadOrderSummary, which uses initialOrderNo.
                    if (201 <= tab && tab < 210) {
                        isSampleTab = true;
                    }
                    if (isSampleTab) {
                        loadOrderByBizNo(order.getOrderNo(), null, null);
                    } else {
                        loadOrderSummary(false);
                    }
                } else {
                    // A false result from the server does not toast or reload; it only sets
                    // errorFlag.
                    getErrorFlag().setValue(true);
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                onSuccess(result.booleanValue());
            }
        });
    }

    /**
     * Calls cancelGiftOrder with the inner business number from the order's extra data. On any
     * success value it hands that same number to reloadOrderForBizType.
     */
    public final void reloadOrderByKdtId(BusinessOrder order) {
        OrderDataSource orderDataSource = repository;
        OrderExtra extra = order.getExtra();
        orderDataSource.cancelGiftOrder(true, extra == null ? null : extra.getInnerBizNo(), new ResultCallback<Boolean>() {
            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }

            @Override
            public void onError(CodedException err) {
                ResultCallback.DefaultImpls.onError(this, err);
            }

            public void onSuccess(boolean success) {
                OrderExtra extra2 = order.getExtra();
                reloadOrderForBizType(extra2 == null ? null : extra2.getInnerBizNo());
            }

            @Override
            public void onSuccess(Boolean result) {
                onSuccess(result.booleanValue());
            }
        });
    }

    /**
     * Bits 2 and 4 of the mask set innerBizNo and bizType to null, so the result goes to
     * orderDetail.
     */
    public static void loadOrderByBizNo$default(OrderViewModel orderViewModel, String orderNo, String innerBizNo, String bizType, int mask, Object marker) {
        if ((mask & 2) != 0) {
            innerBizNo = null;
        }
        if ((mask & 4) != 0) {
            bizType = null;
        }
        orderViewModel.loadOrderByBizNo(orderNo, innerBizNo, bizType);
    }
}
