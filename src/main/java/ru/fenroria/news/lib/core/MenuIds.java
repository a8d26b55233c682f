/*
 * Menu identifiers; BrowserActivity inflates its options menu from menu_browser.
 */
package ru.fenroria.news.lib.core;

public final class MenuIds {
    public static final int menu_about_app = 2131623943;
    public static final int menu_browser;

    static {
        menu_browser = 2131623944;
    }
}
