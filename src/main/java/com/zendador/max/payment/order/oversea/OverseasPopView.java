/*
 * Shows a full-height bottom popup where the user enters an ID card's name and number and uploads
 * front and back photos for an overseas order. Companion.show builds the view and hands it to
 * XPopup. The view keeps its form state in an OverseasViewModel, and that model's front URL, back
 * URL and order result LiveData drive the UI through observers set in registerEvents. Photo taps
 * open a media picker and upload through the view model, with type 1 for the front and 2 for the
 * back. Confirm validates the form. It then either submits the card straight to the onSubmit
 * callback or, for an existing unbound card, confirms in a dialog and submits the order first,
 * finishing in submitCard when the result carries no error.
 */
package com.zendador.max.payment.order.oversea;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.zendador.max.common.SimpleMediaPicker;
import com.zendador.max.common.ui.GuangBaseBottomPopView;
import com.zendador.max.payment.databinding.PayOverseasPopviewBinding;
import com.zendador.max.payment.order.address.IdCard;
import com.zendador.max.widget.dialog.SweetDialog;
import com.lxj.xpopup.XPopup;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;
import com.youzan.yzimg.YzImgView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.ButtonListener;
import kotlin.jvm.functions.Function1;
import unnamed.ImageLoader2;
import unnamed.ImageRes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.LoadingHost;
import unnamed.OverseasDataSource;
import unnamed.R2;
import unnamed.ResultProducer;
import unnamed.ScreenUtils;
import unnamed.StringRes;
import kotlin.text.StringsKt;
import unnamed.ToastUtils;
import kotlin.Unit;
import unnamed.UriUtils;
import unnamed.ViewModelHost;

@SuppressLint("ViewConstructor")
public final class OverseasPopView extends GuangBaseBottomPopView<PayOverseasPopviewBinding> implements View.OnClickListener {
    /**
     * Holds the entry points that build this popup and present it.
     */
    public static final OverseasPopView.Companion Companion = new OverseasPopView.Companion(null);
    /**
     * Card used to prefill the form; it may be null, and then the form starts empty and the inputs
     * stay editable.
     */
    public final IdCard card;
    public final String orderNo;
    /**
     * Order items passed unchanged to submitOrder when an unbound card is confirmed.
     */
    public final List<ItemInfo> items;
    /**
     * Read in initData to show or hide the upload panels and to set the view model's enabled flag.
     */
    public final boolean showUpload;
    public final boolean readOnly;
    /**
     * Receives the built card in submitCard; it may be null, and then submitCard only dismisses.
     */
    public final Function1<IdCard, Unit> onSubmit;
    /**
     * Invoked from onDismiss with no null check, which is why show$default substitutes
     * NoOpCallback when the caller leaves it out.
     */
    public final ResultProducer<Unit> onDismiss;
    /**
     * Resolved on the first call to getViewModel$Payment_release, which the constructor already
     * makes.
     */
    public final Lazy viewModelLazy;

    public OverseasPopView(FragmentActivity fragmentActivity, IdCard idCard, String str, List<ItemInfo> list, boolean z, boolean z2, Function1<? super IdCard, Unit> function1, ResultProducer<Unit> resultProducer) {
        super(fragmentActivity);
        this.card = idCard;
        this.orderNo = str;
        this.items = list;
        this.showUpload = z;
        this.readOnly = z2;
        this.onSubmit = (Function1<IdCard, Unit>) function1;
        this.onDismiss = resultProducer;
        // The view model store and initializer are left at their defaults.
        this.viewModelLazy = getViewModel(OverseasViewModel.class, null, null);
        // The readOnly flag goes to the view model as its need-ID-card setting; this call also
        // creates the view model during construction.
        getViewModel$Payment_release().setNeedIdCard(z2);
    }

    /**
     * These static accessors let the anonymous dialog listener and the order result observer reach
     * the popup's state and methods.
     */
    public static final List access$getItems(OverseasPopView overseasPopView) {
        return overseasPopView.items;
    }

    public static final String access$getOrderNo(OverseasPopView overseasPopView) {
        return overseasPopView.orderNo;
    }

    public static final void access$uploadPhoto(OverseasPopView overseasPopView, int type, File file) {
        overseasPopView.uploadPhoto(type, file);
    }

    public static final void access$submitCard(OverseasPopView overseasPopView, String name, String number) {
        overseasPopView.submitCard(name, number);
    }

