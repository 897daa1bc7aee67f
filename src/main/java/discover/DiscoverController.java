package discover;

/**
 * Keeps the last Discover state handed to it.
 */
public class DiscoverController {
    public Boolean state;

    public static void onStateChanged(DiscoverController controller, Boolean state) {
        controller.state = state;
    }
}
