/*
 * Tests AppPreferences accessors, both static and through INSTANCE, against the Robolectric
 * application's SharedPreferences. Values written are read back, one is checked in the raw
 * preferences file, and clearing the resume-payment data is checked against each key its getter
 * reads.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.app.tgtg.model.local.TrackingSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.payment.ResumePaymentData;

/** The preferences as the started app has opened them. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void preferencesAreWrittenAndReadBack() {
        AppPreferences.setCustomSelectedRadius(2.5);
        AppPreferences.setSearchMode("Map");
        // The read is compared with equals, so the getter must rebuild an equal TrackingSettings
        // from the stored fields.
        AppPreferences.INSTANCE.setTrackingSettings(new TrackingSettings(true, true, false, 10L, 0L));

        assertEquals(2.5, AppPreferences.getCustomSelectedRadius(), 0.0);
        assertEquals("Map", AppPreferences.getSearchMode());
        assertEquals(new TrackingSettings(true, true, false, 10L, 0L), AppPreferences.INSTANCE.getTrackingSettings());
        // kept in the app's "usersettings" file
        Context context = RuntimeEnvironment.getApplication();
        // The raw key is the setting name with a null_ prefix, so this read pins the key format
        // the accessor writes.
        assertEquals("Map", context.getSharedPreferences("usersettings", Context.MODE_PRIVATE).getString("null_searchMode", null));
    }

    @Test
    public void clearingResumePaymentDataClearsEveryKeyTheReadUses() {
        // The keys are written straight into settingsPrefs, bypassing the setters, so the test
        // depends only on the key names the getter reads.
        AppPreferences.settingsPrefs.edit().putString("null_resumePaymentDataPaymentId", "pay-1")
                .putString("null_resumePaymentDataItemId", "item-1")
                .putBoolean("null_resumePaymentDatahasBeenRedirected", true).apply();

        AppPreferences.INSTANCE.clearResumePaymentData();

        ResumePaymentData data = AppPreferences.INSTANCE.getResumePaymentData();
        // Cleared strings read back as empty strings, not null, and the redirect flag reads back
        // as false.
        assertEquals("", data.paymentId);
        assertEquals("", data.getItemId());
        assertFalse(data.getHasBeenRedirected());
    }
}
