/*
 * Mirrors layout ids from the generated R class as public constants, one field per layout, so
 * callers can refer to these layouts through one class. No method reads or changes them; each
 * field only holds the id R assigns, so renaming a layout resource means changing its R reference
 * here too.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class LayoutRes3 {
    /**
     * The field name is camelCase but it points at the conversation_layout resource, so search by
     * the resource name when tracing where this layout is used.
     */
    public static final int conversationLayout = R.layout.conversation_layout;
    public static final int msg_activity_conversation = R.layout.msg_activity_conversation;
    public static final int msg_activity_main = R.layout.msg_activity_main;
    public static final int msg_activity_setting = R.layout.msg_activity_setting;
    public static final int msg_activity_sys_notice = R.layout.msg_activity_sys_notice;
    public static final int msg_activity_system = R.layout.msg_activity_system;
    public static final int msg_form_switch = R.layout.msg_form_switch;
    public static final int msg_fragment = R.layout.msg_fragment;
    public static final int msg_fragment2 = R.layout.msg_fragment2;
    public static final int msg_fragment_notice_list = R.layout.msg_fragment_notice_list;
    public static final int msg_item_nomal_view = R.layout.msg_item_nomal_view;
    public static final int msg_item_notice_list = R.layout.msg_item_notice_list;
    public static final int msg_item_type_act = R.layout.msg_item_type_act;
    public static final int msg_item_type_aftersale = R.layout.msg_item_type_aftersale;
    public static final int msg_item_type_order = R.layout.msg_item_type_order;
    public static final int msg_notice_cell = R.layout.msg_notice_cell;
    public static final int msg_time_view = R.layout.msg_time_view;
    public static final int msg_view_top_notify = R.layout.msg_view_top_notify;
    public static final int msg_zan_im_fragment = R.layout.msg_zan_im_fragment;
    public static final int msg_zan_im_toolbar_fragment = R.layout.msg_zan_im_toolbar_fragment;
    /**
     * Like conversationLayout, named in camelCase while the resource is settings_layout.
     */
    public static final int settingsLayout = R.layout.settings_layout;
}
