/*
 * A required form field showing the chosen category path. Tapping the input opens the category
 * popup, and a category list arrives either through the event bus, because the class carries
 * BindEventBus and the base registers it while attached, or through updateState. Both paths store
 * the list, redraw the path text and pass the first category's id to needGoodsCertListener. Text
 * input callbacks are forwarded to the shared inputListener. getData wraps the list in a
 * CategoryState, and the check requires a non-empty list, showing a toast otherwise.
 */
package com.zendador.max.goods.publish.view;

import unnamed.BindEventBus;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zendador.max.goods.databinding.GoodsLayoutGuangShopPublishCategoryBinding;
import com.zendador.max.goods.publish.data.GuangShopCategoryBeanItem;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppResourceIds;
import unnamed.CategoryListEvent;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import unnamed.ResultProducer;
import unnamed.GoodsPublishDialogs;
import unnamed.ToastUtils;
import kotlin.Unit;

@BindEventBus
public final class GuangShopPublishCategoryView extends GuangShopPublishBaseView<GuangShopPublishCategoryView.CategoryState> {
    public final GoodsLayoutGuangShopPublishCategoryBinding binding;

    /**
     * The categories.
     */
    public List<GuangShopCategoryBeanItem> categories;

    /**
     * The need goods cert listener.
     */
    public Function1<? super Long, Unit> needGoodsCertListener;

    public GuangShopPublishCategoryView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
                                        DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public GuangShopPublishCategoryView(Context context, AttributeSet
            attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public GuangShopPublishCategoryView(Context context, AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts empty so refreshCategoryText, notifyNeedGoodsCert and getData work before any
        // result arrives.
        this.categories = CollectionsKt.emptyList();
        this.needGoodsCertListener = GuangShopPublishCategoryView$DefaultNeedGoodsCertListener.INSTANCE;
        GoodsLayoutGuangShopPublishCategoryBinding inflateWithParent =
                GoodsLayoutGuangShopPublishCategoryBinding.inflate(
                        LayoutInflater.from(context), this, true
                );
        this.binding = inflateWithParent;
        inflateWithParent.inputView.setOnClickListener(v -> GoodsPublishDialogs.INSTANCE.showCategoryPopup(context));
        // Zero-arity lambda that reads getInputListener on each call, so a listener set after
        // construction still receives the input callbacks.
        final class InputNotifier extends Lambda implements ResultProducer {
            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                GuangShopPublishCategoryView.this.getInputListener().invoke();
            }

            InputNotifier() {
                super(0);
            }
        }
        inflateWithParent.inputView.addInputCallback(new InputNotifier());
    }

    /**
     * Gets the data.
     *
     * @return the data
     */
    @Override
    public CategoryState getData() {
        return new CategoryState(this.categories);
    }


    /**
     * Events are delivered on the main thread, which the view updates below need, and only while
     * the view is attached and registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onResult(CategoryListEvent categoryEvent) {
        this.categories = categoryEvent.getCategories();
        // The text is refreshed before the certificate callback runs, so that callback already
        // sees the new path on screen.
        refreshCategoryText();
        notifyNeedGoodsCert();
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    public boolean hasCategories() {
        List<GuangShopCategoryBeanItem> list = this.categories;
        // Null and empty both count as having no categories.
        return !(list == null || list.isEmpty());
    }

    public final void refreshCategoryText() {
        // Arguments are separator, prefix, postfix, limit, truncation marker and transform; a
        // limit of -1 means no limit, so the marker never appears. Example: names Food, Fruit and
        // Apple give Food>Fruit>Apple, and an empty list gives empty text.
        String categoryPath = CollectionsKt.joinToString(this.categories, ">", "", "", -1, "...", GuangShopPublishCategoryView$CategoryNameFormatter.INSTANCE);
        this.binding.inputView.setText(categoryPath);
    }

    /**
     * Same steps as onResult, for callers that restore a state directly instead of through the
     * event bus.
     */
    public void updateState(CategoryState state) {
        this.categories = state.getCategories();
        refreshCategoryText();
        notifyNeedGoodsCert();
    }

    /**
     * Sets the need goods cert.
     */
    public final void setNeedGoodsCert(Function1<? super Long, Unit> function1) {
        this.needGoodsCertListener = function1;
    }

    public final Function1<Long, Unit> getNeedGoodsCert() {
        return (Function1<Long, Unit>) this.needGoodsCertListener;
    }

    public final void notifyNeedGoodsCert() {
        // Only the first category's id is reported, for example 12 from a path with ids 12, 34 and
        // 56; nothing is sent when the list is empty or that id is null.
        GuangShopCategoryBeanItem category = CollectionsKt.firstOrNull(this.categories);
        if (category == null) {
            return;
        }
        Number id = category.getId();
        if (id == null) {
            return;
        }
        needGoodsCertListener.invoke(id.longValue());
    }

    /**
     * The category state.
     */
    public static final class CategoryState {

        /**
         * The category list.
         */
        public final List<GuangShopCategoryBeanItem> categories;

        public CategoryState(List<GuangShopCategoryBeanItem> categories) {
            this.categories = categories;
        }

        /**
         * Gets the categories.
         *
         * @return the categories
         */
        public final List<GuangShopCategoryBeanItem> getCategories() {
            return this.categories;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CategoryState)) {
                return false;
            }
            CategoryState categoryState = (CategoryState) other;
            // areEqual compares the lists with equals, so two states holding equal items in the
            // same order are equal.
            if (!Intrinsics.areEqual(this.categories, categoryState.categories)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.categories.hashCode();
        }

        @Override
        public String toString() {
            return "Entry(category=" + this.categories + ")";
        }

    }

    @Override
    public boolean checkWithToast() {
        boolean hasCategories = hasCategories();
        if (!hasCategories) {
            ToastUtils.showToast(AppResourceIds.categoryRequiredTip);
        }
        // The true && part leaves the result unchanged, so it equals hasCategories.
        return true && hasCategories;
    }

}
