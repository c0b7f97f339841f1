/*
 * Lists the items of a delivery window and lets the user choose which checkable items to send in
 * one delivery. The shared ExpressViewModel reloads the window on each resume, and each LiveData
 * value goes to bindWindowResult. That method fills the adapter, counts the checkable rows and
 * writes the delivered, undelivered and selected labels. Row taps and the select-all box flip
 * isChecked on the objects in items, redraw the rows and call updateSummary. The submit view sends
 * the checked, checkable items as type 1 DeliveryOptions to OrderDeliveryActivity, and an OK
 * result for request code 100 can close this screen.
 */
package com.zendador.business.order.ui.express;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendador.business.order.data.DeliveryOptions;
import com.zendador.business.order.data.IDeliveryWindowItemDetailInfoResult;
import com.zendador.business.order.data.IDeliveryWindowResult;
import com.zendador.business.order.databinding.BoActivityDeliveryItemsBinding;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;
import com.youzan.yzimg.YzImgView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ImageLoader2;
import kotlin.Lazy;
import unnamed.LayoutIds;
import unnamed.ResIds;
import unnamed.ResourceIdsOne;
import unnamed.SpannedText;
import unnamed.TitleBarBuilder;
import unnamed.ToastUtils;
import unnamed.DensityUtils;
import unnamed.ViewModelHost;
import unnamed.StringIds;

public final class OrderDeliverySelectActivity extends GuangBaseActivity<BoActivityDeliveryItemsBinding> {

