/*
 * Serializable description of a dialog button: a title, a type, an optional text style and a click
 * sign string. Instances come from the nested Builder, which starts title and click sign as empty
 * strings and type as MINOR, turns a null title or click sign into an empty string, and passes its
 * fields to the four-argument constructor. Only the title has a setter after building.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DialogButton implements Serializable {
    private String dialogBtnClickSign;
    private ButtonTextStyle dialogBtnTextStyle;
    private String dialogBtnTitle;
    private ButtonType dialogBtnType;

    static {
        new Companion(null);
    }

    public DialogButton() {
        this.dialogBtnTitle = "";
        this.dialogBtnType = ButtonType.MINOR;
        this.dialogBtnClickSign = "";
    }

    public final String getDialogBtnClickSign() {
        return this.dialogBtnClickSign;
    }

    public final ButtonTextStyle getDialogBtnTextStyle() {
        return this.dialogBtnTextStyle;
    }

    public final String getDialogBtnTitle() {
        return this.dialogBtnTitle;
    }

    public final ButtonType getDialogBtnType() {
        return this.dialogBtnType;
    }

    public final void setDialogBtnTitle(String title) {
        this.dialogBtnTitle = title;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final class Builder {
            /**
             * Stays null unless setTextStyle is called, so a built button may have no text style.
             */
            public ButtonTextStyle textStyle;
            public String title = "";
            public ButtonType type = ButtonType.MINOR;
            public String clickSign = "";

            public final Builder setClickSign(String clickSign) {
                if (clickSign == null) {
                    clickSign = "";
                }
                this.clickSign = clickSign;
                return this;
            }

            public final Builder setTextStyle(ButtonTextStyle textStyle) {
                this.textStyle = textStyle;
                return this;
            }

            public final Builder setTitle(String title) {
                if (title == null) {
                    title = "";
                }
                this.title = title;
                return this;
            }

            /**
             * Unlike setTitle and setClickSign, this stores null as given, so a built button can
             * carry a null type.
             */
            public final Builder setType(ButtonType buttonType) {
                this.type = buttonType;
                return this;
            }

            public final DialogButton build() {
                return new DialogButton(this.title, this.type, this.textStyle, this.clickSign);
            }
        }
    }

    /**
     * The no-argument constructor runs first, and every one of its defaults is then overwritten by
     * the arguments, nulls included.
     */
    public DialogButton(String title, ButtonType btnType, ButtonTextStyle textStyle, String clickSign) {
        this();
        this.dialogBtnTitle = title;
        this.dialogBtnType = btnType;
        this.dialogBtnTextStyle = textStyle;
        this.dialogBtnClickSign = clickSign;
    }
}
