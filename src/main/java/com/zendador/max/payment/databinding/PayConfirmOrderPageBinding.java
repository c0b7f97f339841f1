/*
 * Wraps one inflated layout in an object that exposes its child views as final fields, so callers
 * reach them without repeated lookups. Either inflate path inflates the layout resource
 * SecondaryResIds.payConfirmOrderPage and hands the root to bind, or a caller passes an already
 * inflated root to bind directly. bind resolves every required child by its IdRes2 id in a fixed
 * order, delegates one included sub-layout to PayConfirmOrderSkeletonBinding.bind, and only then
 * calls the constructor. The first id that cannot be found ends binding with a
 * NullPointerException naming that resource, so a partly bound object is never returned.
 */
package com.zendador.max.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.payment.order.address.OrderAddressView;
import com.zendador.max.widget.cashback.CashbackView;
import com.youzan.yzimg.YzImgView;

import unnamed.IdRes2;
import unnamed.SecondaryResIds;

/**
 * 支付确认页视图绑定类，封装 pay_confirm_order_page.xml 布局
 */
public final class PayConfirmOrderPageBinding implements ViewBinding {
    /**
     * The root of the bound hierarchy; bind sets it to the view it was given, cast to
     * ConstraintLayout, and getRoot returns it.
     */
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Holds the view found under IdRes2.cardViewId, which is the constructor's fourth argument,
     * not either of the first two CardView arguments.
     */
    @NonNull public final androidx.cardview.widget.CardView cardView;
    @NonNull public final CashbackView cashbackView;
    @NonNull public final LinearLayoutCompat linearLayout;
    @NonNull public final Group nonGiftLayout;
    @NonNull public final Group editInfoLayout;
    @NonNull public final Group groupThree;
    @NonNull public final AppCompatCheckBox checkBox;
    @NonNull public final Group groupFour;
    @NonNull public final AppCompatTextView textView1;
    @NonNull public final YzImgView imageView;
    @NonNull public final Layer layer;
    @NonNull public final Layer identityTipsLayout;
    @NonNull public final OrderAddressView addressView;
    /**
     * A nested binding rather than a view: its root and fields come from
     * PayConfirmOrderSkeletonBinding.bind, run on the child found under IdRes2.skeletonBindingId.
     */
    @NonNull public final PayConfirmOrderSkeletonBinding skeletonLayout;
    @NonNull public final AppCompatTextView textView2;
    @NonNull public final AppCompatTextView tipTextView;
    @NonNull public final AppCompatTextView textView4;
    @NonNull public final AppCompatTextView noticeTextView;
    @NonNull public final AppCompatTextView textView6;
    @NonNull public final AppCompatEditText editText;
    @NonNull public final AppCompatTextView textView7;
    @NonNull public final AppCompatTextView textView8;
    @NonNull public final AppCompatTextView textView9;
    @NonNull public final AppCompatTextView amountDetailText;
    @NonNull public final AppCompatTextView cashbackStatusText;
    @NonNull public final AppCompatTextView haitaoNoticeText;

