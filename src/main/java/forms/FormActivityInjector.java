package forms;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;

/**
 * The component that injects EditDataActivity is cast to this type.
 */
public interface FormActivityInjector {
    void injectEditDataActivity(EditDataActivity target);
}
