package menu;

/**
 * A menu page that refreshes (UiActionRunnable kind 4). Nothing in the app makes one
 * or posts that kind.
 */
public class MenuPage {
    public void refresh() {
    }
}
