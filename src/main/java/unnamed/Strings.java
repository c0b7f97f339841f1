/*
 * String ids copied from R.string for several texts: order confirmation and payment success, the
 * coin check, the share subtitle, the enable, disable and video window toasts, and the video
 * titles.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class Strings {
    public static final int check_guang_coin = R.string.check_guang_coin;
    public static final int mall_order_confirm_cost_money_pay = R.string.mall_order_confirm_cost_money_pay;
    public static final int mall_order_confirm_enter_mine = R.string.mall_order_confirm_enter_mine;
    public static final int mall_order_confirm_goto_treasure = R.string.mall_order_confirm_goto_treasure;
    public static final int mall_order_confirm_pay = R.string.mall_order_confirm_pay;
    /**
     * The _gb pay and success texts are separate ids alongside the plain ones, and callers pick
     * which one to show.
     */
    public static final int mall_order_confirm_pay_gb = R.string.mall_order_confirm_pay_gb;
    public static final int mall_order_confirm_pay_success = R.string.mall_order_confirm_pay_success;
    public static final int mall_order_confirm_pay_success_tips = R.string.mall_order_confirm_pay_success_tips;
    public static final int mall_order_confirm_pay_sucess_gb = R.string.mall_order_confirm_pay_sucess_gb;
    /**
     * The lit text has a companion _sub id of its own.
     */
    public static final int mall_order_confirm_pay_sucess_lit = R.string.mall_order_confirm_pay_sucess_lit;
    public static final int mall_order_confirm_pay_sucess_lit_sub = R.string.mall_order_confirm_pay_sucess_lit_sub;
    public static final int mall_order_confirm_send_free_goods = R.string.mall_order_confirm_send_free_goods;
    public static final int shareSubtitle = R.string.shareSubtitle;
    /**
     * The toasts come in pairs, enable and disable, up and down, with one id per outcome.
     */
    public static final int toastDisableSuccess = R.string.toastDisableSuccess;
    public static final int toastEnableSuccess = R.string.toastEnableSuccess;
    public static final int toastVideoWindowDown = R.string.toastVideoWindowDown;
    public static final int toastVideoWindowUp = R.string.toastVideoWindowUp;
    /**
     * The video title is split over two ids, first and second.
     */
    public static final int videoTitleFirst = R.string.videoTitleFirst;
    public static final int videoTitleSecond = R.string.videoTitleSecond;
}
