/*
 * Shows the message-notification settings screen and saves each change as it is made. initData
 * asks MsgSetViewModel to load the system and customer configs, and startObserve stores each
 * emitted MsgSysDTO in sysMsgDto and copies its values onto nine switches and a push-time radio
 * group. Changes go back the other way: a switch or radio change writes a 1/0 or 1/2 value into
 * that same sysMsgDto, and saveSettings passes dto.toReq() to the view model. While no config has
 * arrived, sysMsgDto is null, so edits are dropped and nothing is saved. A help link opens a help
 * page chosen by device maker, and the title text leads to customer service.
 */
package com.zendador.max.msg.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CompoundButton;

import com.zendador.max.common.ui.GuangBaseActivity;
import com.zendador.max.msg.api.vo.MsgSysDTO;
import com.zendador.max.msg.databinding.MsgActivitySysNoticeBinding;
import com.zendador.max.msg.viewmodel.MsgSetViewModel;
import com.zendador.max.widget.utils.span.SpanUtils;
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper;
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented;
import com.youzan.mobile.push.util.PlatformUtil;

import unnamed.ColorResourceIds;
import unnamed.DensityUtils;
import unnamed.IntentChecker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.Navigator2;
import unnamed.ResultProducer;
import unnamed.Storage;
import unnamed.StyleResourceIds;
import unnamed.TitleBarBuilder;
import unnamed.TrackingClient;
import unnamed.ViewModelHost;

/**
 * 消息提醒触点页
 */
