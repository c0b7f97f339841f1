/*
 * Callbacks for the stages of a login: start, success with its LoginInfo, or failure with a
 * message.
 */
package unnamed;

import android.content.Context;

import com.zendador.mobile.logincore.repo.data.LoginInfo;

public interface LoginListener {

   void onLoginStarted(Context context);

   void onLoginSucceeded(LoginInfo loginInfo);

   void onLoginFailed(Context context, String msg);
}
