package unnamed

/**
 * What LoginManager2.dispatchEvent hands to the login listeners: 1 login succeeded (data is the
 * LoginInfo), 2 the login pages are done (go on to where the login was asked for), 3 a login is
 * to be started.
 */
class LoginEvent<T>(val type: Int, val data: T)
