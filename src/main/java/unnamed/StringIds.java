/*
 * Collects int constants in two groups. First come literal values named stringId01 to stringId25.
 * After them, each field copies the R.string field of the same name, so those values follow that
 * class instead of fixed numbers.
 */
package unnamed;

public final class StringIds {
    /**
     * The literals are in ascending numeric order, with gaps between some neighbours. As
     * compile-time constants they are copied into any class that reads them, so a changed value
     * takes effect there only after that class is recompiled.
     */
    public static final int stringId01 = 2131821145;

    public static final int stringId02 = 2131821163;

    public static final int stringId03 = 2131821164;

    public static final int stringId04 = 2131821169;

    public static final int stringId05 = 2131821179;

    public static final int stringId06 = 2131821181;

    public static final int stringId07 = 2131821188;

    public static final int stringId08 = 2131821201;

    public static final int stringId09 = 2131821204;

    public static final int stringId10 = 2131821205;

    public static final int stringId11 = 2131821208;

    public static final int stringId12 = 2131821209;

    public static final int stringId13 = 2131821215;

    public static final int stringId14 = 2131821216;

    public static final int stringId15 = 2131821217;

    public static final int stringId16 = 2131821218;

    public static final int stringId17 = 2131821219;

    public static final int stringId18 = 2131821220;

    public static final int stringId19 = 2131821222;

    public static final int stringId20 = 2131821223;

    public static final int stringId21 = 2131821224;

    public static final int stringId22 = 2131821225;

    public static final int stringId23 = 2131821227;

    public static final int stringId24 = 2131821228;

    public static final int stringId25 = 2131821233;

