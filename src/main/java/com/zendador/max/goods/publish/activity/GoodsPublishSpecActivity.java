/*
 * Lets the user build a list of goods spec items, each a GuangShopPublishSpecItemView stacked in
 * linearLayout. The list is seeded from a SkuInfoParam list passed in the intent and capped at a
 * maximum that depends on the goods type. Adding, removing and seeding items all go through
 * addSpecItem and postRefreshLayout, which defers refreshLayout so that the add button, scroll
 * position and item numbers match the children once layout has run. The child views are the only
 * store of the current specs: getSpecCount, the checks, the unfinished-content test and getData
 * all walk linearLayout. Submitting checks every item, posts a SpecsEvent with the collected data
 * on AppEventBus and closes, while backing out with content entered asks first.
 */
package com.zendador.max.goods.publish.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.goods.databinding.GoodsActivityGoodsSpecAddBinding;
import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishSpecItemBinding;
import com.zendador.max.goods.publish.data.GoodsType;
import com.zendador.max.goods.publish.data.SkuInfoParam;
import com.zendador.max.goods.publish.view.GuangShopPublishInputView;
import com.zendador.max.goods.publish.view.GuangShopPublishSpecItemView;
import com.zendador.max.goods.publish.vm.GuangShopVM;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppEventBus;
import unnamed.AppResourceIds;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DialogHelper;
import unnamed.GoodsPublishLimits;
import kotlin.Lazy;
import kotlin.sequences.SequencesKt;
import unnamed.BindEventBus;
import unnamed.GuangShopImageEvent;
import unnamed.ResultProducer;
import unnamed.SpecAddEvent;
import unnamed.SpecListHost;
import unnamed.SpecsEvent;
import unnamed.TitleBarBuilder;
import unnamed.ToastUtils;
import kotlin.Unit;
import unnamed.ViewModelHost;
import unnamed.ViewTouchKt;

@BindEventBus
public final class GoodsPublishSpecActivity extends GuangBaseActivity<GoodsActivityGoodsSpecAddBinding> implements SpecListHost<List<? extends SkuInfoParam>> {
    /**
     * Intent key for the serialized initial SkuInfoParam list; initData reads the same literal.
     */
    public static final String DATA = "DATA_SKU";
    /**
     * Intent key for the goods type, which sets each item's goods type and the item cap.
     */
    public static final String DATA_GOODS_TYPE = "DATA_GOODS_TYPE";
    public static final GoodsPublishSpecActivity.Companion Companion = new GoodsPublishSpecActivity.Companion(null);

    /**
     * Initial list from the intent, or null when the extra is missing or is not a List. After
     * seeding, only hasInitialSpecs reads it, and it is not kept in step with the items.
     */
    public List<SkuInfoParam> skuList;
    /**
     * Defaults to the GOODS_ACTIVITY type when the intent carries none. It must be set before any
     * item is created, because addSpecItem and isFull read it.
     */
    public int goodsType = GoodsType.GOODS_ACTIVITY.getType();
    /**
     * Resolved on the first getViewModel call, which only the two event subscribers make.
     */
    public final Lazy viewModelLazy = ViewModelHost.DefaultImpls.getViewModelDelegate(this, GuangShopVM.class, null, null);

    public static final void onCommitClicked(GoodsPublishSpecActivity activity, View view) {
        activity.onSubmitClick();
    }

    public static final void onAddClicked(GoodsPublishSpecActivity activity, View it) {
        activity.addSpecItem();
    }

    /**
     * Runs posted from postRefreshLayout, so the child count and heights already reflect the
     * latest add or remove.
     */
    public static final void refreshLayout(GoodsPublishSpecActivity activity) {
        View addFl = activity.getViewBinding().frameLayout;
        // The add button is shown only while the list is below the cap.
        addFl.setVisibility(activity.isFull() ^ true ? View.VISIBLE : View.GONE);
        // After every change the view scrolls to the bottom, where the newest item sits.
        activity.getViewBinding().scrollView.fullScroll(View.FOCUS_DOWN);
        // Renumbering here keeps titles sequential after a removal; for example, removing item 2
        // of 3 retitles the former item 3 as 2.
        activity.refreshTitles();
    }