public final class SysMsgNoticeActivity
        extends GuangBaseActivity<MsgActivitySysNoticeBinding>
        implements CompoundButton.OnCheckedChangeListener {

    /**
     * Built once, on the first getTitleSpan call, by the shared TitleSpanProvider instance.
     */
    public final Lazy titleSpan$delegate = LazyKt.lazy(TitleSpanProvider.INSTANCE);

    public final SpannableStringBuilder getTitleSpan() {
        Lazy lazy = this.titleSpan$delegate;
        return (SpannableStringBuilder) lazy.getValue();
    }

    public final Lazy viewModelDelegate = ViewModelHost.DefaultImpls.getViewModelWithDefaults(this, MsgSetViewModel.class, null, null, 6, null);

    public final MsgSetViewModel getViewModel() {
        Lazy lazy = this.viewModelDelegate;
        return (MsgSetViewModel) lazy.getValue();
    }

    /**
     * State shared by the observer, all listeners and saveSettings. It is null until getSysConfig
     * emits, and the listeners change it in place before each save.
     */
    public MsgSysDTO sysMsgDto;

    @Override
    public MsgActivitySysNoticeBinding initViewBinding() {
        MsgActivitySysNoticeBinding it = MsgActivitySysNoticeBinding.inflate(this.getLayoutInflater());
        return it;
    }

    @Override
    public void initData() {
        // These calls only start the loads; the system config comes back through the LiveData
        // observed in startObserve.
        getViewModel().loadSysConfig();
        getViewModel().loadCustomerConfig();
    }

    @Override
    public void initView() {
        setListeners();
        this.getViewBinding().textView1.setText(this.getTitleSpan());
    }

    public final void setListeners() {
        // The activity is the click listener for textView1 and container, and onClick tells the
        // two apart.
        this.getViewBinding().textView1.setOnClickListener(this);
        this.getViewBinding().container.setOnClickListener(this);
        // All nine switches share onCheckedChanged, which tells them apart by comparing the button
        // with each switch's inner switchView.
        this.getViewBinding().formSwitch1.setOnCheckChangeListener(this);
        this.getViewBinding().formSwitch2.setOnCheckChangeListener(this);
        this.getViewBinding().formSwitch3.setOnCheckChangeListener(this);
        this.getViewBinding().formSwitch4.setOnCheckChangeListener(this);
        this.getViewBinding().formSwitch5.setOnCheckChangeListener(this);
        this.getViewBinding().formSwitch6.setOnCheckChangeListener(this);
        this.getViewBinding().formSwitch7.setOnCheckChangeListener(this);
        this.getViewBinding().formSwitch8.setOnCheckChangeListener(this);
        this.getViewBinding().formSwitch9.setOnCheckChangeListener(this);
        // Unlike the switches, this listener does not check isPressed. The check() call in
        // refreshSwitches therefore also reaches it whenever that call changes the selection.
        this.getViewBinding().radioGroup.setOnCheckedChangeListener((it, checkedId) -> {
            if (this.sysMsgDto != null) {

                // radioButton1 maps to push-time type 1, and any other checked id maps to 2.
                this.sysMsgDto.setAppPushTimeType(checkedId == this.getViewBinding().radioButton1.getId() ? 1 : 2);
            }

            // Runs even when sysMsgDto is null, but saveSettings then does nothing.
            this.saveSettings();
        });
    }

    /**
     * Builds the request from the current in-memory DTO, so each save carries every field edited
     * so far, not only the latest one.
     */
    public final void saveSettings() {
        MsgSysDTO dto;
        if ((dto = this.sysMsgDto) != null) {
            getViewModel().savePushSetting(dto.toReq());
        }
    }

    @Override
    @AutoTrackInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        super.onClick(v);
        // container opens the maker-specific help page, and textView1 opens customer service and
        // records a tracking click.
        if (Intrinsics.areEqual(v, this.getViewBinding().container)) {
            this.openHelpUrl();
        } else if (Intrinsics.areEqual(v, this.getViewBinding().textView1)) {
            // Falls back to an empty route when no customer service target is stored under
            // key_customService.
            String target = Storage.INSTANCE.get("key_customService");
            Navigator2.navigate$default(Navigator2.instance, this, target == null ? "" : target, null, 0, 0, 0, 0, 124, null);
            TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "CustomerService", "NewsSetPage", null, null, null, null, 60, null);
        }
    }

    @Override
    @AutoTrackInstrumented
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AutoTrackHelper.trackViewOnClick(button);
        // Only touches pass this check, because state set from code, as in refreshSwitches, leaves
        // the button unpressed. This keeps config loads from writing to the DTO or saving.
        if (button != null && button.isPressed()) {
            MsgSysDTO dto;
            // Each branch stores 1 for on and 0 for off in one DTO field. For example, turning
            // formSwitch3 on sets afterSaleMessage to 1.
            if (Intrinsics.areEqual(button, (this.getViewBinding().formSwitch1.getViewBinding()).switchView)) {
                if ((dto = this.sysMsgDto) != null) {
                    dto.setOrderMessage(isChecked ? 1 : 0);
                }
            } else if (Intrinsics.areEqual(button, (this.getViewBinding().formSwitch2.getViewBinding()).switchView)) {
                if ((dto = this.sysMsgDto) != null) {
                    dto.setGoodsMessage(isChecked ? 1 : 0);
                }
            } else if (Intrinsics.areEqual(button, (this.getViewBinding().formSwitch3.getViewBinding()).switchView)) {
                if ((dto = this.sysMsgDto) != null) {
                    dto.setAfterSaleMessage(isChecked ? 1 : 0);
                }
            } else if (Intrinsics.areEqual(button, (this.getViewBinding().formSwitch4.getViewBinding()).switchView)) {
                if ((dto = this.sysMsgDto) != null) {
                    dto.setActivityMessage(isChecked ? 1 : 0);
                }
            } else if (Intrinsics.areEqual(button, (this.getViewBinding().formSwitch5.getViewBinding()).switchView)) {
                if ((dto = this.sysMsgDto) != null) {
                    dto.setShopMessage(isChecked ? 1 : 0);
                }
            } else if (Intrinsics.areEqual(button, (this.getViewBinding().formSwitch6.getViewBinding()).switchView)) {
                if ((dto = this.sysMsgDto) != null) {
                    dto.setProductMessage(isChecked ? 1 : 0);
                }
            } else if (Intrinsics.areEqual(button, (this.getViewBinding().formSwitch7.getViewBinding()).switchView)) {
                if ((dto = this.sysMsgDto) != null) {
                    dto.setViolationWarning(isChecked ? 1 : 0);
                }
            } else if (Intrinsics.areEqual(button, (this.getViewBinding().formSwitch8.getViewBinding()).switchView)) {
                if ((dto = this.sysMsgDto) != null) {
                    dto.setFinancialSettlement(isChecked ? 1 : 0);
                }
            } else if (Intrinsics.areEqual(button, (this.getViewBinding().formSwitch9.getViewBinding()).switchView) && (dto = this.sysMsgDto) != null) {
                dto.setBusinessDaily(isChecked ? 1 : 0);
            }

            // Reached for any pressed button, including one that matched no branch, and saves
            // whatever sysMsgDto currently holds.
            this.saveSettings();
        }
    }

    public final void openHelpUrl() {
        // Default help page. The checks below replace it for six device makers, and the first
        // matching check wins.
        String url = "https://help.shop.example/displaylist/detail_4_1189";
        if (PlatformUtil.isHuawei()) {
            url = "https://help.shop.example/displaylist/detail_4_4-2-33654";
        } else if (PlatformUtil.isXiaomi()) {
            url = "https://help.shop.example/displaylist/detail_4_4-2-33655";
        } else if (PlatformUtil.isMeizu()) {
            url = "https://help.shop.example/displaylist/detail_4_4-2-33668";
        } else if (PlatformUtil.isOppo()) {
            url = "https://help.shop.example/displaylist/detail_4_4-2-33657";
        } else if (PlatformUtil.isVivo()) {
            url = "https://help.shop.example/displaylist/detail_4_4-2-33660";
        } else if (PlatformUtil.isSamsung()) {
            url = "https://help.shop.example/displaylist/detail_4_4-2-34720";
        }

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // checkIntent may return null, and in that case no activity is started.
        intent = IntentChecker.checkIntent(intent, this);
        if (intent != null) {
            this.startActivity(intent);
        }
    }

    @Override
    public void startObserve() {
        // Each emission replaces the DTO reference, so later edits and saves work on the newest
        // object.
        this.getViewModel().getSysConfig().observe(this, it -> {
            sysMsgDto = it;
            refreshSwitches();
        });
    }

    public final void refreshSwitches() {
        if (this.sysMsgDto != null) {
            // Type 1 selects radioButton1. A null type or any other value selects radioButton2.
            this.getViewBinding().radioGroup.check((this.sysMsgDto.getAppPushTimeType() != null && this.sysMsgDto.getAppPushTimeType() == 1 ? this.getViewBinding().radioButton1 : this.getViewBinding().radioButton2).getId());
            // A null field counts as 0, so a switch is on only when its value is exactly 1. For
            // example, orderMessage null gives an unchecked formSwitch1.
            this.getViewBinding().formSwitch1.setChecked((sysMsgDto.getOrderMessage() != null ? sysMsgDto.getOrderMessage() : 0) == 1);
            this.getViewBinding().formSwitch2.setChecked((sysMsgDto.getGoodsMessage() != null ? sysMsgDto.getGoodsMessage() : 0) == 1);
            this.getViewBinding().formSwitch3.setChecked((sysMsgDto.getAfterSaleMessage() != null ? sysMsgDto.getAfterSaleMessage() : 0) == 1);
            this.getViewBinding().formSwitch4.setChecked((sysMsgDto.getActivityMessage() != null ? sysMsgDto.getActivityMessage() : 0) == 1);
            this.getViewBinding().formSwitch5.setChecked((sysMsgDto.getShopMessage() != null ? sysMsgDto.getShopMessage() : 0) == 1);
            this.getViewBinding().formSwitch6.setChecked((sysMsgDto.getProductMessage() != null ? sysMsgDto.getProductMessage() : 0) == 1);
            this.getViewBinding().formSwitch7.setChecked((sysMsgDto.getViolationWarning() != null ? sysMsgDto.getViolationWarning() : 0) == 1);
            this.getViewBinding().formSwitch8.setChecked((sysMsgDto.getFinancialSettlement() != null ? sysMsgDto.getFinancialSettlement() : 0) == 1);
            this.getViewBinding().formSwitch9.setChecked((sysMsgDto.getViolationWarning() != null ? sysMsgDto.getViolationWarning() : 0) == 1);

            Integer businessDaily = sysMsgDto.getBusinessDaily();
            // A value of -1 hides the business-daily row, and null or any other value shows it.
            // For example, businessDaily -1 sets both textView2 and formSwitch9 to GONE.
            boolean businessVisible = businessDaily == null || businessDaily != -1;

            getViewBinding().textView2.setVisibility(businessVisible ? View.VISIBLE : View.GONE);
            getViewBinding().formSwitch9.setVisibility(businessVisible ? View.VISIBLE : View.GONE);

            // When the row is shown, formSwitch9 finally reflects businessDaily, with null treated
            // as 0, and this replaces the value set a few lines above.
            if (businessVisible) {
                getViewBinding().formSwitch9
                        .setChecked((sysMsgDto.getBusinessDaily() != null ? sysMsgDto.getBusinessDaily() : 0) == 1);
            }
        }
    }

    @Override
    public TitleBarBuilder onTitleBarCreate() {
        return TitleBarBuilder.Companion.of(this).setStyleRes(StyleResourceIds.noticeSettingTitle);
    }

    /**
     * Zero-argument lambda that builds the title text. It joins a tip string in colorPrimary and
     * an action string in colorSecondary, both at 14sp, through SpanUtils.create.
     */
    private static final class TitleSpanProvider extends Lambda<SpannableStringBuilder> implements ResultProducer<SpannableStringBuilder> {
        public static final TitleSpanProvider INSTANCE = new TitleSpanProvider();

        @Override
        public final SpannableStringBuilder invoke() {
            return (new SpanUtils())
                    .append(DensityUtils.getString(StyleResourceIds.customServiceTip)).setFontSize(DensityUtils.sp(14)).setForegroundColor(DensityUtils.getColor(ColorResourceIds.colorPrimary))
                    .append(DensityUtils.getString(StyleResourceIds.customServiceAction)).setFontSize(DensityUtils.sp(14)).setForegroundColor(DensityUtils.getColor(ColorResourceIds.colorSecondary))
                    .create();
        }

        TitleSpanProvider() {
            super(0);
        }
    }
}
