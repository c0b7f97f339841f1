/*
 * Backs the express screens: it loads and filters the carrier list, loads delivery-window data,
 * and submits a shipment with the chosen carrier and tracking number. Inputs come from the
 * SavedStateHandle at construction (orderNo, kdtId, deliveryOptions), and the constructor may
 * already publish options or start a window request. Each repository call takes a ResultCallback
 * whose onSuccess writes to one of the LiveData fields that the screens observe. Start and error
 * handling fall back to the callback interface's defaults, and submitExpress also shows a toast
 * and posts the error code.
 */
package com.zendador.business.order.ui.express;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.zendador.business.order.data.DeliveryOptions;
import com.zendador.business.order.data.ExpressItem;
import com.zendador.business.order.data.IDeliveryExpressParam;
import com.zendador.business.order.data.IDeliveryInfoParam;
import com.zendador.business.order.data.IDeliveryItemParam;
import com.zendador.business.order.data.IDeliveryParam;
import com.zendador.business.order.data.IDeliveryWindowItemDetailInfoResult;
import com.zendador.business.order.data.IDeliveryWindowResult;
import com.zendador.max.common.livedata.NoStickyLiveData;
import com.zendador.max.common.viewmodel.GuangBaseViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.CodedException;
import unnamed.ExpressDataSource;
import unnamed.ResultCallback;
import kotlin.text.StringsKt;
import unnamed.ToastUtils;
import kotlin.Unit;

public final class ExpressViewModel extends GuangBaseViewModel {
    public SavedStateHandle savedStateHandle;
    public final ExpressDataSource repository;
    public final MutableLiveData<IDeliveryWindowResult> deliveryWindowLiveData;
    public final MutableLiveData<DeliveryOptions> optionsLiveData;
    /**
     * Read from the "orderNo" extra. loadWindowForOrder and buildDeliveryOptions use it, while
     * loadDeliveryWindow and submitExpress take the order number from deliveryOptions instead.
     */
    public String orderNo;
    /**
     * Null when the "kdtId" extra is missing or is not a valid long (for example "12a"). It is
     * replaced by the options' kdtId when deliveryOptions is present.
     */
    public Long kdtId;
    /**
     * Publishes either the cache list itself or a new filtered list, so observers must copy its
     * contents rather than keep the instance.
     */
    public final MutableLiveData<List<ExpressItem>> expressListLiveData;
    /**
     * Full carrier list built up by loadExpressList. filterExpressList only reads it, and
     * refreshExpressList republishes it.
     */
    public final ArrayList<ExpressItem> expressItems;
    /**
     * May be null. When it is set, loadDeliveryWindow updates its user and items in place and
     * submitExpress reads them.
     */
    public DeliveryOptions deliveryOptions;
    /**
     * Set by the screen before submitExpress and sent as the express number as it is, null
     * included.
     */
    public String expressNo;
    /**
     * The carrier chosen for submitExpress. When it is null, the request carries a null express
     * id.
     */
    public ExpressItem selectedExpress;
    public MutableLiveData<Unit> submitSuccessLiveData;
    public NoStickyLiveData<Integer> errorCodeLiveData;

    public ExpressViewModel(SavedStateHandle savedStateHandle) {
        super();
        this.savedStateHandle = savedStateHandle;
        this.repository = new ExpressDataSource(this);
        this.deliveryWindowLiveData = new MutableLiveData<>();
        this.optionsLiveData = new MutableLiveData<>();
        orderNo = (String) savedStateHandle.get("orderNo");
        String kdtIdText = (String) savedStateHandle.get("kdtId");
        // toLongOrNull turns text that is not a number into null instead of throwing.
        this.kdtId = kdtIdText == null ? null : StringsKt.toLongOrNull(kdtIdText);
        this.expressListLiveData = new MutableLiveData<>();
        this.expressItems = new ArrayList<>();
        DeliveryOptions options = (DeliveryOptions) savedStateHandle.get("deliveryOptions");
        this.deliveryOptions = options;
        if (options != null) {
            // Non-null options override kdtId from the options, even if kdtId was read from the
            // string extra above. This runs before loadDeliveryWindow starts, so that request
            // uses the options' kdtId too.
            this.kdtId = options.getKdtId();
            // Type 1 options are published as they are, without a window request. Any other type
            // fetches the window first, and the options are then published only from that
            // request's success callback.
            if (options.getType() == 1) {
                optionsLiveData.setValue(deliveryOptions);
            } else {
                loadDeliveryWindow();
            }
        }
        this.submitSuccessLiveData = new MutableLiveData<>();
        this.errorCodeLiveData = new NoStickyLiveData<>();
    }