    /**
     * Backing list given to the adapter when it is built. The selection state lives on these
     * objects through setChecked, and the selection, summary, submit and result code all read it.
     */
    public final ArrayList<IDeliveryWindowItemDetailInfoResult> items = new ArrayList();
    public BaseQuickAdapter<IDeliveryWindowItemDetailInfoResult, BaseViewHolder> adapter;
    /**
     * Number of rows with allowCheck in the last bound result. It stays 0 until a result arrives,
     * and updateSummary compares the checked count against it.
     */
    public int checkableCount;
    /**
     * Lazily resolved view model. getViewModel forces it on first use, and the observer, the
     * reload and the options builder all share it.
     */
    public final Lazy viewModelDelegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, ExpressViewModel.class, null, null, 6, null);
    public final int colorText = DensityUtils.getColor(ResourceIdsOne.labelColor);
    public final int colorHighlight = DensityUtils.getColor(ResourceIdsOne.textColor);
    /**
     * Colour of the number inside the selected-count label.
     */
    public final int colorZero = DensityUtils.getColor(ResourceIdsOne.accentColor);

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion.create(this).setTitle(StringIds.selectDeliveryItemsTitle);
    }

    @Override
    public void startObserve() {
        // Each window value posted by the view model rebinds the list and the three labels through
        // bindWindowResult.
        getViewModel().getDeliveryWindowLiveData().observe(
                getLLifecycleOwner(),
                result -> bindWindowResult(this, result)
        );
    }

    @Override
    public BoActivityDeliveryItemsBinding initViewBinding() {
        return BoActivityDeliveryItemsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The activity itself is the listener, so taps on this view arrive in onClick.
        getViewBinding().deliveryTextFour.setOnClickListener(this);
        // CheckBox toggles itself before the listener runs, so onSelectAllClick reads the new
        // state.
        getViewBinding().selectBox.setOnClickListener(view -> onSelectAllClick(this, view));
        getViewBinding().itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The row layout is filled from items. bindWindowResult later hands new data to this
        // adapter through setList.
        this.adapter = new BaseQuickAdapter<IDeliveryWindowItemDetailInfoResult, BaseViewHolder>(LayoutIds.deliverySelectItem, this.items) {

            @Override
            public void convert(BaseViewHolder helper, IDeliveryWindowItemDetailInfoResult item) {


                CheckBox cartSelect = (CheckBox) helper.getView(ResIds.itemCheckBox);

                // A row whose item forbids checking gets a disabled box. Only checkable rows copy
                // the item's isChecked flag onto the box.
                if (!item.getAllowCheck()) {
                    cartSelect.setEnabled(false);
                } else {
                    cartSelect.setEnabled(true);
                    cartSelect.setChecked(item.isChecked());
                }
                ImageLoader2.DefaultImpls.loadResource(
                        (YzImgView) helper.getView(ResIds.itemImage),
                        item.getImgUrl(),
                        0,
                        0,
                        null,
                        false,
                        30,
                        null
                );
                helper.setText(ResIds.itemName, item.getName());
                // The quantity is shown with a × prefix, so num 2 reads "×2".
                helper.setText(ResIds.itemNum, "×" + item.getNum());

                TextView textView = (TextView) helper.getView(ResIds.itemSkuInfo);

                helper.setText(ResIds.itemSkuInfo, item.getSkuInfo());
                helper.setText(ResIds.itemDeliveryStatus, item.getDeliveryStatusDesc());
            }
        };
        // A tap anywhere on the row toggles its item by adapter position through onItemClick and
        // toggleItem.
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(this, quickAdapter, view, position));
        RecyclerView recyclerView = getViewBinding().itemList;
        if ((this.adapter) != null) {
            recyclerView.setAdapter(this.adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only for request code 100 with RESULT_OK and a deliveryOptions extra. Any other
        // result leaves the screen open, and onResume then reloads the window.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    DeliveryOptions deliveryOptions = (DeliveryOptions) data.getParcelableExtra("deliveryOptions");
                    if (deliveryOptions != null) {
                        Iterable deliveredItems = deliveryOptions.getItems();

                        // Item ids of the delivered items. collectionSizeOrDefault sizes the list
                        // to the collection size, or to 10 when the iterable is not a Collection.
                        ArrayList<Object> deliveredIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(deliveredItems, 10));
                        for (IDeliveryWindowItemDetailInfoResult deliveredItem : (Iterable<IDeliveryWindowItemDetailInfoResult>) deliveredItems) {
                            deliveredIds.add(deliveredItem.getItemId());
                        }

                        // Close the page once no selectable item is left undelivered
                        boolean hasPending = false;
                        Iterator<?> it2 = this.items.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            IDeliveryWindowItemDetailInfoResult it3 = (IDeliveryWindowItemDetailInfoResult) it2.next();
                            // With checkable A and B, non-checkable C and delivered ids [A, B],
                            // nothing is pending and the screen finishes. With delivered ids [A],
                            // B is pending and the screen stays.
                            if (!deliveredIds.contains(it3.getItemId()) && it3.getAllowCheck()) {
                                hasPending = true;
                                break;
                            }
                        }
                        if (!hasPending) {
                            finish();
                        }
                    }
                }
            }
        }
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        // The click is recorded for analytics before any handling, whatever view was tapped.
        AutoTrackHelper.trackViewOnClick(v);
        if (Intrinsics.areEqual(v, getViewBinding().deliveryTextFour)) {
            Iterable iterable = this.items;
            Collection selectedItems = new ArrayList();
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object element = it.next();
                // Both flags are required, so an item with isChecked true but allowCheck false is
                // never submitted.
                if (((IDeliveryWindowItemDetailInfoResult) element).getAllowCheck() && ((IDeliveryWindowItemDetailInfoResult) element).isChecked()) {
                    selectedItems.add(element);
                }
            }
            // With nothing selected, a toast is shown and no screen opens.
            if (selectedItems.isEmpty()) {
                ToastUtils.show(StringIds.pleaseSelectItems);
                return;
            }
            IDeliveryWindowResult windowResult = getViewModel().getDeliveryWindowLiveData().getValue();
            // If no window has loaded yet, the tap does nothing and shows no message.
            if (windowResult != null) {
                DeliveryOptions options = getViewModel().buildDeliveryOptions();
                // Fresh type 1 options with the consignee of the loaded window; the selection is
                // added to its empty item list.
                options.getItems().clear();
                options.getItems().addAll(selectedItems);
                options.setType(1);
                options.setKdtId(windowResult.getKdtId());
                // The chosen items travel to OrderDeliveryActivity inside options.
                OrderDeliveryActivity.Companion.start(this, options);
            }
        }
    }

    /**
     * Left empty because loading starts in onResume instead.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the delivery screen fetches fresh counts, which
        // reach bindWindowResult through the observer.
        getViewModel().loadWindowForOrder();
    }

    /**
     * The box's checked state, already flipped by the click, becomes the target state for every
     * checkable item.
     */
    public static final void onSelectAllClick(OrderDeliverySelectActivity activity, View view) {
        activity.selectAll(activity.getViewBinding().selectBox.isChecked());
    }

    public static final void onItemClick(OrderDeliverySelectActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.toggleItem(position);
    }

    /**
     * Sets every checkable item to check and leaves non-checkable items unchanged, then redraws
     * all rows. Like the other adapter guards, it throws if called before initView created the
     * adapter.
     */
    public final void selectAll(boolean check) {
        for (IDeliveryWindowItemDetailInfoResult it : this.items) {
            if (it.getAllowCheck()) {
                it.setChecked(check);
            }
        }
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        updateSummary();
    }

    /**
     * An out-of-range position makes getOrNull return null, and a non-checkable item is ignored.
     * Otherwise the flag is flipped and only that row is redrawn before the labels update.
     */
    public final void toggleItem(int position) {
        Object item = CollectionsKt.getOrNull(this.items, position);
        if (item == null) {
            return;
        }

        if (!((IDeliveryWindowItemDetailInfoResult) item).getAllowCheck()) {
            return;
        }
        ((IDeliveryWindowItemDetailInfoResult) item).setChecked(!((IDeliveryWindowItemDetailInfoResult) item).isChecked());

        BaseQuickAdapter baseQuickAdapter = this.adapter;
        if (baseQuickAdapter != null) {
            ((BaseQuickAdapter<?, ?>) baseQuickAdapter).notifyItemChanged(position);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        updateSummary();
    }

    public final ExpressViewModel getViewModel() {
        return (ExpressViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Counts items that are both checked and checkable, syncs the select-all box and rewrites the
     * selected label with that count.
     */
    public final void updateSummary() {
        Iterable iterable = this.items;
        Collection checkedItems = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object element = it.next();
            if (((IDeliveryWindowItemDetailInfoResult) element).isChecked() && ((IDeliveryWindowItemDetailInfoResult) element).getAllowCheck()) {
                checkedItems.add(element);
            }
        }


        // With 3 checkable items all checked, 3 == 3 and the box shows checked, while 2 of 3
        // unchecks it. With no checkable items, 0 == 0 also checks it.
        boolean allChecked = checkedItems.size() == this.checkableCount;
        getViewBinding().selectBox.setChecked(allChecked);

        SpannedText fl2 = new SpannedText();
        fl2.append(DensityUtils.getString(StringIds.selectedPrefix), new ForegroundColorSpan(this.colorHighlight));
        fl2.append(String.valueOf(checkedItems.size()), new ForegroundColorSpan(this.colorZero));
        fl2.append(DensityUtils.getString(StringIds.selectedSuffix), new ForegroundColorSpan(this.colorHighlight));
        getViewBinding().deliveryTextThree.setText(fl2);
    }

    /**
     * A null result is ignored, which leaves the previous list and labels in place.
     */
    public static final void bindWindowResult(OrderDeliverySelectActivity activity, IDeliveryWindowResult result) {
        if (result == null) {
            return;
        }
        List detailList = result.getItemDetailInfoList();
        if (detailList == null) {
            // A missing detail list is bound as empty, so checkableCount and the delivered count
            // start from 0.
            detailList = CollectionsKt.emptyList();
        }
        BaseQuickAdapter baseQuickAdapter = activity.adapter;
        if (baseQuickAdapter != null) {
            baseQuickAdapter.setList(detailList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        ArrayList<Object> checkableItems = new ArrayList();
        for (Object element : detailList) {
            IDeliveryWindowItemDetailInfoResult it = (IDeliveryWindowItemDetailInfoResult) element;
            if (it.getAllowCheck()) {
                checkableItems.add(element);
            }
        }
        // Must be set here before any toggle, since updateSummary depends on it.
        activity.checkableCount = checkableItems.size();
        SpannedText fl = new SpannedText();
        fl.append(DensityUtils.getString(StringIds.undeliveredLabel), new ForegroundColorSpan(activity.colorText));
        fl.append(": ", new ForegroundColorSpan(activity.colorText));
        fl.append(String.valueOf(result.getUnDeliveryCount()), new ForegroundColorSpan(activity.colorHighlight));
        activity.getViewBinding().deliveryTextTwo.setText(fl);
        // The delivered figure is the row count minus the server's undelivered count, so 5 rows
        // with 2 undelivered show 3.
        int deliveryCount = detailList.size() - result.getUnDeliveryCount();
        SpannedText f2 = new SpannedText();
        f2.append(DensityUtils.getString(StringIds.deliveredLabel), new ForegroundColorSpan(activity.colorText));
        f2.append(": ", new ForegroundColorSpan(activity.colorText));
        f2.append(String.valueOf(deliveryCount), new ForegroundColorSpan(activity.colorHighlight));
        activity.getViewBinding().deliveryTextOne.setText(f2);
        // The select-all box and the selected label are reset to 0 on each bind without reading
        // the new items' isChecked flags.
        activity.getViewBinding().selectBox.setChecked(false);
        SpannedText fl3 = new SpannedText();
        fl3.append(DensityUtils.getString(StringIds.selectedPrefix), new ForegroundColorSpan(activity.colorHighlight));
        fl3.append("0", new ForegroundColorSpan(activity.colorZero));
        fl3.append(DensityUtils.getString(StringIds.selectedSuffix), new ForegroundColorSpan(activity.colorHighlight));
        activity.getViewBinding().deliveryTextThree.setText(fl3);
    }
}
