/*
 * Copies the video window's string ids from R into static int fields, set when the class is first
 * initialised.
 */
package unnamed;

/**
 * Resource ids (string), taken from the generated R.
 */
public final class GoodsString {
    /**
     * The batch texts come in pairs for adding and for removing, each pair a running text and a
     * syncing text.
     */
    public static final int goods_video_window_batch_add_running = R.string.goods_video_window_batch_add_running;
    public static final int goods_video_window_batch_add_syncing = R.string.goods_video_window_batch_add_syncing;
    public static final int goods_video_window_batch_remove_running = R.string.goods_video_window_batch_remove_running;
    public static final int goods_video_window_batch_remove_syncing = R.string.goods_video_window_batch_remove_syncing;
    public static final int goods_video_window_one_key_syncing = R.string.goods_video_window_one_key_syncing;
    public static final int goods_video_window_pending_empty = R.string.goods_video_window_pending_empty;
    public static final int goods_video_window_pending_tip = R.string.goods_video_window_pending_tip;
    public static final int goods_video_window_remove_success = R.string.goods_video_window_remove_success;
    public static final int goods_video_window_sell_tip = R.string.goods_video_window_sell_tip;
}
