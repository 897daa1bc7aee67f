package pages;

import com.app.tgtg.activities.main.MainActivity;

/**
 * The component that injects MainActivity is cast to this type.
 */
public interface PageActivityInjector {
    void injectMainActivity(MainActivity target);
}
