/*
 * Implementations receive the ShareParams of one share request through handle.
 */
package unnamed;

import com.zendador.max.share.bean.ShareParams;

/**
 * 分享方案处理接口
 */
public interface ShareHandler {
    void handle(ShareParams params);
}
