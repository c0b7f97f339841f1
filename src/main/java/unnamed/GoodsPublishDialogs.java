/*
 * Static helpers for the goods-publish screens: Navigator2 navigation to alias, SKU-list and auth
 * targets, popups for carriage templates and categories, and alert dialogs. The register dialog is
 * tracked in the shared currentDialog field so only one shows at a time, and ConfirmClickListener
 * clears that field when its button is pressed. handleAuth either navigates straight away or shows
 * a cert dialog whose confirm action is an OpenTargetAction doing the same navigation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zendador.max.goods.publish.data.GoodsCarriageBeanItem;
import com.zendador.max.goods.publish.data.GoodsType;
import com.zendador.max.goods.publish.data.GuangRegisterDialog;
import com.zendador.max.goods.publish.data.GuangShopAuth;
import com.zendador.max.goods.publish.data.GuangShopCertDialog;
import com.zendador.max.goods.publish.data.SkuInfoParam;
import com.zendador.max.goods.publish.view.GuangShopPublishBaseView;
import com.zendador.max.goods.publish.widget.popup.GuangShopCarriageTempPopup;
import com.zendador.max.goods.publish.widget.popup.GuangShopCategoryPopup;
import com.zendador.max.widget.dialog.SweetDialog;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsPublishDialogs {
    public static final GoodsPublishDialogs INSTANCE = new GoodsPublishDialogs();

    /**
     * Set by showRegisterDialog and cleared by ConfirmClickListener or setCurrentDialog(null). It
     * is read to block a second register dialog while one is still showing.
     */
    public static SweetDialog currentDialog;

    public static final void onNegativeClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static final void onPositiveClick(ResultProducer confirm, DialogInterface dialog, int which) {
        confirm.invoke();
        dialog.dismiss();
    }

    public final void openAliasPage(Context context, String alias, Integer goodsType) {
        int ownType = GoodsType.GOODS_OWN.getType();
        String target;
        // A null goodsType, or any type other than GOODS_OWN, opens the plain alias page URL.
        if (goodsType != null && goodsType.intValue() == ownType) {
            target = UrlConfig.INSTANCE.getAliasPageOwnUrl();
        } else {
            target = UrlConfig.INSTANCE.getAliasPageUrl();
        }
        Bundle bundle = new Bundle();
        bundle.putString("alias", alias);
        Navigator2.navigate$default(Navigator2.INSTANCE, context, target, bundle, 0, 0, 0, 0, 120, null);
    }

    public final void runWithoutFilters(TextView target, ResultProducer<Unit> content) {
        // The filters are removed while content runs so they do not change or cut text it sets.
        // The original array is put back afterwards.
        InputFilter[] originFilters = target.getFilters();
        target.setFilters(new InputFilter[0]);
        content.invoke();
        target.setFilters(originFilters);
    }

    /**
     * Walks the view tree depth-first and updates only descendants, never the root view itself.
     * goodsType is dereferenced when a GuangShopPublishBaseView descendant is found, so it must be
     * non-null in that case.
     */
    public final void applyEditMode(View view, GoodsType goodsType, boolean isEditMode) {
        if (view instanceof ViewGroup) {
            int count = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < count; i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                applyEditMode(child, goodsType, isEditMode);
                if (child != null && (child instanceof GuangShopPublishBaseView)) {
                    ((GuangShopPublishBaseView) child).setEditMode(isEditMode);
                    ((GuangShopPublishBaseView) child).setGoodsType(goodsType.getType());
                }
            }
        }
    }

    public final void showRegisterDialog(Activity activity, GuangRegisterDialog dialog, ResultProducer<Unit> confirm) {
        // Returns when there is no config or when exceedTargetAmount is exactly false. A null
        // exceedTargetAmount still shows the dialog.
        if (dialog == null || Intrinsics.areEqual((Object) dialog.getExceedTargetAmount(), (Object) false)) {
            return;
        }
        boolean isShowing = false;
        SweetDialog sweetDialog = currentDialog;
        if (sweetDialog != null && sweetDialog.isShowing()) {
            isShowing = true;
        }
        // A register dialog already on screen takes priority, and the new request is dropped
        // rather than queued.
        if (isShowing) {
            return;
        }
        // Back presses and outside taps cannot dismiss this dialog. Pressing the positive button
        // (ConfirmClickListener) closes it and clears currentDialog.
        currentDialog = SweetDialog.Factory2.create$default(SweetDialog.factory, activity, null, 2, null).setTitle(dialog.getTitle()).setMessage(dialog.getContent()).setPositiveButton(dialog.getPositiveBtn(), new ConfirmClickListener(confirm)::onItemSelected, dialog.getDuration()).setCancelable(false).setCanceledOnTouchOutside(false).show();
    }

    public final void setCurrentDialog(SweetDialog sweetDialog) {
        currentDialog = sweetDialog;
    }

    public final void showCarriageTempPopup(Context context, Long giftTemplateId, Function1<? super GoodsCarriageBeanItem, Unit> action) {
        // Any context that is not a FragmentActivity makes this a silent no-op, the same as in
        // showCategoryPopup.
        FragmentActivity activity = (FragmentActivity) (!(context instanceof FragmentActivity) ? null : context);
        if (activity != null) {
            GuangShopCarriageTempPopup.Companion.show(activity.getSupportFragmentManager(), giftTemplateId, action);
        }
    }

    public final void showCategoryPopup(Context context) {
        FragmentActivity activity = (FragmentActivity) (!(context instanceof FragmentActivity) ? null : context);
        if (activity != null) {
            GuangShopCategoryPopup.Companion.show(activity);
        }
    }

    public final void openSkuList(Context context, ArrayList<SkuInfoParam> list, int goodsType) {
        // The target URL is the SKU-list base URL with the sku_list_path string resource appended.
        String target = UrlConfig.INSTANCE.getSkuListUrl() + DensityUtils.getString(StringResources.sku_list_path);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA_SKU", list);
        bundle.putInt("DATA_GOODS_TYPE", goodsType);
        Navigator2.navigate$default(Navigator2.INSTANCE, context, target, bundle, 0, 0, 0, 0, 120, null);
    }

    public final void handleAuth(Context context, GuangShopAuth authConfig) {
        if (authConfig != null) {
            // With a dialog config, navigation waits until the user confirms; without one it
            // happens at once. A null authConfig does nothing.
            if (authConfig.getDialog() != null) {
                showCertDialog(context, authConfig.getDialog(), new OpenTargetAction(context, authConfig));
            } else {
                Navigator2.navigate$default(Navigator2.INSTANCE, context, authConfig.getTargetKey(), null, 0, 0, 0, 0, 124, null);
            }
        }
    }

    public final void showCertDialog(Context context, GuangShopCertDialog certDialog, ResultProducer<Unit> confirm) {
        // Unlike the register dialog, this one is not stored in currentDialog, so repeated calls
        // can stack. A null certDialog gives null title, message and button texts.
        SweetAlertDialog.companion.create(context)
                .setTitle(certDialog == null ? null : certDialog.getTitle())
                .setMessage(certDialog == null ? null : certDialog.getContent())
                .setPositiveButton(certDialog == null ? null : certDialog.getPositiveBtn(), (dialog, which) -> onPositiveClick(confirm, dialog, which))
                .setNegativeButton(certDialog == null ? null : certDialog.getNegativeBtn(), (dialog, which) -> onNegativeClick(dialog, which))
                .setCancelable(false).setCanceledOnTouchOutside(false).show();
    }
}
