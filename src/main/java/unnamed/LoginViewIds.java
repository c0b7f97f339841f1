/*
 * Each constant reads the R.id entry of the same name, so an id renamed in a layout must be
 * renamed here too or this reference fails to compile. A lookup with an id that is absent from the
 * inflated layout makes findViewById return null.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class LoginViewIds {
    /**
     * The constants are kept in alphabetical order of the id names, and a new id goes into its
     * sorted place.
     */
    public static final int BOTTOM_DIVIDER_VIEW = R.id.BOTTOM_DIVIDER_VIEW;
    public static final int CAPTCHA_BACK = R.id.CAPTCHA_BACK;
    public static final int CAPTCHA_FRAME = R.id.CAPTCHA_FRAME;
    public static final int CAPTCHA_IMAGE = R.id.CAPTCHA_IMAGE;
    public static final int CAPTCHA_REFRESH = R.id.CAPTCHA_REFRESH;
    public static final int CAPTCHA_RTL_CONTAINER = R.id.CAPTCHA_RTL_CONTAINER;
    public static final int CHANNEL_VIEW = R.id.CHANNEL_VIEW;
    public static final int CODE_IMAGE_VIEW = R.id.CODE_IMAGE_VIEW;
    public static final int CODE_TEXT_VIEW = R.id.CODE_TEXT_VIEW;
    public static final int CONTENT_CONTAINER = R.id.CONTENT_CONTAINER;
    public static final int COUNTRY_CODE_VIEW = R.id.COUNTRY_CODE_VIEW;
    public static final int DIVIDER_VIEW = R.id.DIVIDER_VIEW;
    public static final int EXTRA_TEXT = R.id.EXTRA_TEXT;
    public static final int EYE_IMAGE = R.id.EYE_IMAGE;
    public static final int FOOTER_CONTAINER = R.id.FOOTER_CONTAINER;
    public static final int FOOTER_RTL_CONTAINER = R.id.FOOTER_RTL_CONTAINER;
    public static final int FOOTER_TEXT = R.id.FOOTER_TEXT;
    public static final int FORGET_TEXT = R.id.FORGET_TEXT;
    public static final int HEADER_CONTAINER = R.id.HEADER_CONTAINER;
    public static final int HELP_TEXT = R.id.HELP_TEXT;
    public static final int LOGIN_BUTTON = R.id.LOGIN_BUTTON;
    public static final int LOGIN_TEXT_CONTAINER = R.id.LOGIN_TEXT_CONTAINER;
    /**
     * PASSWORD_INPUT_ET and TEXT_INPUT_ET are separate ids, so a screen that holds both input
     * fields can find each one on its own.
     */
    public static final int PASSWORD_INPUT_ET = R.id.PASSWORD_INPUT_ET;
    public static final int PASSWORD_VIEW_CONTAINER = R.id.PASSWORD_VIEW_CONTAINER;
    public static final int PRIVACY_VIEW = R.id.PRIVACY_VIEW;
    public static final int PROGRESS = R.id.PROGRESS;
    /**
     * SLIDE_BACK, SLIDE_COMPLIMENT and SLIDE_VIEW keep the spelling of their R.id entries;
     * changing the spelling here alone breaks the build.
     */
    public static final int SLIDE_BACK = R.id.SLIDE_BACK;
    public static final int SLIDE_COMPLIMENT = R.id.SLIDE_COMPLIMENT;
    public static final int SLIDE_VIEW = R.id.SLIDE_VIEW;
    public static final int TEXT_INPUT_ET = R.id.TEXT_INPUT_ET;
    public static final int TITLE_CONTAINER = R.id.TITLE_CONTAINER;
    public static final int TITLE_RTL_CONTAINER = R.id.TITLE_RTL_CONTAINER;
}
