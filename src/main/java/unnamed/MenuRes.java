/*
 * One menu id, read from R.menu.toolbar_menu at class initialisation.
 */
package unnamed;

/**
 * Resource ids (menu), taken from the generated R.
 */
public final class MenuRes {
    public static final int toolbarMenu = R.menu.toolbar_menu;
}
