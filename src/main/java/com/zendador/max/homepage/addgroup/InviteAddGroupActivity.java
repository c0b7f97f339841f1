/*
 * An activity that lets a user upload a group QR code image and choose whether invite guidance
 * shows in the home page and pay order scenes. Settings load through the GuideViewModel, and the
 * setting LiveData drives onSettingChanged, which sets the switches, hints and enabled states.
 * onSettingChanged also posts the QR code URL as an event with code 21, which onUpdateQrCode turns
 * into the shown image. An upload runs from the picker to onImagesPicked, then to the Durban
 * cropper, then to onActivityResult and queryCount. A change in the count then reloads the
 * settings.
 */
package com.zendador.max.homepage.addgroup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.zendador.max.common.SimpleMediaPicker;
import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.homepage.addgroup.bean.AddGroupHelperSettingBean;
import com.zendador.max.homepage.addgroup.bean.GuangBusiness;
import com.zendador.max.homepage.addgroup.fragment.InviteDescriptionHalfDialog;
import com.zendador.max.homepage.addgroup.viewmodel.GuideScene;
import com.zendador.max.homepage.addgroup.viewmodel.GuideViewModel;
import com.zendador.max.homepage.databinding.HomeActivityInviteAddGroupBinding;

import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DrawableRes;
import unnamed.AppEventBus;
import unnamed.EventMessage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.ImageLoader2;
import kotlin.Lazy;
import unnamed.Navigator2;
import kotlin.Pair;
import kotlin.TuplesKt;
import unnamed.BindEventBus;
import kotlin.jvm.internal.Reflection;
import unnamed.StringRes;
import unnamed.TitleBarBuilder;
import unnamed.ToastUtils;
import unnamed.Tracker;
import kotlin.Unit;
import unnamed.UriUtils;

@BindEventBus
public final class InviteAddGroupActivity extends GuangBaseActivity<HomeActivityInviteAddGroupBinding> {

    public static final String PAGENAME = "AddGroupPage";
    /**
     * Tags the crop request so that onActivityResult can tell the cropper's result apart from
     * other results.
     */
    public static final int REQUEST_CODE = 4097;

    public static final Companion Companion = new Companion(null);
    /**
     * The view model is made on first getViewModel call, from this activity's ViewModelStore and
     * default factory, so it survives configuration changes.
     */
    public final Lazy viewModel$delegate;
    /**
     * Keeps the description dialog from opening by itself more than once per activity instance
     * when no QR code is set.
     */
    public boolean isFirstLaunch;
    /**
     * Stays true until initData first runs. After that, each onResume reloads the settings.
     */
    public boolean isInitialResume;

    @Override
    public HomeActivityInviteAddGroupBinding initViewBinding() {
        return HomeActivityInviteAddGroupBinding.inflate(getLayoutInflater());
    }