    public static final void onDiscardConfirmed(GoodsPublishSpecActivity activity, DialogInterface dialog, int i) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * The confirmed action runs before the dialog is dismissed.
     */
    public static final void onDiscardUnfinishedConfirmed(ResultProducer<Unit> onConfirm, DialogInterface dialog, int i) {
        onConfirm.invoke();
        dialog.dismiss();
    }

    public final GuangShopVM getViewModel() {
        return (GuangShopVM) this.viewModelLazy.getValue();
    }

    @Override
    public void initData() {
        Serializable serializableExtra = getIntent().getSerializableExtra("DATA_SKU");
        // A missing or non-List extra leaves skuList null, and initView(list) then adds nothing.
        this.skuList = serializableExtra instanceof List ? (List) serializableExtra : null;
        // goodsType is read before initView(list), so the seeded items get the right type and cap.
        this.goodsType = getIntent().getIntExtra("DATA_GOODS_TYPE", GoodsType.GOODS_ACTIVITY.getType());
        initView((List) this.skuList);
        postRefreshLayout();
    }

    @Override
    public void initView() {
        getViewBinding().frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoodsPublishSpecActivity.onAddClicked(GoodsPublishSpecActivity.this, view);
            }
        });
        getViewBinding().button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GoodsPublishSpecActivity.onCommitClicked(GoodsPublishSpecActivity.this, view);
            }
        });
    }

    @Override
    public void initView(List<? extends SkuInfoParam> list) {
        if (list == null) {
            return;
        }
        // One empty item is added per entry first. addSpecItem stops at the cap, so when the list
        // is longer than the cap, only the first cap entries get a view.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            addSpecItem();
        }
        // Binds by position: the child at index i gets entry i. getOrNull skips any child that has
        // no matching entry.
        LinearLayout linearLayout = getViewBinding().linearLayout;
        Iterator<View> it = ViewGroupKt.getChildren(linearLayout).iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // Guards against int overflow of the running index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            View view = (View) next;
            SkuInfoParam orNull = CollectionsKt.getOrNull(list, index);
            if (orNull != null) {
                GuangShopPublishSpecItemView guangShopPublishSpecItemView = view instanceof GuangShopPublishSpecItemView ? (GuangShopPublishSpecItemView) view : null;
                if (guangShopPublishSpecItemView != null) {
                    guangShopPublishSpecItemView.bindParam(orNull);
                }
            }
            index = nextIndex;
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        if (ev != null) {
            // The callback tells isTouchOutside whether the touch falls within any spec item
            // input. Whatever the result, the event is then passed on to super.
            ViewTouchKt.isTouchOutside(ev, getCurrentFocus(), false, false, new ResultProducer<Boolean>() {
                // Reports whether the touch hits one of the inputs of a spec item.
                @Override
                public Boolean invoke() {
                    LinearLayout linearLayout = GoodsPublishSpecActivity.this.getViewBinding().linearLayout;
                    Iterator<View> it = ViewGroupKt.getChildren(linearLayout).iterator();
                    boolean hit = false;
                    while (it.hasNext()) {
                        Object next = it.next();
                        boolean updatedHit = true;
                        if (!(next instanceof GuangShopPublishSpecItemView)) {
                            next = null;
                        }
                        GuangShopPublishSpecItemView guangShopPublishSpecItemView = (GuangShopPublishSpecItemView) next;
                        if (guangShopPublishSpecItemView != null) {
                            GoodsLayoutGuangShopPublishSpecItemBinding binding = guangShopPublishSpecItemView.getBinding();
                            if (binding != null) {
                                GuangShopPublishInputView guangShopPublishInputView = binding.secondInput;
                                if (guangShopPublishInputView != null) {
                                    guangShopPublishInputView.getContentChild();
                                }
                            }
                        }
                        TextView secondContent;
                        TextView thirdContent;
                        TextView firstContent;
                        // Each of the three input content views resolves to null when the child is
                        // not a spec item or its binding or input is missing. A null view is
                        // passed to isOutsideView as is.
                        if (guangShopPublishSpecItemView == null) {
                            secondContent = null;
                        } else {
                            GoodsLayoutGuangShopPublishSpecItemBinding binding2 = guangShopPublishSpecItemView.getBinding();
                            if (binding2 == null) {
                                secondContent = null;
                            } else {
                                GuangShopPublishInputView guangShopPublishInputView2 = binding2.secondInput;
                                secondContent = guangShopPublishInputView2 == null ? null : guangShopPublishInputView2.getContentChild();
                            }
                        }
                        if (guangShopPublishSpecItemView == null) {
                            thirdContent = null;
                        } else {
                            GoodsLayoutGuangShopPublishSpecItemBinding binding3 = guangShopPublishSpecItemView.getBinding();
                            if (binding3 == null) {
                                thirdContent = null;
                            } else {
                                GuangShopPublishInputView guangShopPublishInputView3 = binding3.thirdInput;
                                thirdContent = guangShopPublishInputView3 == null ? null : guangShopPublishInputView3.getContentChild();
                            }
                        }
                        if (guangShopPublishSpecItemView == null) {
                            firstContent = null;
                        } else {
                            GoodsLayoutGuangShopPublishSpecItemBinding binding4 = guangShopPublishSpecItemView.getBinding();
                            if (binding4 == null) {
                                firstContent = null;
                            } else {
                                GuangShopPublishInputView guangShopPublishInputView4 = binding4.firstInput;
                                firstContent = guangShopPublishInputView4 == null ? null : guangShopPublishInputView4.getContentChild();
                            }
                        }
                        // Once one item reports a hit, hit stays true for every later child, so the
                        // result is true when the touch lands inside any input of any item.
                        if (!hit && ViewTouchKt.isOutsideView(secondContent, ev, false, 2, null) && ViewTouchKt.isOutsideView(thirdContent, ev, false, 2, null) && ViewTouchKt.isOutsideView(firstContent, ev, false, 2, null)) {
                            updatedHit = false;
                        }
                        hit = updatedHit;
                    }
                    return hit;
                }
            }, 6, null);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the keyboard hides, focus moves to the now focusable linearLayout, taking it off
        // whichever text input held it.
        ViewTouchKt.addKeyboardListener(this, (visible, height) -> {
            if (!visible) {
                LinearLayout linearLayout = getViewBinding().linearLayout;
                linearLayout.setFocusable(true);
                linearLayout.setFocusableInTouchMode(true);
                linearLayout.requestFocus();
            }
            return false;
        });
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion.of(this).setTitleResId(AppResourceIds.publish_spec_title);
    }

    @Override
    public GoodsActivityGoodsSpecAddBinding initViewBinding() {
        return GoodsActivityGoodsSpecAddBinding.inflate(getLayoutInflater());
    }

    /**
     * Does nothing once the cap is reached, and initView(list) relies on this to stop seeding.
     */
    public final void addSpecItem() {
        if (isFull()) {
            return;
        }
        final GuangShopPublishSpecItemView guangShopPublishSpecItemView = new GuangShopPublishSpecItemView(this, null, 0, 6, null);
        guangShopPublishSpecItemView.setGoodsType(this.goodsType);
        // The item is numbered before it is added, so with two items present the new one is titled
        // 3.
        guangShopPublishSpecItemView.setTitle(getSpecCount() + 1);
        // Removal goes through confirmThen before the view is detached.
        guangShopPublishSpecItemView.setRemoveListener(new ResultProducer<Unit>() {
            @Override
            public Unit invoke() {
                onRemoveRequested();
                return Unit.INSTANCE;
            }

            public final void onRemoveRequested() {
                final GuangShopPublishSpecItemView guangShopPublishSpecItemView2 = guangShopPublishSpecItemView;
                GoodsPublishSpecActivity.this.confirmThen(new ResultProducer<Unit>() {
                    @Override
                    public Unit invoke() {
                        removeItem();
                        return Unit.INSTANCE;
                    }

                    public final void removeItem() {
                        // Detaching the view drops its data, since getData and the checks read
                        // only the current children.
                        GoodsPublishSpecActivity.this.getViewBinding().linearLayout.removeView(guangShopPublishSpecItemView2);
                        GoodsPublishSpecActivity.this.postRefreshLayout();
                    }
                });
            }
        });
        getViewBinding().linearLayout.addView(guangShopPublishSpecItemView);
        // The deferred refresh hides the add button once this item reaches the cap, and scrolls
        // down to the item.
        postRefreshLayout();
    }

    public final boolean isFull() {
        // The cap comes from GoodsPublishLimits for the current goods type. Reaching it hides the
        // add button and blocks addSpecItem.
        return getSpecCount() >= GoodsPublishLimits.INSTANCE.getMaxSkuCount(this.goodsType);
    }

    public final void postRefreshLayout() {
        // Posting to the list's queue delays the refresh until after the pending layout of added
        // or removed children.
        getViewBinding().linearLayout.post(new Runnable() {
            @Override
            public final void run() {
                GoodsPublishSpecActivity.refreshLayout(GoodsPublishSpecActivity.this);
            }
        });
    }

    public final void refreshTitles() {
        LinearLayout linearLayout = getViewBinding().linearLayout;
        Iterator<View> it = ViewGroupKt.getChildren(linearLayout).iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int number = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            View view = (View) next;
            GuangShopPublishSpecItemView guangShopPublishSpecItemView = view instanceof GuangShopPublishSpecItemView ? (GuangShopPublishSpecItemView) view : null;
            if (guangShopPublishSpecItemView != null) {
                guangShopPublishSpecItemView.setTitle(number);
            }
            i = number;
        }
    }

    public final int getSpecCount() {
        // Counts every child of linearLayout, whether or not it is a spec item.
        return getViewBinding().linearLayout.getChildCount();
    }

    public final void confirmThen(final ResultProducer<Unit> onConfirm) {
        // The check covers every item in the list, not just the one being removed. Removing an
        // empty item therefore still asks when another item holds content.
        if (!hasIncompleteSpec()) {
            onConfirm.invoke();
        } else {
            // Only the dialog's listener runs the action, through onDiscardUnfinishedConfirmed.
            DialogHelper.showDialog$default(DialogHelper.INSTANCE, this, AppResourceIds.publish_spec_discard_unfinished_content, 0, 0, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    GoodsPublishSpecActivity.onDiscardUnfinishedConfirmed(onConfirm, dialogInterface, i);
                }
            }, null, 44, null);
        }
    }

    /**
     * Children that are not spec items count as filled. The first unfilled item ends the walk with
     * false.
     */
    public final boolean allItemsValid() {
        LinearLayout linearLayout = getViewBinding().linearLayout;
        Iterator<View> it = ViewGroupKt.getChildren(linearLayout).iterator();
        while (it.hasNext()) {
            View next = it.next();
            boolean filled = true;
            if (!(next instanceof GuangShopPublishSpecItemView)) {
                next = null;
            }
            GuangShopPublishSpecItemView guangShopPublishSpecItemView = (GuangShopPublishSpecItemView) next;
            if (guangShopPublishSpecItemView != null) {
                filled = guangShopPublishSpecItemView.isFilled();
            }
            if (!filled) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean checkWithToast() {
        LinearLayout linearLayout = getViewBinding().linearLayout;
        Iterator<View> it = ViewGroupKt.getChildren(linearLayout).iterator();
        while (it.hasNext()) {
            View next = it.next();
            GuangShopPublishSpecItemView guangShopPublishSpecItemView = next instanceof GuangShopPublishSpecItemView ? (GuangShopPublishSpecItemView) next : null;
            if (guangShopPublishSpecItemView == null ? true : !guangShopPublishSpecItemView.checkWithToast()) {
                return false;
            }
        }
        return check();
    }

    public boolean check() {
        return allItemsValid();
    }

    public final boolean hasSpecs() {
        return getSpecCount() > 0;
    }

    // True when any spec item already holds a price, stock, picture or value.
    public final boolean hasIncompleteSpec() {
        LinearLayout linearLayout = getViewBinding().linearLayout;
        Iterator<View> it = ViewGroupKt.getChildren(linearLayout).iterator();
        while (it.hasNext()) {
            View next = it.next();
            boolean started = false;
            if (!(next instanceof GuangShopPublishSpecItemView)) {
                next = null;
            }
            GuangShopPublishSpecItemView guangShopPublishSpecItemView = (GuangShopPublishSpecItemView) next;
            if (guangShopPublishSpecItemView != null) {
                SkuInfoParam data = guangShopPublishSpecItemView.getData();
                if (data != null) {
                    SkuInfoParam skuInfoParam = data;
                    Long price = skuInfoParam.getPrice();
                    // The item counts as started unless price and stock are null or 0 and picture
                    // and value are null or empty. For example, an item with only stock 5 makes
                    // this return true.
                    if (!((price == null || price.longValue() == 0) && ((skuInfoParam.getStockNum() == null || skuInfoParam.getStockNum().intValue() == 0) && ((skuInfoParam.getPicture() == null || skuInfoParam.getPicture().length() == 0) && (skuInfoParam.getValue() == null || skuInfoParam.getValue().length() == 0))))) {
                        started = true;
                    }
                }
            }
            if (started) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reflects the intent list, not the current items.
     */
    public final boolean hasInitialSpecs() {
        List<SkuInfoParam> list = this.skuList;
        return !(list == null || list.isEmpty());
    }

    /**
     * With no items, checkWithToast passes trivially and getData yields null, so the SpecsEvent
     * carries null.
     */
    public final void submit() {
        if (!checkWithToast()) {
            return;
        }
        AppEventBus.INSTANCE.post(new SpecsEvent(getData()));
        finish();
    }

    /**
     * Subscriber dispatched on the main thread. It forwards the spec id, the current goods type
     * and the event's callback to the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void addSpec(SpecAddEvent event) {
        getViewModel().loadPublishInfo(false, event.getSpecId(), this.goodsType, event.getCallback());
    }

    /**
     * Main-thread subscriber that hands the event's file and completion callback to the view
     * model's upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void uploadImage(GuangShopImageEvent event) {
        getViewModel().uploadImage(event.getFile(), event.getOnFinished());
    }

    public final void showDiscardDialog() {
        // The attached listener dismisses the dialog and finishes the activity through
        // onDiscardConfirmed.
        DialogHelper.showDialog$default(DialogHelper.INSTANCE, this, AppResourceIds.publish_spec_back_alert, AppResourceIds.publish_spec_quit, AppResourceIds.publish_spec_cancel, null, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                GoodsPublishSpecActivity.onDiscardConfirmed(GoodsPublishSpecActivity.this, dialogInterface, i);
            }
        }, 16, null);
    }

    public final void onSubmitClick() {
        // The toast shows only when there were neither initial specs nor current items. If the
        // intent had specs and the user removed them all, submit still runs and posts null data.
        if (!hasInitialSpecs() && !hasSpecs()) {
            ToastUtils.showToast(AppResourceIds.publish_spec_input_tip);
        } else {
            submit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is intercepted only when some item holds content; otherwise the screen closes at
        // once.
        if (hasIncompleteSpec()) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public List<SkuInfoParam> getData() {
        // Returns null, not an empty list, when there are no children. Otherwise it returns one
        // entry per child in display order, with null for children that are not spec items.
        return !hasSpecs() ? null : SequencesKt.toList(SequencesKt.map(ViewGroupKt.getChildren(getViewBinding().linearLayout), SpecDataMapper.INSTANCE));
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
