package app.settings;

import android.view.View;
import android.view.ViewGroup;

/**
 * Module for the settings and the device; AppComponent holds it.
 */
public final class SettingsProvider {

    /**
     * The view with the id among the root's descendants, the root itself not included; null when
     * there is none. View bindings look their views up through this.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
