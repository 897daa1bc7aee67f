package panels;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsActivity;

/**
 * The component that injects NotificationSettingsActivity is cast to this type.
 */
public interface PanelActivityInjector {
    void injectNotificationSettingsActivity(NotificationSettingsActivity target);
}