    /**
     * Called by the back URL observer. An empty or null URL makes the frame clickable again and
     * hides the preview and its icon, so a new photo can be picked. A non-empty URL locks the
     * frame, shows the icon (tapping it clears type 2), and loads the image with rounded corners.
     */
    public static final void bindBackPhoto(OverseasPopView overseasPopView, String url) {
        boolean isEmpty = url == null || url.length() == 0;
        if (isEmpty) {
            overseasPopView.getViewBinding().secondFrame.setClickable(true);
            overseasPopView.getViewBinding().secondIcon.setVisibility(View.GONE);
            overseasPopView.getViewBinding().secondImage.setVisibility(View.GONE);
            return;
        }
        overseasPopView.getViewBinding().secondFrame.setClickable(false);
        overseasPopView.getViewBinding().secondIcon.setVisibility(View.VISIBLE);
        overseasPopView.getViewBinding().secondImage.setVisibility(View.VISIBLE);
        YzImgView yzImgView = overseasPopView.getViewBinding().secondImage;
        yzImgView.setCornerRadiusAll(DensityUtils.dp2px(2));
        ImageLoader2.DefaultImpls.load$default(yzImgView, url, 0, 0, null, false, 30, null);
    }

    /**
     * Works like bindBackPhoto for the front slot: the frame is tappable only while no URL is set,
     * and the icon tap clears type 1.
     */
    public static final void bindFrontPhoto(OverseasPopView overseasPopView, String url) {
        boolean isEmpty = url == null || url.length() == 0;
        if (isEmpty) {
            overseasPopView.getViewBinding().firstFrame.setClickable(true);
            overseasPopView.getViewBinding().firstIcon.setVisibility(View.GONE);
            overseasPopView.getViewBinding().firstImage.setVisibility(View.GONE);
            return;
        }
        overseasPopView.getViewBinding().firstFrame.setClickable(false);
        overseasPopView.getViewBinding().firstIcon.setVisibility(View.VISIBLE);
        overseasPopView.getViewBinding().firstImage.setVisibility(View.VISIBLE);
        YzImgView yzImgView = overseasPopView.getViewBinding().firstImage;
        yzImgView.setCornerRadiusAll(DensityUtils.dp2px(2));
        ImageLoader2.DefaultImpls.load$default(yzImgView, url, 0, 0, null, false, 30, null);
    }

    /**
     * Shows or hides both upload panels, their dividers and both title texts as one group, and
     * records the same flag on the view model.
     */
    private final void setShowUpload(boolean enabled) {
        getViewModel$Payment_release().setIdCardEnabled(enabled);
        int visibility = enabled ? View.VISIBLE : View.GONE;
        getViewBinding().firstPanel.setVisibility(visibility);
        getViewBinding().secondDivider.setVisibility(visibility);
        getViewBinding().firstDivider.setVisibility(visibility);
        getViewBinding().subtitleText.setVisibility(visibility);
        getViewBinding().titleText.setVisibility(visibility);
        getViewBinding().secondPanel.setVisibility(visibility);
    }

    /**
     * Detaches observers registered for the activity owner from all three LiveData before the base
     * dismissal runs.
     */
    @Override
    public void dismiss() {
        getViewModel$Payment_release().getFrontUrl().removeObservers(getActivity());
        getViewModel$Payment_release().getBackUrl().removeObservers(getActivity());
        getViewModel$Payment_release().getOrderResult().removeObservers(getActivity());
        super.dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        onDismiss.invoke();
    }

    @Override
    public void registerEvents() {
        getViewModel$Payment_release().getFrontUrl().observe(getLLifecycleOwner(), new Observer() {
            public final void onUrlChanged(String url) {
                OverseasPopView.bindFrontPhoto(OverseasPopView.this, url);
            }

            @Override
            public void onChanged(Object url) {
                onUrlChanged((String) url);
            }
        });
        getViewModel$Payment_release().getBackUrl().observe(getLLifecycleOwner(), new Observer() {
            public final void onUrlChanged(String url) {
                OverseasPopView.bindBackPhoto(OverseasPopView.this, url);
            }

            @Override
            public void onChanged(Object url) {
                onUrlChanged((String) url);
            }
        });
        // Fires after submitOrder from the bind dialog; it first hides the loading indicator that
        // the dialog's confirm button showed.
        getViewModel$Payment_release().getOrderResult().observe(getLLifecycleOwner(), new Observer() {
            public final void onResult(String error) {
                OverseasPopView.this.hideLoading();
                if (error == null || error.length() == 0) {
                    // A null or empty error counts as success. The card is then built from the
                    // current inputs, with secondInput as the name and firstInput as the number,
                    // taken untrimmed, unlike in the confirm checks.
                    OverseasPopView.access$submitCard(OverseasPopView.this, String.valueOf(OverseasPopView.this.getViewBinding().secondInput.getText()), String.valueOf(OverseasPopView.this.getViewBinding().firstInput.getText()));
                } else {
                    ToastUtils.showToast(error);
                }
            }

            @Override
            public void onChanged(Object result) {
                // A null result is passed on as a null error and so is handled as success.
                OverseasDataSource.ErrorString errorString = (OverseasDataSource.ErrorString) result;
                onResult(errorString == null ? null : errorString.getErr());
            }
        });
    }

