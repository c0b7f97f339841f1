/*
 * Callback receiving a dialog action's text, dialog, button view and flag.
 */
package unnamed;

import android.view.View;

import com.youzan.wantui.dialog.utils.BaseDialog;

/**
 * desc   : 弹窗监听处理
 */
public interface OnDialogActionListener {
  boolean onDialogAction(String text, BaseDialog dialog, View button, String flag);
}
