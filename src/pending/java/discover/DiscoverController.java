// Placeholder until the issue that owns it: the plainest form that app/menu/AnimatorEndListener compiles against.
package discover;

public class DiscoverController {
    public static void onStateChanged(DiscoverController controller, Boolean state) {
    }
}
