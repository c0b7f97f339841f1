package unnamed;

import com.zendador.mobile.login.onekey.alibaba.OneKeyArgument;

/**
 * Base for login UIs. startOneKeyLogin takes a OneKeyArgument and reports the outcome through
 * callback.
 */
public abstract class LoginUiBase {
    public abstract void startOneKeyLogin(OneKeyArgument argument, LoginCallback callback);
}
