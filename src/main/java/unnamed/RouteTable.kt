package unnamed

/**
 * Routes of the login pages (the manifest maps each to its activity) and the extra that carries
 * the page to open once the login is done.
 */
object RouteTable {
    private const val WX_LOGIN = "agmax://login/home"
    private const val SMS_LOGIN = "agmax://login/sms"
    private const val PWD_LOGIN = "agmax://login/pwd"
    private const val SMS_CODE = "agmax://login/smscode"
    private const val BIND_MOBILE = "agmax://login/bindmobile"
    private const val RESET_PWD = "agmax://login/resetpwd"
    private const val SET_PWD = "agmax://login/setpwd"
    private const val RESET_SUCCESS = "agmax://login/resetsuccess"

    /** Login home: WeChat and one-key login. */
    fun wxLoginPath() = WX_LOGIN

    /** Phone number and SMS code login. */
    fun phoneLoginPath() = SMS_LOGIN

    /** Where the login home sends the user when one-key login can't be used: the SMS login. */
    fun homePath() = SMS_LOGIN

    fun pwdLoginPath() = PWD_LOGIN

    /** Entering the SMS code, for login (sms_act_type 2), password reset (1) or WeChat binding (3). */
    fun smsCodePath() = SMS_CODE

    fun bindMobilePath() = BIND_MOBILE

    fun forgotPasswordPath() = RESET_PWD

    fun setPasswordPath() = SET_PWD

    fun resetSuccessPath() = RESET_SUCCESS

    /**
     * The name of an intent extra rather than a route; it is used as an extra key, not opened.
     */
    fun interceptPathKey() = "intercept_path"
}