    public final ExpressItem getSelectedExpress() {
        return this.selectedExpress;
    }

    public final void setSelectedExpress(ExpressItem expressItem) {
        this.selectedExpress = expressItem;
    }

    public final ArrayList<ExpressItem> getExpressItems() {
        return this.expressItems;
    }

    public final void refreshExpressList() {
        // Republishes the full cache instance, which undoes an earlier filter on the observing
        // screen.
        expressListLiveData.setValue(this.expressItems);
    }

    public final void loadExpressList() {
        // On success the result is appended to the cache rather than swapped in, and the cache
        // list itself is published.
        this.repository.getExpressList(new ResultCallback<List<ExpressItem>>() {
            @Override
            public void onError(CodedException codedException) {
                // Errors get only the callback interface's default handling. The list LiveData is
                // left unchanged, so the screen keeps its current rows.
                ResultCallback.DefaultImpls.onError(this, codedException);
            }

            @Override
            public void onSuccess(List<ExpressItem> list) {
                ExpressViewModel.this.getExpressItems().addAll(list);
                ExpressViewModel.this.getExpressListLiveData().setValue(ExpressViewModel.this.getExpressItems());
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }

    /**
     * Keeps items whose name contains keyword, with case-sensitive matching. Items with a null name
     * never match. The cache is left untouched, so refreshExpressList can restore it.
     */
    public final void filterExpressList(String keyword) {
        List<ExpressItem> source = this.expressItems;
        Collection filtered = new ArrayList();

        for (Object element : source) {
            ExpressItem it = (ExpressItem) element;
            String name = it.getName();
            // For the keyword "Express", "SF Express" is kept but "sf express" is not.
            boolean contains = name == null ? false : StringsKt.contains(name, keyword, false);
            if (contains) {
                filtered.add(element);
            }
        }
        List filteredList = (List) filtered;
        // A new list is published on each call, even an empty one, which clears the screen's rows
        // when nothing matches.
        expressListLiveData.setValue(filteredList);
    }

    public final MutableLiveData<List<ExpressItem>> getExpressListLiveData() {
        return this.expressListLiveData;
    }

    public final DeliveryOptions getDeliveryOptions() {
        return this.deliveryOptions;
    }

    public final String getExpressNo() {
        return this.expressNo;
    }

    public final void setExpressNo(String value) {
        this.expressNo = value;
    }

    public final MutableLiveData<DeliveryOptions> getOptionsLiveData() {
        return this.optionsLiveData;
    }

    /**
     * Requests the delivery window using the options' order number and item id and the current
     * kdtId. With no options, the order and item go as null and the goods count defaults to 1. On
     * success the consignee becomes the options' user, and the options are published even when
     * they are null. On error nothing is published.
     */
    public final void loadDeliveryWindow() {
        String itemId;
        String orderNo;
        ExpressDataSource repo = this.repository;
        DeliveryOptions currentOptions = this.deliveryOptions;
        if (currentOptions == null) {
            orderNo = null;
        } else {
            orderNo = currentOptions.getOrderNo();
        }
        DeliveryOptions deliveryOptions = this.deliveryOptions;
        if (deliveryOptions == null) {
            itemId = null;
        } else {
            itemId = deliveryOptions.getItemId();
        }
        DeliveryOptions deliveryOptions2 = this.deliveryOptions;
        int goodsNum = deliveryOptions2 == null ? 1 : deliveryOptions2.getGoodsNum();
        Long l = this.kdtId;
        repo.refundDeliveryWindow(orderNo, itemId, goodsNum, l, new ResultCallback<IDeliveryWindowResult>() {
            @Override
            public void onError(CodedException codedException) {
                ResultCallback.DefaultImpls.onError(this, codedException);
            }

            @Override
            public void onSuccess(IDeliveryWindowResult iDeliveryWindowResult) {
                List itemDetailInfoList;
                DeliveryOptions options;
                DeliveryOptions options2 = ExpressViewModel.this.getDeliveryOptions();
                if (options2 != null) {
                    options2.setUser(iDeliveryWindowResult.getConsigneeInfo());
                }
                List itemDetailInfoList2 = iDeliveryWindowResult.getItemDetailInfoList();
                // A null or empty detail list leaves the previous items in place rather than
                // clearing them.
                if (itemDetailInfoList2 != null && !itemDetailInfoList2.isEmpty()) {
                    DeliveryOptions options4 = ExpressViewModel.this.getDeliveryOptions();
                    // Clearing and then adding keeps the options' own list instance, so holders of
                    // that list see the new contents.
                    if (options4 != null && (itemDetailInfoList = options4.getItems()) != null) {
                        itemDetailInfoList.clear();
                    }
                    options = ExpressViewModel.this.getDeliveryOptions();
                    if (options != null) {
                        List items = options.getItems();
                        if (items != null) {
                            items.addAll(iDeliveryWindowResult.getItemDetailInfoList());
                        }
                    }
                }
                ExpressViewModel.this.getOptionsLiveData().setValue(ExpressViewModel.this.getDeliveryOptions());
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });

    }

    /**
     * Fetches the window for orderNo with a fixed count of 1 and publishes the raw result.
     * buildDeliveryOptions reads the latest value, so calling it before this request succeeds
     * gives options with a null user.
     */
    public final void loadWindowForOrder() {
        this.repository.sellerDeliveryWindow(this.orderNo, 1, this.kdtId, new ResultCallback<IDeliveryWindowResult>() {
            @Override
            public void onError(CodedException codedException) {
                ResultCallback.DefaultImpls.onError(this, codedException);
            }

            @Override
            public void onSuccess(IDeliveryWindowResult iDeliveryWindowResult) {
                ExpressViewModel.this.getDeliveryWindowLiveData().setValue(iDeliveryWindowResult);
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }

    public final MutableLiveData<IDeliveryWindowResult> getDeliveryWindowLiveData() {
        return this.deliveryWindowLiveData;
    }

    /**
     * Builds type 1 options, the type for which the constructor publishes directly and skips the
     * window request.
     */
    public final DeliveryOptions buildDeliveryOptions() {
        DeliveryOptions options = new DeliveryOptions();
        options.setType(1);
        options.setOrderNo(this.orderNo);
        IDeliveryWindowResult value = this.deliveryWindowLiveData.getValue();
        options.setUser(value == null ? null : value.getConsigneeInfo());
        return options;
    }

    /**
     * Assembles the delivery request from kdtId, a call source taken from the options' type, and
     * the options' order number. It adds one delivery item for each item detail in the options,
     * carrying only its item id, plus express info with delivery type 12, the selected carrier's
     * id and expressNo. Missing options give a null call source, a null order number and an empty
     * item list. Options holding two item details produce two delivery items.
     */
    public final void submitExpress() {
        Integer expressId;
        IDeliveryParam param = new IDeliveryParam();
        param.setKdtId(this.kdtId);
        DeliveryOptions deliveryOptions = this.deliveryOptions;
        param.setCallSource(deliveryOptions == null ? null : deliveryOptions.getType());
        DeliveryOptions deliveryOptions2 = this.deliveryOptions;
        param.setOrderNo(deliveryOptions2 == null ? null : deliveryOptions2.getOrderNo());
        ArrayList items = new ArrayList();
        param.setDeliveryItems(items);
        DeliveryOptions deliveryOptions3 = this.deliveryOptions;

        if (deliveryOptions3 != null) {
            List itemList = deliveryOptions3.getItems();
            if (itemList != null) {
                for (Object element : itemList) {
                    IDeliveryWindowItemDetailInfoResult it = (IDeliveryWindowItemDetailInfoResult) element;
                    IDeliveryItemParam deliveryParam = new IDeliveryItemParam();
                    deliveryParam.setItemId(it.getItemId());
                    items.add(deliveryParam);
                }
            }
        }
        IDeliveryInfoParam deliveryInfo = new IDeliveryInfoParam();
        param.setDeliveryInfo(deliveryInfo);
        deliveryInfo.setDeliveryType(12);
        IDeliveryExpressParam express = new IDeliveryExpressParam();
        deliveryInfo.setExpress(express);
        ExpressItem expressItem = this.selectedExpress;
        if (expressItem == null) {
            expressId = null;
        } else {
            expressId = expressItem.getId();
        }
        express.setExpressId(expressId);
        express.setExpressNo(this.expressNo);
        // Success posts Unit to submitSuccessLiveData. Failure runs the default error handling,
        // shows the exception's message as a toast and posts its error code.
        this.repository.delivery(param, new ResultCallback<String>() {
            @Override
            public void onError(CodedException codedException) {
                ResultCallback.DefaultImpls.onError(this, codedException);
                ToastUtils.showMessage(codedException.getMessage());
                ExpressViewModel.this.getErrorCodeLiveData().setValue(codedException.getErrorCode());
            }

            @Override
            public void onSuccess(String str) {
                ExpressViewModel.this.getSubmitSuccessLiveData().setValue(Unit.INSTANCE);
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }

    public final NoStickyLiveData<Integer> getErrorCodeLiveData() {
        return this.errorCodeLiveData;
    }

    public final MutableLiveData<Unit> getSubmitSuccessLiveData() {
        return this.submitSuccessLiveData;
    }
}