    @Override
    public PayOverseasPopviewBinding initViewBinding() {
        return PayOverseasPopviewBinding.inflate(getActivity().getLayoutInflater());
    }

    /**
     * Builds a bound card (binding true) from the given name and number plus whatever the front
     * and back URL LiveData currently hold, null included. It hands the card to onSubmit if one is
     * set, then closes the popup.
     */
    public final void submitCard(String name, String number) {
        // All five IdCard fields start at their defaults before the setters below run.
        IdCard idCard = new IdCard();
        idCard.setIdCardName(name);
        idCard.setIdCardNumber(number);
        idCard.setBinding(true);
        idCard.setIdCardFrontPhoto(getViewModel$Payment_release().getFrontUrl().getValue());
        idCard.setIdCardBackPhoto(getViewModel$Payment_release().getBackUrl().getValue());
        Function1<IdCard, Unit> function1 = onSubmit;
        if (function1 != null) {
            function1.invoke(idCard);
        }
        dismiss();
    }

    /**
     * Prefills the form from a card; a null card leaves the form untouched, and a null name or
     * number becomes empty text. Only non-empty photo URLs are posted to the view model, under
     * type 1 for the front and 2 for the back, and they reach the slots through the URL observers.
     */
    public final void fillCard(IdCard idCard) {
        if (idCard != null) {
            EditText editText = getViewBinding().secondInput;
            String idCardName = idCard.getIdCardName();
            editText.setText(idCardName == null ? "" : idCardName);
            EditText editText2 = getViewBinding().firstInput;
            String idCardNumber = idCard.getIdCardNumber();
            editText2.setText(idCardNumber != null ? idCardNumber : "");
            CharSequence idCardFrontPhoto = idCard.getIdCardFrontPhoto();
            if (idCardFrontPhoto != null && idCardFrontPhoto.length() != 0) {
                OverseasViewModel viewModel = getViewModel$Payment_release();
                String frontPhoto = idCard.getIdCardFrontPhoto();
                // The getter is read a second time here; this check guards only that second read.
                Intrinsics.checkNotNull(frontPhoto);
                viewModel.postUploadUrl(1, frontPhoto);
            }
            CharSequence idCardBackPhoto = idCard.getIdCardBackPhoto();
            if (idCardBackPhoto != null && idCardBackPhoto.length() != 0) {
                OverseasViewModel viewModel2 = getViewModel$Payment_release();
                String backPhoto = idCard.getIdCardBackPhoto();
                Intrinsics.checkNotNull(backPhoto);
                viewModel2.postUploadUrl(2, backPhoto);
            }
        }
    }

    /**
     * Type 1 uploads the front photo and type 2 the back, matching the picker callbacks.
     */
    public final void uploadPhoto(int type, File file) {
        getViewModel$Payment_release().uploadImage(type, file);
    }

    @Override
    public int getPopupHeight() {
        // The popup takes the screen height.
        return ScreenUtils.getScreenHeight();
    }