    public InviteAddGroupActivity() {
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GuideViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                return InviteAddGroupActivity.this.getViewModelStore();
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public ViewModelProvider.Factory invoke() {
                return InviteAddGroupActivity.this.getDefaultViewModelProviderFactory();
            }
        });
        this.isFirstLaunch = true;
        this.isInitialResume = true;
    }

    public final GuideViewModel getViewModel() {
        return (GuideViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public void initData() {
        // Clearing the flag here is what lets each later onResume call initData again.
        this.isInitialResume = false;
        this.getViewModel().loadSetting();
    }

    @Override
    public void initView() {
        this.getViewBinding().tvUploadQrCode.setOnClickListener(view ->
                SimpleMediaPicker.Companion.showWithDefaults(SimpleMediaPicker.Companion, InviteAddGroupActivity.this, new SimpleMediaPicker.Request(), new Function1() {
                    @Override
                    public Object invoke(Object o) {
                        onImagesPicked((ArrayList<Uri>) o);
                        return Unit.INSTANCE;
                    }
                }, null, false, false, 56, null));
        this.getViewBinding().switchHomePage.setOnCheckedChangeListener((button, z) -> {
            // isPressed is true only for a user tap, so the programmatic setChecked in
            // updateSwitchStates submits nothing. Section visibility is updated in both cases.
            if (button.isPressed()) {
                InviteAddGroupActivity.this.getViewModel().submitSettingText(GuideScene.HOME_PAGE, z);
            }
            InviteAddGroupActivity.this.updateSectionVisibility(GuideScene.HOME_PAGE, z);
        });
        this.getViewBinding().switchPayOrder.setOnCheckedChangeListener((button, z) -> {
            if (button.isPressed()) {
                InviteAddGroupActivity.this.getViewModel().submitSettingText(GuideScene.PAY_ORDER, z);
            }
            InviteAddGroupActivity.this.updateSectionVisibility(GuideScene.PAY_ORDER, z);
        });
    }

    // Collects the picked images as file paths and opens the cropper for them.
    private void onImagesPicked(ArrayList<Uri> uris) {
        // A URI that UriUtils cannot turn into a file is dropped. If none resolve, the failure
        // toast shows instead of the cropper.
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            File file = UriUtils.toFile(uri);
            if (file != null) {
                paths.add(file.getAbsolutePath());
            }
        }
        if (!paths.isEmpty()) {
            // Opens a square crop with quality 100 and only scale controls enabled. The result
            // comes back to onActivityResult under REQUEST_CODE.
            Durban.with(this).inputImagePaths(paths).aspectRatio(4.0f, 4.0f).compressFormat(0).compressQuality(100).gesture(1).controller(Controller.newBuilder().enable(false).rotation(false).rotationTitle(false).scale(true).scaleTitle(true).build()).requestCode(REQUEST_CODE).start();
        } else {
            ToastUtils.show(StringRes.pickFailed);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request are left to the base class alone.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                ToastUtils.show(StringRes.pickFailed);
                return;
            }
            // Only the first cropped path is used. A missing or empty path counts as a failed
            // pick.
            String path = CollectionsKt.firstOrNull(Durban.parseResult(data));
            if (path == null || path.length() == 0) {
                ToastUtils.show(StringRes.pickFailed);
                return;
            }
            // A count from queryCount reaches the observer in startObserve, which reloads the
            // settings so the new QR code shows.
            this.getViewModel().queryCount(path);
        } else {
            ToastUtils.show(StringRes.pickFailed);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume skips this only while initData has not yet run.
        if (!this.isInitialResume) {
            this.initData();
        }
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        // The title bar icon opens the same description dialog that onSettingChanged shows on
        // first launch.
        return TitleBarBuilder.Companion.create(this).title(StringRes.titleAddGroup).backIcon(DrawableRes.backIcon).onIconClick(view ->
                InviteDescriptionHalfDialog.Companion.showDialog(InviteAddGroupActivity.this.getSupportFragmentManager())).showBack(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateQrCode(EventMessage<String> eventMessage) {
        // Handles only code 21 with a non-empty URL. The empty string posted for a missing
        // qrCodeUrl leaves the current image in place.
        if (eventMessage.getCode() == 21 && eventMessage.getData().length() > 0) {
            ImageLoader2.DefaultImpls.loadImage(this.getViewBinding().ivQrCode, eventMessage.getData(), 0, 0, null, false, 30, null);
        }
    }

    @Override
    public void startObserve() {
        // Any new count triggers a fresh loadSetting rather than patching the current state.
        this.getViewModel().getCount().observe(this, n -> InviteAddGroupActivity.this.getViewModel().loadSetting());
        this.getViewModel().getLoadFailed().observe(this, bl -> ToastUtils.showText(DensityUtils.getString(StringRes.savedToast)));
        this.getViewModel().getSetting().observe(this, bean -> onSettingChanged(bean));
    }

    private void onSettingChanged(AddGroupHelperSettingBean addGroupHelperSettingBean) {
        if (addGroupHelperSettingBean != null) {
            Integer n2 = addGroupHelperSettingBean.getQrCodeState();
            // A null or non-zero QR code state takes the enabled branch; only 0 takes the other.
            // With state 0, the hint switches to the disabled text, the guide image shows, both
            // switches turn off, and the dialog opens once.
            if (n2 == null || n2 != 0) {
                String qrCodeUrl = addGroupHelperSettingBean.getQrCodeUrl();
                AppEventBus.INSTANCE.post(new EventMessage<>(21, qrCodeUrl == null ? "" : qrCodeUrl));
                n2 = addGroupHelperSettingBean.getHomePageState();
                // A missing scene state defaults to 0, which updateSwitchStates treats as off.
                int n3 = n2 != null ? n2 : 0;
                n2 = addGroupHelperSettingBean.getPayOrderState();
                this.updateSwitchStates(n3, n2 != null ? n2 : 0);
                this.getViewBinding().tvUploadQrCode.setText(DensityUtils.getString(StringRes.helperEnabledHint));
            } else {
                this.getViewBinding().tvUploadQrCode.setText(DensityUtils.getString(StringRes.helperDisabledHint));
                this.getViewBinding().ivQrCode.setResourceImage(DrawableRes.guideImageRes);
                this.updateSwitchStates(0, 0);
                if (this.isFirstLaunch) {
                    InviteDescriptionHalfDialog.Companion.showDialog(this.getSupportFragmentManager());
                    this.isFirstLaunch = false;
                }
            }
            // The same null-or-non-zero test enables both switches. State 0 dims them and hides
            // their text sections.
            n2 = addGroupHelperSettingBean.getQrCodeState();
            boolean bl = n2 == null || n2 != 0;
            this.updateHomePageEnabled(bl);
            n2 = addGroupHelperSettingBean.getQrCodeState();
            bl = n2 == null || n2 != 0;
            this.updatePayOrderEnabled(bl);
            // The QR code views are made visible only once a non-null setting arrives. A null
            // setting changes nothing.
            this.getViewBinding().qrCodeLayout.setVisibility(View.VISIBLE);
            this.getViewBinding().tvUploadQrCode.setVisibility(View.VISIBLE);
            this.getViewBinding().ivQrCode.setVisibility(View.VISIBLE);
        }
    }

    // Opens the text editor for the given scene's invite text (type 0: home page, 1: pay order).
    private void openTextEdit(String trackName, int type, boolean homePage) {
        Tracker.INSTANCE.trackClick(trackName, PAGENAME);
        // The setting may not have loaded yet. Then every extra except type is null.
        AddGroupHelperSettingBean setting = this.getViewModel().getSetting().getValue();
        GuangBusiness business = setting != null ? setting.getGuangBusiness() : null;
        Pair[] pairs = new Pair[5];
        pairs[0] = TuplesKt.to("type", type);
        pairs[1] = TuplesKt.to("qrCodeUrl", setting != null ? setting.getQrCodeUrl() : null);
        String text = null;
        if (setting != null) {
            text = homePage ? setting.getHomePageText() : setting.getPayOrderText();
        }
        pairs[2] = TuplesKt.to("text", text);
        pairs[3] = TuplesKt.to("avatar", business != null ? business.getBusinessLogo() : null);
        pairs[4] = TuplesKt.to("name", business != null ? business.getBusinessName() : null);
        // Opens the text-edit route with the extras type, qrCodeUrl, text, avatar and name.
        Navigator2.navigate(Navigator2.INSTANCE, this, "agmax://addgroup/textedit", BundleKt.bundleOf(pairs), 0, 0, 0, 0, 120, null);
    }

    public final void updateSwitchStates(final int n, final int n2) {
        // Only a value of 1 means on. For example, (1, 2) shows and checks the home page section
        // and hides and unchecks the pay order one. A setChecked that changes a switch fires its
        // listener, which with isPressed false only repeats the visibility update.
        this.updateSectionVisibility(GuideScene.HOME_PAGE, n == 1);
        this.updateSectionVisibility(GuideScene.PAY_ORDER, n2 == 1);
        this.getViewBinding().switchHomePage.setChecked(n == 1);
        this.getViewBinding().switchPayOrder.setChecked(n2 == 1);
    }

    public final void updateSectionVisibility(final GuideScene guideScene, final boolean b) {
        if (guideScene == GuideScene.HOME_PAGE) {
            this.getViewBinding().homePageTextLayout.setVisibility(b ? View.VISIBLE : View.GONE);
            this.getViewBinding().homePageDivider.setVisibility(b ? View.VISIBLE : View.GONE);
            // The click listener is set only when the section is shown. A hidden section keeps its
            // old listener but cannot be tapped while GONE.
            if (b) {
                this.getViewBinding().homePageTextLayout.setOnClickListener(view -> openTextEdit("HomePageText", 0, true));
            }
        }
        else {
            this.getViewBinding().payOrderTextLayout.setVisibility(b ? View.VISIBLE : View.GONE);
            this.getViewBinding().payOrderDivider.setVisibility(b ? View.VISIBLE : View.GONE);
            if (b) {
                this.getViewBinding().payOrderTextLayout.setOnClickListener(view -> openTextEdit("OrderText", 1, false));
            }
        }
    }

    public final void updateHomePageEnabled(final boolean b) {
        if (!b) {
            // Dimming to 0.3 alpha and disabling the switch leaves its checked state as it was.
            // Only the text section is hidden.
            this.getViewBinding().homePageSettingLayout.setAlpha(0.3f);
            this.getViewBinding().switchHomePage.setEnabled(false);
            this.updateSectionVisibility(GuideScene.HOME_PAGE, false);
        }
        else {
            this.getViewBinding().homePageSettingLayout.setAlpha(1.0f);
            this.getViewBinding().switchHomePage.setEnabled(true);
        }
    }

    public final void updatePayOrderEnabled(final boolean b) {
        if (!b) {
            this.getViewBinding().payOrderSettingLayout.setAlpha(0.3f);
            this.getViewBinding().switchPayOrder.setEnabled(false);
            // updateSectionVisibility below also hides the pay order divider.
            this.getViewBinding().payOrderTextLayout.setVisibility(View.GONE);
            this.updateSectionVisibility(GuideScene.PAY_ORDER, false);
        }
        else {
            this.getViewBinding().payOrderSettingLayout.setAlpha(1.0f);
            this.getViewBinding().switchPayOrder.setEnabled(true);
        }
    }

    /**
     * Holds no members; the constants sit on the outer class as static fields.
     */
    public static final class Companion {
        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
