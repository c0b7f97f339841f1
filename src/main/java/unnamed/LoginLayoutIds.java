/*
 * Each constant copies the R.layout id it repeats in upper case, so renaming a layout file means
 * renaming its reference here.
 */
package unnamed;

/**
 * Resource ids (layout), taken from the generated R.
 */
public final class LoginLayoutIds {
    public static final int GL_CAPTCHA_FRAGMENT = R.layout.gl_captcha_fragment;
    public static final int GL_SLIDE_SQUARE_FRAGMENT = R.layout.gl_slide_square_fragment;
    public static final int GL_VIEW_COUNTRY_CODE = R.layout.gl_view_country_code;
    public static final int LOGIN_ACTIVITY_BY_PWD = R.layout.login_activity_by_pwd;
}
