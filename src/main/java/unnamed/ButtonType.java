/*
 * Defines two button kinds, MAJOR with code 1 and MINOR with code 2, each carrying a Chinese label
 * for primary or secondary button.
 */
package unnamed;

public enum ButtonType {
    MAJOR(1, "主要按钮"),
    MINOR(2, "次要按钮");

    private final int type;
    private final String desc;

    ButtonType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }


    public final String getDesc() {
        return desc;
    }

    public final int getType() {
        return type;
    }
}
