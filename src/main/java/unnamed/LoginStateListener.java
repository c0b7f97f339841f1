/*
 * Both callbacks carry no data; they report only that the state changed.
 */
package unnamed;

/**
 * Told by com.zendador.max.login.LoginManager when the user logs in (event 17) or out (event 18).
 */
public interface LoginStateListener {
    void onLogin();

    void onLogout();
}
