/*
 * Applies system window insets to a DrawerLayout, which arrives as the view argument. It passes
 * the insets on together with whether a top inset exists, and lets the layout draw only when there
 * is a top inset or a background. It then requests a layout and consumes the system insets.
 */
package app.drawer;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    public DrawerInsetsListener(DrawerLayout drawerLayout) {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        DrawerLayout drawerLayout = (DrawerLayout) view;
        boolean willDraw = false;
        boolean hasTopInset = windowInsets.getSystemWindowInsetTop() > 0;
        drawerLayout.setChildInsets(windowInsets, hasTopInset);
        if (hasTopInset || drawerLayout.getBackground() != null) {
            willDraw = true;
        }
        drawerLayout.setWillNotDraw(!willDraw);
        drawerLayout.requestLayout();
        return windowInsets.consumeSystemWindowInsets();
    }
}
