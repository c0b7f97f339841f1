/*
 * Copies the generated ids of many views into static fields, so other code names them through this
 * class instead of R. The fields run in alphabetical order and fall into groups by prefix, as the
 * names stand: a goods dialog, a grass password list, single goods and supplier views, a video
 * window setting row, and a wx preview.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class WidgetIds {
    public static final int dialog_content_layout = R.id.dialog_content_layout;
    public static final int dialog_text = R.id.dialog_text;
    /**
     * The goods_dialog text ids are named by ordinal, first to seventh, so alphabetical order does
     * not follow that sequence: fifth comes first.
     */
    public static final int goods_dialog_fifth_text = R.id.goods_dialog_fifth_text;
    public static final int goods_dialog_first_text = R.id.goods_dialog_first_text;
    public static final int goods_dialog_fourth_text = R.id.goods_dialog_fourth_text;
    public static final int goods_dialog_image = R.id.goods_dialog_image;
    public static final int goods_dialog_layout = R.id.goods_dialog_layout;
    public static final int goods_dialog_line_space_text = R.id.goods_dialog_line_space_text;
    public static final int goods_dialog_second_text = R.id.goods_dialog_second_text;
    public static final int goods_dialog_seventh_text = R.id.goods_dialog_seventh_text;
    public static final int goods_dialog_sixth_text = R.id.goods_dialog_sixth_text;
    public static final int goods_dialog_space = R.id.goods_dialog_space;
    public static final int goods_dialog_third_text = R.id.goods_dialog_third_text;
    /**
     * The grass_password ids form one group: a layout, a list, an image and two texts.
     */
    public static final int grass_password_first_text = R.id.grass_password_first_text;
    public static final int grass_password_image = R.id.grass_password_image;
    public static final int grass_password_layout = R.id.grass_password_layout;
    public static final int grass_password_list = R.id.grass_password_list;
    public static final int grass_password_second_text = R.id.grass_password_second_text;
    /**
     * From here to tvSupplierName the ids share no prefix and stand alone.
     */
    public static final int gridGoods = R.id.gridGoods;
    public static final int imageViewId = R.id.imageViewId;
    public static final int image_view = R.id.image_view;
    public static final int ivClose = R.id.ivClose;
    public static final int ivSupplierLogo = R.id.ivSupplierLogo;
    public static final int layoutGoods = R.id.layoutGoods;
    public static final int promote_edit = R.id.promote_edit;
    public static final int recyclerView = R.id.recyclerView;
    public static final int title_bar = R.id.title_bar;
    public static final int tvActivityDesc = R.id.tvActivityDesc;
    public static final int tvActivityName = R.id.tvActivityName;
    public static final int tvActivityTime = R.id.tvActivityTime;
    public static final int tvBottomDesc = R.id.tvBottomDesc;
    public static final int tvGoodsCount = R.id.tvGoodsCount;
    public static final int tvSupplierDesc = R.id.tvSupplierDesc;
    public static final int tvSupplierName = R.id.tvSupplierName;
    /**
     * The video_window_setting ids form one group: a layout, an image, two texts and a switch.
     */
    public static final int video_window_setting_first_text = R.id.video_window_setting_first_text;
    public static final int video_window_setting_image = R.id.video_window_setting_image;
    public static final int video_window_setting_layout = R.id.video_window_setting_layout;
    public static final int video_window_setting_second_text = R.id.video_window_setting_second_text;
    public static final int video_window_setting_switch = R.id.video_window_setting_switch;
    /**
     * The wx_preview ids cover containers, a coordinator, layers, views, three images, two texts
     * and a webview.
     */
    public static final int wx_preview_container = R.id.wx_preview_container;
    public static final int wx_preview_coordinator = R.id.wx_preview_coordinator;
    public static final int wx_preview_first_image = R.id.wx_preview_first_image;
    public static final int wx_preview_first_text = R.id.wx_preview_first_text;
    public static final int wx_preview_first_view = R.id.wx_preview_first_view;
    public static final int wx_preview_inner_layout = R.id.wx_preview_inner_layout;
    public static final int wx_preview_layer = R.id.wx_preview_layer;
    public static final int wx_preview_layout = R.id.wx_preview_layout;
    public static final int wx_preview_second_image = R.id.wx_preview_second_image;
    public static final int wx_preview_second_text = R.id.wx_preview_second_text;
    public static final int wx_preview_second_view = R.id.wx_preview_second_view;
    public static final int wx_preview_third_image = R.id.wx_preview_third_image;
    public static final int wx_preview_webview = R.id.wx_preview_webview;
}