    /**
     * Every view model access in this class goes through this getter; the first call creates the
     * view model.
     */
    public final OverseasViewModel getViewModel$Payment_release() {
        return (OverseasViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void initData() {
        // Sets panel visibility before the card's photos are posted by fillCard.
        setShowUpload(this.showUpload);
        fillCard(this.card);
    }

    @Override
    public void initView() {
        // The inputs are locked only when a card exists and its binding flag is exactly true. A
        // null card, or a null or false flag, leaves them editable; for example, binding false
        // keeps them editable, and confirm then shows the bind dialog.
        IdCard idCard = this.card;
        if (idCard != null ? Intrinsics.areEqual(idCard.getBinding(), true) : false) {
            getViewBinding().firstInput.setEnabled(false);
            getViewBinding().secondInput.setEnabled(false);
        } else {
            getViewBinding().firstInput.setEnabled(true);
            getViewBinding().secondInput.setEnabled(true);
        }
        getViewBinding().firstFrame.setOnClickListener(this);
        getViewBinding().secondFrame.setOnClickListener(this);
        getViewBinding().firstIcon.setOnClickListener(this);
        getViewBinding().secondIcon.setOnClickListener(this);
        // The four sample images are static resources and get no click listeners.
        getViewBinding().thirdImage.setResourceImage(ImageRes.firstSample);
        getViewBinding().fourthImage.setResourceImage(ImageRes.secondSample);
        getViewBinding().fifthImage.setResourceImage(ImageRes.thirdSample);
        getViewBinding().sixthImage.setResourceImage(ImageRes.fourthSample);
        getViewBinding().confirmButton.setOnClickListener(this);
        getViewBinding().iconText.setOnClickListener(this);
        getViewBinding().secondaryLayout.setOnClickListener(this);
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View view) {
        String name;
        AutoTrackHelper.trackViewOnClick(view);
        // A null view yields a null id, which matches no branch, so the click is ignored.
        Integer id = view == null ? null : Integer.valueOf(view.getId());
        if (id != null && id.intValue() == R2.closeButton) {
            dismiss();
        } else if (id != null && id.intValue() == R2.firstFrame) {
            // Uploads each picked image as the front photo; stops at the first one that can't be read as a file
            final class FrontPhotoPicked extends Lambda implements Function1 {
                public final void onPhotosPicked(ArrayList<Uri> list) {
                    ArrayList paths = new ArrayList<>();
                    for (Uri uri : list) {
                        File file = UriUtils.toFile(uri);
                        if (file == null) {
                            break;
                        }
                        paths.add(file.getAbsolutePath());
                        OverseasPopView.access$uploadPhoto(OverseasPopView.this, 1, file);
                    }
                }

                @Override
                public Object invoke(Object uris) {
                    onPhotosPicked((ArrayList) uris);
                    return Unit.INSTANCE;
                }

                FrontPhotoPicked() {
                    super(1);
                }
            }
            // Opens the picker with the camera option enabled and FrontPhotoPicked as the result
            // callback.
            SimpleMediaPicker.Companion companion = SimpleMediaPicker.Companion;
            FragmentActivity activity = getActivity();
            SimpleMediaPicker.Request request = new SimpleMediaPicker.Request();
            request.setHasCamera(true);
            Unit unitValue = Unit.INSTANCE;
            SimpleMediaPicker.Companion.showWithDefaults(companion, activity, request, new FrontPhotoPicked(), null, false, false, 56, null);
        } else if (id != null && id.intValue() == R2.secondFrame) {
            // Uploads each picked image as the back photo; stops at the first one that can't be read as a file
            final class BackPhotoPicked extends Lambda implements Function1 {
                public final void onPhotosPicked(ArrayList<Uri> list) {
                    ArrayList paths = new ArrayList<>();
                    for (Uri uri : list) {
                        File file = UriUtils.toFile(uri);
                        if (file == null) {
                            break;
                        }
                        paths.add(file.getAbsolutePath());
                        OverseasPopView.access$uploadPhoto(OverseasPopView.this, 2, file);
                    }
                }

                @Override
                public Object invoke(Object uris) {
                    onPhotosPicked((ArrayList) uris);
                    return Unit.INSTANCE;
                }

                BackPhotoPicked() {
                    super(1);
                }
            }
            // Same picker setup as the front slot, but results are uploaded as type 2.
            SimpleMediaPicker.Companion companion2 = SimpleMediaPicker.Companion;
            FragmentActivity activity2 = getActivity();
            SimpleMediaPicker.Request request2 = new SimpleMediaPicker.Request();
            request2.setHasCamera(true);
            Unit unitValue2 = Unit.INSTANCE;
            SimpleMediaPicker.Companion.showWithDefaults(companion2, activity2, request2, new BackPhotoPicked(), null, false, false, 56, null);
        } else if (id != null && id.intValue() == R2.firstIcon) {
            // Tapping a preview's icon clears that slot's URL in the view model, type 1 here and
            // type 2 in the next branch.
            getViewModel$Payment_release().clearUploadUrl(1);
        } else if (id != null && id.intValue() == R2.secondIcon) {
            getViewModel$Payment_release().clearUploadUrl(2);
        } else if (id != null && id.intValue() == R2.agreementLayout) {
            // Toggles the agreement checkbox, which confirm requires to be checked.
            getViewBinding().checkBox.setChecked(true ^ getViewBinding().checkBox.isChecked());
        } else if (id != null && id.intValue() == R2.confirmButton) {
            // The checks run in a fixed order and stop at the first failure with its own toast:
            // name, ID number, photos via isFormValid, then agreement. The name from secondInput
            // is trimmed, so "  " becomes "" and shows the empty-name tip.
            Editable text = getViewBinding().secondInput.getText();
            if (text == null || (name = text.toString()) == null) {
                name = null;
            } else {
                name = StringsKt.trim(name).toString();
            }
            boolean unbound = false;
            boolean nameEmpty = name == null || name.length() == 0;
            if (nameEmpty) {
                ToastUtils.showToastRes(StringRes.nameEmptyTip);
                return;
            }
            Editable text2 = getViewBinding().firstInput.getText();
            // The number from firstInput is trimmed the same way, so whitespace alone counts as
            // empty.
            String number = text2 == null ? null : StringsKt.trim(text2.toString()).toString();
            boolean numberEmpty = number == null || number.length() == 0;
            if (numberEmpty) {
                ToastUtils.showToastRes(StringRes.idNumberEmptyTip);
                return;
            }
            if (!getViewModel$Payment_release().isFormValid()) {
                ToastUtils.showToastRes(StringRes.photoEmptyTip);
                return;
            }
            if (!getViewBinding().checkBox.isChecked()) {
                ToastUtils.showToastRes(StringRes.agreementTip);
                return;
            }
            // Only a supplied card whose binding flag is exactly false needs the confirm dialog. A
            // null card, or a true or null flag, leaves unbound false and submits straight away.
            IdCard idCard = this.card;
            if (idCard != null) {
                unbound = Intrinsics.areEqual(idCard.getBinding(), false);
            }
            if (unbound) {
                final String cardName = name;
                final String cardNumber = number;
                // The dialog's confirm button shows loading, closes the dialog and sends the order
                // number, the trimmed name and number, and the items to submitOrder; the outcome
                // arrives through the order result observer.
                SweetDialog.Builder builder = SweetDialog.Builder.setPositiveButton$default(SweetDialog.factory.create(getActivity(), SweetDialog.DialogType.TIP).setMessage(DensityUtils.getString(StringRes.bindDialogMessage)).setTitle(DensityUtils.getString(StringRes.bindDialogTitle)), DensityUtils.getString(StringRes.bindDialogConfirm), new ButtonListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i, CharSequence charSequence) {
                        LoadingHost.DefaultImpls.showLoading$default(OverseasPopView.this, null, 1, null);
                        dialogInterface.dismiss();
                        OverseasPopView.this.getViewModel$Payment_release().submitOrder(OverseasPopView.access$getOrderNo(OverseasPopView.this), cardName, cardNumber, OverseasPopView.access$getItems(OverseasPopView.this));
                    }
                }, null, 4, null).setPositiveButton(DensityUtils.getString(StringRes.bindDialogCancel), new DismissClickListener()); // the two-argument form fills the negative button
                builder.show();
            } else {
                submitCard(name, number);
            }
        }
    }