    /**
     * Arguments are positional and many share the type AppCompatTextView or View, so a swap in
     * bind's call still compiles but wires the wrong views; keep this order in step with the
     * lookups in bind.
     */
    public PayConfirmOrderPageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CardView cardViewOne,
            @NonNull CardView cardViewTwo,
            @NonNull androidx.cardview.widget.CardView cardView,
            @NonNull CashbackView cashbackView,
            @NonNull LinearLayoutCompat linearLayout,
            @NonNull Group groupOne,
            @NonNull Group groupTwo,
            @NonNull Group groupThree,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull Group groupFour,
            @NonNull AppCompatTextView extraTextViewOne,
            @NonNull AppCompatTextView extraTextViewTwo,
            @NonNull AppCompatTextView textView1,
            @NonNull YzImgView imageView,
            @NonNull AppCompatImageView extraImageViewOne,
            @NonNull Layer layer,
            @NonNull Layer layerTwo,
            @NonNull Layer layerThree,
            @NonNull View extraViewOne,
            @NonNull OrderAddressView addressView,
            @NonNull AppCompatTextView extraTextViewThree,
            @NonNull PayConfirmOrderSkeletonBinding skeletonBinding,
            @NonNull View extraViewTwo,
            @NonNull View extraViewThree,
            @NonNull AppCompatTextView textView2,
            @NonNull AppCompatTextView textView3,
            @NonNull AppCompatTextView textView4,
            @NonNull AppCompatTextView textView5,
            @NonNull AppCompatTextView extraTextViewFour,
            @NonNull AppCompatTextView textView6,
            @NonNull AppCompatEditText editText,
            @NonNull TextView plainTextViewOne,
            @NonNull AppCompatImageView extraImageViewTwo,
            @NonNull TextView plainTextViewTwo,
            @NonNull AppCompatTextView textView7,
            @NonNull AppCompatTextView textView8,
            @NonNull AppCompatTextView textView9,
            @NonNull AppCompatTextView textView10,
            @NonNull AppCompatTextView textView11,
            @NonNull AppCompatTextView extraTextViewFive,
            @NonNull AppCompatTextView textView12) {
        // Several fields take a different name from their argument: groupOne goes to
        // nonGiftLayout, groupTwo to editInfoLayout, layerTwo to identityTipsLayout, textView3 to
        // tipTextView, textView5 to noticeTextView, textView10 to amountDetailText, textView11 to
        // cashbackStatusText and textView12 to haitaoNoticeText.
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.cashbackView = cashbackView;
        this.linearLayout = linearLayout;
        this.nonGiftLayout = groupOne;
        this.editInfoLayout = groupTwo;
        this.groupThree = groupThree;
        this.checkBox = checkBox;
        this.groupFour = groupFour;
        this.textView1 = textView1;
        this.imageView = imageView;
        this.layer = layer;
        this.identityTipsLayout = layerTwo;
        this.addressView = addressView;
        this.skeletonLayout = skeletonBinding;
        this.textView2 = textView2;
        this.tipTextView = textView3;
        this.textView4 = textView4;
        this.noticeTextView = textView5;
        this.textView6 = textView6;
        this.editText = editText;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.amountDetailText = textView10;
        this.cashbackStatusText = textView11;
        this.haitaoNoticeText = textView12;
    }

    /**
     * Satisfies ViewBinding by returning the same ConstraintLayout stored in rootLayout, so
     * callers can attach or show the whole bound hierarchy through this one view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attach, so the root's layout params are not generated from
     * any parent and the caller must add the returned root to a container itself.
     */
    @NonNull
    public static PayConfirmOrderPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayConfirmOrderPageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while always using false lets the parent supply layout params without
        // attaching; with true, inflate would return the parent instead of the layout's root, and
        // bind would then search and cast the wrong view.
        View root = inflater.inflate(SecondaryResIds.payConfirmOrderPage, parent, false);
        // Attaching is done here by hand, so when attachToParent is true parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so the id checks and exceptions of bind apply to freshly
        // inflated views too.
        return bind(root);
    }

    @NonNull
    public static PayConfirmOrderPageBinding bind(@NonNull View view) {
        // Declared outside the labelled block so that, after a break, the throw below can still
        // read the id of the lookup that failed.
        int id;

        // leaving this block early means the view with the current id is missing
        bindFailed: {
        // For example, if the view under cardViewOneId is found but the one under cardViewTwoId is
        // not, the break at the second check leaves id equal to cardViewTwoId and the exception
        // names that resource.
        id = IdRes2.cardViewOneId;
        androidx.cardview.widget.CardView cardViewOne = ViewBindings.findChildViewById(view, id);
        if (cardViewOne == null) break bindFailed;

        id = IdRes2.cardViewTwoId;
        androidx.cardview.widget.CardView cardViewTwo = ViewBindings.findChildViewById(view, id);
        if (cardViewTwo == null) break bindFailed;

        id = IdRes2.cardViewId;
        androidx.cardview.widget.CardView cardView = ViewBindings.findChildViewById(view, id);
        if (cardView == null) break bindFailed;

        id = IdRes2.cashbackViewId;
        // The found view is cast to the local's type on assignment, so a view under this id that
        // is not a CashbackView fails with ClassCastException rather than the missing-view
        // exception; the same holds for every typed lookup here.
        CashbackView cashbackView = ViewBindings.findChildViewById(view, id);
        if (cashbackView == null) break bindFailed;

        id = IdRes2.linearLayoutId;
        LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(view, id);
        if (linearLayout == null) break bindFailed;

        id = IdRes2.groupOneId;
        Group groupOne = ViewBindings.findChildViewById(view, id);
        if (groupOne == null) break bindFailed;

        id = IdRes2.groupTwoId;
        Group groupTwo = ViewBindings.findChildViewById(view, id);
        if (groupTwo == null) break bindFailed;

        id = IdRes2.groupThreeId;
        Group groupThree = ViewBindings.findChildViewById(view, id);
        if (groupThree == null) break bindFailed;

        id = IdRes2.checkBoxId;
        AppCompatCheckBox checkBox = ViewBindings.findChildViewById(view, id);
        if (checkBox == null) break bindFailed;

        id = IdRes2.groupFourId;
        Group groupFour = ViewBindings.findChildViewById(view, id);
        if (groupFour == null) break bindFailed;

        id = IdRes2.extraTextViewOneId;
        AppCompatTextView extraTextViewOne = ViewBindings.findChildViewById(view, id);
        if (extraTextViewOne == null) break bindFailed;

        id = IdRes2.extraTextViewTwoId;
        AppCompatTextView extraTextViewTwo = ViewBindings.findChildViewById(view, id);
        if (extraTextViewTwo == null) break bindFailed;

        id = IdRes2.textView1Id;
        AppCompatTextView textView1 = ViewBindings.findChildViewById(view, id);
        if (textView1 == null) break bindFailed;

        id = IdRes2.imageViewId;
        YzImgView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) break bindFailed;

        id = IdRes2.extraImageViewOneId;
        AppCompatImageView extraImageViewOne = ViewBindings.findChildViewById(view, id);
        if (extraImageViewOne == null) break bindFailed;

        id = IdRes2.layerId;
        Layer layer = ViewBindings.findChildViewById(view, id);
        if (layer == null) break bindFailed;

        id = IdRes2.layerTwoId;
        Layer layerTwo = ViewBindings.findChildViewById(view, id);
        if (layerTwo == null) break bindFailed;

        id = IdRes2.layerThreeId;
        Layer layerThree = ViewBindings.findChildViewById(view, id);
        if (layerThree == null) break bindFailed;

        id = IdRes2.extraViewOneId;
        View extraViewOne = ViewBindings.findChildViewById(view, id);
        if (extraViewOne == null) break bindFailed;

        id = IdRes2.addressViewId;
        OrderAddressView addressView = ViewBindings.findChildViewById(view, id);
        if (addressView == null) break bindFailed;

        id = IdRes2.extraTextViewThreeId;
        AppCompatTextView extraTextViewThree = ViewBindings.findChildViewById(view, id);
        if (extraTextViewThree == null) break bindFailed;

        // The included sub-layout is first found as a plain View, and the null check here reports
        // a missing include under skeletonBindingId.
        id = IdRes2.skeletonBindingId;
        View _skeleton = ViewBindings.findChildViewById(view, id);
        if (_skeleton == null) break bindFailed;
        // If the include exists but lacks its own children, the nested bind throws its own
        // NullPointerException naming an id inside the sub-layout; it is not caught here, so the
        // lookups below never run.
        PayConfirmOrderSkeletonBinding skeletonBinding = PayConfirmOrderSkeletonBinding.bind(_skeleton);

        id = IdRes2.extraViewTwoId;
        View extraViewTwo = ViewBindings.findChildViewById(view, id);
        if (extraViewTwo == null) break bindFailed;

        id = IdRes2.extraViewThreeId;
        View extraViewThree = ViewBindings.findChildViewById(view, id);
        if (extraViewThree == null) break bindFailed;

        id = IdRes2.textView2Id;
        AppCompatTextView textView2 = ViewBindings.findChildViewById(view, id);
        if (textView2 == null) break bindFailed;

        id = IdRes2.textView3Id;
        AppCompatTextView textView3 = ViewBindings.findChildViewById(view, id);
        if (textView3 == null) break bindFailed;

        id = IdRes2.textView4Id;
        AppCompatTextView textView4 = ViewBindings.findChildViewById(view, id);
        if (textView4 == null) break bindFailed;

        id = IdRes2.textView5Id;
        AppCompatTextView textView5 = ViewBindings.findChildViewById(view, id);
        if (textView5 == null) break bindFailed;

        id = IdRes2.extraTextViewFourId;
        AppCompatTextView extraTextViewFour = ViewBindings.findChildViewById(view, id);
        if (extraTextViewFour == null) break bindFailed;

        id = IdRes2.textView6Id;
        AppCompatTextView textView6 = ViewBindings.findChildViewById(view, id);
        if (textView6 == null) break bindFailed;

        id = IdRes2.editTextId;
        AppCompatEditText editText = ViewBindings.findChildViewById(view, id);
        if (editText == null) break bindFailed;

        id = IdRes2.plainTextViewOneId;
        TextView plainTextViewOne = ViewBindings.findChildViewById(view, id);
        if (plainTextViewOne == null) break bindFailed;

        id = IdRes2.extraImageViewTwoId;
        AppCompatImageView extraImageViewTwo = ViewBindings.findChildViewById(view, id);
        if (extraImageViewTwo == null) break bindFailed;

        id = IdRes2.plainTextViewTwoId;
        TextView plainTextViewTwo = ViewBindings.findChildViewById(view, id);
        if (plainTextViewTwo == null) break bindFailed;

        id = IdRes2.textView7Id;
        AppCompatTextView textView7 = ViewBindings.findChildViewById(view, id);
        if (textView7 == null) break bindFailed;

        id = IdRes2.textView8Id;
        AppCompatTextView textView8 = ViewBindings.findChildViewById(view, id);
        if (textView8 == null) break bindFailed;

        id = IdRes2.textView9Id;
        AppCompatTextView textView9 = ViewBindings.findChildViewById(view, id);
        if (textView9 == null) break bindFailed;

        id = IdRes2.textView10Id;
        AppCompatTextView textView10 = ViewBindings.findChildViewById(view, id);
        if (textView10 == null) break bindFailed;

        id = IdRes2.textView11Id;
        AppCompatTextView textView11 = ViewBindings.findChildViewById(view, id);
        if (textView11 == null) break bindFailed;

        id = IdRes2.extraTextViewFiveId;
        AppCompatTextView extraTextViewFive = ViewBindings.findChildViewById(view, id);
        if (extraTextViewFive == null) break bindFailed;

        id = IdRes2.textView12Id;
        AppCompatTextView textView12 = ViewBindings.findChildViewById(view, id);
        if (textView12 == null) break bindFailed;

        // Reached only when every lookup succeeded; the cast throws ClassCastException if the
        // given root is not a ConstraintLayout, even though all children were found.
        return new PayConfirmOrderPageBinding(
                (ConstraintLayout) view,
                cardViewOne,
                cardViewTwo,
                cardView,
                cashbackView,
                linearLayout,
                groupOne,
                groupTwo,
                groupThree,
                checkBox,
                groupFour,
                extraTextViewOne,
                extraTextViewTwo,
                textView1,
                imageView,
                extraImageViewOne,
                layer,
                layerTwo,
                layerThree,
                extraViewOne,
                addressView,
                extraTextViewThree,
                skeletonBinding,
                extraViewTwo,
                extraViewThree,
                textView2,
                textView3,
                textView4,
                textView5,
                extraTextViewFour,
                textView6,
                editText,
                plainTextViewOne,
                extraImageViewTwo,
                plainTextViewTwo,
                textView7,
                textView8,
                textView9,
                textView10,
                textView11,
                extraTextViewFive,
                textView12);
        }

        // Only reachable through a break, when id holds the failed lookup; getResourceName turns
        // the numeric id into its full resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + view.getResources().getResourceName(id));
    }
}
