package flows;

import com.app.tgtg.activities.access.SignUpOptionsActivity;

/**
 * The component that injects SignUpOptionsActivity is cast to this type.
 */
public interface FlowActivityInjector {
    void injectSignUpOptionsActivity(SignUpOptionsActivity target);
}
