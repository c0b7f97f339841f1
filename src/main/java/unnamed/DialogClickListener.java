/*
 * Callback for a click on a view inside a dialog, returning a boolean result.
 */
package unnamed;

import android.view.View;

import com.youzan.wantui.dialog.utils.BaseDialog;

public interface DialogClickListener {
    /**
     * 点击事件回调
     *
     * @param baseDialog dialog本身
     */
    boolean onClick(BaseDialog baseDialog, View view);
}