    /**
     * Static entry points that create the popup and present it through XPopup.
     */
    public static final class Companion {
        public Companion() {
        }

        // Applies the default arguments selected by the bit mask
        public static void show$default(OverseasPopView.Companion companion, FragmentActivity activity, IdCard card, String orderNo, List list, boolean showUpload, boolean readOnly, ResultProducer onDismiss, Function1 onSubmit, int mask, Object marker) {
            // For example, mask 0x50 sets showUpload to false and onDismiss to NoOpCallback, while
            // readOnly and the remaining arguments pass through as given.
            companion.show(activity, card, orderNo, list, (mask & 0x10) != 0 ? false : showUpload, (mask & 0x20) != 0 ? false : readOnly, (mask & 0x40) != 0 ? NoOpCallback.INSTANCE : onDismiss, onSubmit);
        }

        /**
         * Presents any bottom popup so that an outside touch does not close it, the back button
         * does, and dragging is disabled.
         */
        public final void showPopup(Context context, GuangBaseBottomPopView<?> view) {
            new XPopup.Builder(context).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.TRUE).enableDrag(false).asCustom(view).show();
        }

        /**
         * The argument order differs: onDismiss comes before onSubmit here, while the constructor
         * takes onSubmit first.
         */
        public final void show(FragmentActivity activity, IdCard card, String orderNo, List<ItemInfo> list, boolean showUpload, boolean readOnly, ResultProducer<Unit> onDismiss, Function1<? super IdCard, Unit> onSubmit) {
            showPopup(activity, new OverseasPopView(activity, card, orderNo, list, showUpload, readOnly, onSubmit, onDismiss));
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
