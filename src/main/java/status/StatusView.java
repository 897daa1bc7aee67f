package status;

/**
 * A status view whose content refreshes (UiActionRunnable kind 2). Nothing in the
 * app makes one or posts that kind.
 */
public class StatusView {
    public final Content content = new Content();

    public static class Content {
        public void refresh() {
        }
    }
}
