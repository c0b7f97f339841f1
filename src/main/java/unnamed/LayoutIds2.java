/*
 * Gathers layout resource ids as int constants. Each of the nineteen lettered fields gets a
 * literal in its own static block, and the eighteen named fields copy entries from R.layout. The
 * class has no methods and only gives these values a place to be read from.
 */
package unnamed;

public final class LayoutIds2 {

    /**
     * The letter order does not match the value order. F gets a larger literal than G, M larger
     * than N and Q larger than R, and A is above every value from B to I. So a field cannot be
     * found by adding one to the value of the field before it.
     */
    public static final int layoutIdA;
    public static final int layoutIdB;
    public static final int layoutIdC;
    public static final int layoutIdD;
    public static final int layoutIdE;
    public static final int layoutIdF;
    public static final int layoutIdG;
    public static final int layoutIdH;
    public static final int layoutIdI;
    public static final int layoutIdJ;
    public static final int layoutIdK;
    public static final int layoutIdL;
    public static final int layoutIdM;
    public static final int layoutIdN;
    public static final int layoutIdO;
    public static final int layoutIdP;
    public static final int layoutIdQ;
    public static final int layoutIdR;
    public static final int layoutIdS;

    static {
        // The static blocks run once, in source order, when the class is first initialized, so all
        // lettered fields are set before code outside the class can read them.
        layoutIdA = 2131493551;
    }

    static {
        layoutIdB = 2131493543;
    }

    static {
        layoutIdC = 2131493544;
    }

    static {
        layoutIdD = 2131493545;
    }

    static {
        layoutIdE = 2131493546;
    }

    static {
        layoutIdF = 2131493548;
    }

    static {
        layoutIdG = 2131493547;
    }

    static {
        layoutIdH = 2131493549;
    }

    static {
        layoutIdI = 2131493550;
    }

    static {
        layoutIdJ = 2131493552;
    }

    static {
        layoutIdK = 2131493553;
    }

    static {
        layoutIdL = 2131493554;
    }

    static {
        layoutIdM = 2131493556;
    }

    static {
        layoutIdN = 2131493555;
    }

    static {
        layoutIdO = 2131493557;
    }

    static {
        layoutIdP = 2131493558;
    }

    static {
        layoutIdQ = 2131493560;
    }

    static {
        layoutIdR = 2131493559;
    }

    static {
        layoutIdS = 2131493561;
    }

    /**
     * These copies take their values from R.layout, so they follow the generated resources, while
     * the lettered literals above stay fixed.
     */
    public static final int horizontalPictureItem = R.layout.horizontal_picture_item;
    public static final int horizontalShareTextItem = R.layout.horizontal_share_text_item;
    public static final int horizontalVideoCardItem = R.layout.horizontal_video_card_item;
    public static final int pictureContainerItem = R.layout.picture_container_item;
    public static final int platformItem = R.layout.platform_item;
    public static final int shShareToWechatFragment = R.layout.sh_share_to_wechat_fragment;
    public static final int shShareToWechatFriendSlice = R.layout.sh_share_to_wechat_friend_slice;
    public static final int shShareToWechatPyqSlice = R.layout.sh_share_to_wechat_pyq_slice;
    public static final int shSquarePictureItem = R.layout.sh_square_picture_item;
    public static final int shVideoFragment = R.layout.sh_video_fragment;
    public static final int sh_base_poster_share_board = R.layout.sh_base_poster_share_board;
    public static final int sh_edit_share_content_dialog = R.layout.sh_edit_share_content_dialog;
    public static final int sh_horizontal_picture_item = R.layout.sh_horizontal_picture_item;
    public static final int sh_share_guangb = R.layout.sh_share_guangb;
    public static final int sh_share_invite_content_dialog = R.layout.sh_share_invite_content_dialog;
    public static final int sh_share_platform_item = R.layout.sh_share_platform_item;
    public static final int sh_share_poster_view = R.layout.sh_share_poster_view;
    public static final int sh_share_store = R.layout.sh_share_store;
}
