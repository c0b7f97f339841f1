/*
 * Callback for a view event in a BaseDialog; receives dialog, view and tag, returns boolean.
 */
package unnamed;

import android.view.View;

import com.youzan.wantui.dialog.utils.BaseDialog;

public interface OnDialogActionListener2 {

    /**
     * View 事件的回调
     */
    boolean onViewAction(BaseDialog dialog, View view, String tag);
}
