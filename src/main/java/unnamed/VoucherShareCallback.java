/*
 * A share listener whose onShare ignores the chosen channel entirely.
 */
package unnamed;

import com.zendador.max.share.manager.ShareChannel;

public final class VoucherShareCallback implements ShareListener {

    public VoucherShareCallback() {
    }

    @Override
    public void onShare(ShareChannel channel) {
    }
}