    /**
     * From here to the end, the fields are sorted by name in character-code order: capital letters
     * come before the underscore, which comes before lower-case letters. For example,
     * dialogConfirm comes before dialog_confirm.
     */
    public static final int DEFAULT_COUNTRY_CODE = R.string.DEFAULT_COUNTRY_CODE;
    public static final int HOME_PAGE_TITLE = R.string.HOME_PAGE_TITLE;
    public static final int ORDER_TITLE = R.string.ORDER_TITLE;
    public static final int SEND_SMS_FAILED = R.string.SEND_SMS_FAILED;
    public static final int SUBMIT_SUCCESS = R.string.SUBMIT_SUCCESS;
    public static final int add_address = R.string.add_address;
    public static final int add_goods_empty_desc = R.string.add_goods_empty_desc;
    public static final int add_goods_success = R.string.add_goods_success;
    public static final int add_goods_title = R.string.add_goods_title;
    public static final int address_update = R.string.address_update;
    public static final int after_sale_title = R.string.after_sale_title;
    public static final int agreementConjunction = R.string.agreementConjunction;
    public static final int agreementPrefix = R.string.agreementPrefix;
    public static final int agreementSuffix = R.string.agreementSuffix;
    public static final int allOrdersTitle = R.string.allOrdersTitle;
    public static final int applyTime = R.string.applyTime;
    public static final int batch_remove = R.string.batch_remove;
    public static final int batch_remove_success = R.string.batch_remove_success;
    public static final int bo_aftersale_consult_title = R.string.bo_aftersale_consult_title;
    public static final int bo_call = R.string.bo_call;
    public static final int bo_call_confirm_title = R.string.bo_call_confirm_title;
    public static final int bo_cancel = R.string.bo_cancel;
    public static final int bo_consult_call = R.string.bo_consult_call;
    public static final int bo_consult_leave_message = R.string.bo_consult_leave_message;
    public static final int bookTimeLabel = R.string.bookTimeLabel;
    public static final int booklet_task_ended = R.string.booklet_task_ended;
    public static final int buyerCountdownFormat = R.string.buyerCountdownFormat;
    public static final int buyerRemark = R.string.buyerRemark;
    public static final int buyerTimeout = R.string.buyerTimeout;
    public static final int cancelFailed = R.string.cancelFailed;
    public static final int cancelSuccess = R.string.cancelSuccess;
    public static final int cashbackStatusDefault = R.string.cashbackStatusDefault;
    public static final int commissionTitle = R.string.commissionTitle;
    public static final int confirmOrderTitle = R.string.confirmOrderTitle;
    public static final int confirmText = R.string.confirmText;
    public static final int confirmWithCount = R.string.confirmWithCount;
    public static final int copied = R.string.copied;
    public static final int copySuccessMessage = R.string.copySuccessMessage;
    public static final int countOne = R.string.countOne;
    public static final int countPrefix = R.string.countPrefix;
    public static final int countSuffix = R.string.countSuffix;
    public static final int countryCodeLoadFailed = R.string.countryCodeLoadFailed;
    public static final int customerServiceLabel = R.string.customerServiceLabel;
    public static final int daysHoursMinutesSecondsFormat = R.string.daysHoursMinutesSecondsFormat;
    public static final int defaultCountryCode = R.string.defaultCountryCode;
    public static final int default_button_text = R.string.default_button_text;
    public static final int delete_label_confirm = R.string.delete_label_confirm;
    public static final int delete_label_message = R.string.delete_label_message;
    public static final int deliveredLabel = R.string.deliveredLabel;
    /**
     * dialogConfirm, dialogConfirmText and dialog_confirm are distinct fields with distinct
     * sources, even though their names are close.
     */
    public static final int dialogConfirm = R.string.dialogConfirm;
    public static final int dialogConfirmText = R.string.dialogConfirmText;
    public static final int dialog_confirm = R.string.dialog_confirm;
    public static final int dialog_negative = R.string.dialog_negative;
    public static final int download_complete = R.string.download_complete;
    public static final int download_failed = R.string.download_failed;
    public static final int downloading = R.string.downloading;
    public static final int edit_label = R.string.edit_label;
    public static final int edit_label_title = R.string.edit_label_title;
    public static final int emptyDescRes = R.string.emptyDescRes;
    public static final int emptySubDesc = R.string.emptySubDesc;
    public static final int emptyTargetTip = R.string.emptyTargetTip;
    public static final int emptyTargetToast = R.string.emptyTargetToast;
    public static final int enable_success = R.string.enable_success;
    public static final int errorDialogMessage = R.string.errorDialogMessage;
    public static final int exchangeRecordTitle = R.string.exchangeRecordTitle;
    public static final int exchangeSearchText = R.string.exchangeSearchText;
    public static final int firstAgreement = R.string.firstAgreement;
    public static final int firstOrder = R.string.firstOrder;
    public static final int getCodeText = R.string.getCodeText;
    public static final int goods_batch_success = R.string.goods_batch_success;
    public static final int goods_network_error = R.string.goods_network_error;
    public static final int goods_tag_default = R.string.goods_tag_default;
    public static final int goods_title_select = R.string.goods_title_select;
    public static final int history_tag_text = R.string.history_tag_text;
    public static final int history_tag_text_type2 = R.string.history_tag_text_type2;
    public static final int hot_number_desc = R.string.hot_number_desc;
    public static final int hoursMinutesSecondsFormat = R.string.hoursMinutesSecondsFormat;
    public static final int image_export_started = R.string.image_export_started;
    public static final int image_saved_path = R.string.image_saved_path;
    public static final int label_goods_empty = R.string.label_goods_empty;
    public static final int label_goods_title = R.string.label_goods_title;
    public static final int label_reload_finish = R.string.label_reload_finish;
    public static final int login_default_country_code = R.string.login_default_country_code;
    public static final int login_pwd_empty_tip = R.string.login_pwd_empty_tip;
    public static final int login_pwd_format_tip = R.string.login_pwd_format_tip;
    public static final int lucky_bag_order_title = R.string.lucky_bag_order_title;
    public static final int lucky_bag_steps_header = R.string.lucky_bag_steps_header;
    public static final int lucky_bag_video_header = R.string.lucky_bag_video_header;
    public static final int lucky_bag_video_title = R.string.lucky_bag_video_title;
    public static final int market = R.string.market;
    public static final int minutesSecondsFormat = R.string.minutesSecondsFormat;
    public static final int my_address = R.string.my_address;
    public static final int networkError = R.string.networkError;
    public static final int noAddress = R.string.noAddress;
    public static final int noDeduction = R.string.noDeduction;
    public static final int noGuangCoin = R.string.noGuangCoin;
    public static final int no_goods_selected = R.string.no_goods_selected;
    public static final int orderNo = R.string.orderNo;
    public static final int orderNoLabel = R.string.orderNoLabel;
    public static final int orderTypeLabel = R.string.orderTypeLabel;
    public static final int passwordEmpty = R.string.passwordEmpty;
    public static final int passwordInvalid = R.string.passwordInvalid;
    public static final int payTimeLabel = R.string.payTimeLabel;
    public static final int payTypeLabel = R.string.payTypeLabel;
    public static final int pick_failed = R.string.pick_failed;
    public static final int pleaseSelectItems = R.string.pleaseSelectItems;
    public static final int posterNotReady = R.string.posterNotReady;
    public static final int ppt_export_confirm = R.string.ppt_export_confirm;
    public static final int ppt_export_content = R.string.ppt_export_content;
    public static final int ppt_export_title = R.string.ppt_export_title;
    public static final int ppt_saved_path = R.string.ppt_saved_path;
    public static final int prePayDataError = R.string.prePayDataError;
    public static final int presale = R.string.presale;
    public static final int priceLabel = R.string.priceLabel;
    public static final int privacyOkText = R.string.privacyOkText;
    public static final int reasonLabel = R.string.reasonLabel;
    public static final int refundDetailTitle = R.string.refundDetailTitle;
    public static final int refundFee = R.string.refundFee;
    public static final int refundGoodsSuffix = R.string.refundGoodsSuffix;
    public static final int refundNo = R.string.refundNo;
    public static final int refundOnlyMoneySuffix = R.string.refundOnlyMoneySuffix;
    public static final int refundReason = R.string.refundReason;
    public static final int refundType = R.string.refundType;
    public static final int refuseApplyHint = R.string.refuseApplyHint;
    public static final int refuseDialogTitle = R.string.refuseDialogTitle;
    public static final int refuseReceiveHint = R.string.refuseReceiveHint;
    public static final int register_success = R.string.register_success;
    public static final int resendCountdownFormat = R.string.resendCountdownFormat;
    public static final int salesLabel = R.string.salesLabel;
    public static final int search_hint_default = R.string.search_hint_default;
    public static final int search_hint_secondary = R.string.search_hint_secondary;
    public static final int search_keyword_empty = R.string.search_keyword_empty;
    public static final int secondAgreement = R.string.secondAgreement;
    public static final int secondsFormat = R.string.secondsFormat;
    public static final int selectDeliveryItemsTitle = R.string.selectDeliveryItemsTitle;
    public static final int selectReasonTip = R.string.selectReasonTip;
    public static final int select_goods_first = R.string.select_goods_first;
    public static final int selectedPrefix = R.string.selectedPrefix;
    public static final int selectedSuffix = R.string.selectedSuffix;
    public static final int selected_count = R.string.selected_count;
    public static final int sellerCountdownFormat = R.string.sellerCountdownFormat;
    public static final int sellerTimeout = R.string.sellerTimeout;
    public static final int sendFailedText = R.string.sendFailedText;
    public static final int sendSmsFailedTip = R.string.sendSmsFailedTip;
    public static final int serviceLabel = R.string.serviceLabel;
    public static final int setPwdSuccess = R.string.setPwdSuccess;
    public static final int shareGoodsTitle = R.string.shareGoodsTitle;
    public static final int share_prompt = R.string.share_prompt;
    public static final int shop_onshelf_fail = R.string.shop_onshelf_fail;
    public static final int shop_onshelf_success = R.string.shop_onshelf_success;
    public static final int shortchain_share_event_activity_goods_num = R.string.shortchain_share_event_activity_goods_num;
    public static final int starNo = R.string.starNo;
    public static final int starYes = R.string.starYes;
    public static final int stockLabel = R.string.stockLabel;
    public static final int str_guang_b = R.string.str_guang_b;
    public static final int successTimeLabel = R.string.successTimeLabel;
    /**
     * tabCountTitleFormat and tab_title_count_format are separate fields, each copying its own
     * R.string entry.
     */
    public static final int tabCountTitleFormat = R.string.tabCountTitleFormat;
    public static final int tabPictureText = R.string.tabPictureText;
    public static final int tabPoster = R.string.tabPoster;
    public static final int tabTitleAll = R.string.tabTitleAll;
    public static final int tabTitlePending = R.string.tabTitlePending;
    public static final int tabVideo = R.string.tabVideo;
    public static final int tab_canceled = R.string.tab_canceled;
    public static final int tab_first = R.string.tab_first;
    public static final int tab_hit = R.string.tab_hit;
    public static final int tab_last = R.string.tab_last;
    public static final int tab_returned = R.string.tab_returned;
    public static final int tab_second = R.string.tab_second;
    public static final int tab_third = R.string.tab_third;
    public static final int tab_title_count_format = R.string.tab_title_count_format;
    public static final int tab_un_hit = R.string.tab_un_hit;
    public static final int tab_wait_pay = R.string.tab_wait_pay;
    public static final int tipMessage = R.string.tipMessage;
    public static final int tipSpan = R.string.tipSpan;
    public static final int titleCart = R.string.titleCart;
    public static final int transactionLabel = R.string.transactionLabel;
    public static final int undeliveredLabel = R.string.undeliveredLabel;
    public static final int unsupportedOperation = R.string.unsupportedOperation;
    public static final int video_window_down_success = R.string.video_window_down_success;
    public static final int video_window_settings = R.string.video_window_settings;
    public static final int video_window_title = R.string.video_window_title;
    public static final int video_window_up_success = R.string.video_window_up_success;
    public static final int viewDetailLabel = R.string.viewDetailLabel;
    public static final int wait_payment_title = R.string.wait_payment_title;
}
