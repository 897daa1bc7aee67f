/*
 * When a dialog closes, decides whether the impact menu entry on the more-stuff screen stays
 * visible. It reads two per-user values from the user preferences, each keyed by the current user
 * id plus a suffix, builds an Impact from them and sets the entry's visibility from that Impact.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import databinding.MoreStuffBinding;

import com.app.tgtg.model.remote.user.response.Impact;

import app.database.RepositoryProvider;

import app.prefs.AppPreferences;

public final class DismissImpactListener implements DialogInterface.OnDismissListener {
    public final MoreStuffBinding binding;

    public DismissImpactListener(MoreStuffBinding moreStuffBinding) {
        this.binding = moreStuffBinding;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MoreStuffBinding moreStuffBinding = this.binding;
        Intrinsics.checkNotNullParameter(moreStuffBinding, "$this_with");
        View view = moreStuffBinding.miSeeImpact;
        Intrinsics.checkNotNullExpressionValue(view, "miSeeImpact");
        String userId = RepositoryProvider.instance.user().getUserId();
        SharedPreferences sharedPreferences = AppPreferences.userPrefs;
        // If userPrefs is still null this throws UninitializedPropertyAccessException, so the
        // throw null below is never reached.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usersettings");
            throw null;
        }
        // Keys are the user id followed by a suffix; for user 42 this reads "42_magicBagCount",
        // and a missing key gives 0.
        String magicBagCountKey = Intrinsics.stringPlus(userId, "_magicBagCount");
        int magicBagCount = sharedPreferences.getInt(magicBagCountKey, 0);
        SharedPreferences userPrefs = AppPreferences.userPrefs;
        if (userPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usersettings");
            throw null;
        }
        boolean hasClickedOnImpactPrompt = userPrefs.getBoolean(Intrinsics.stringPlus(userId, "_hasClickedOnImpactPrompt"), false);
        // A missing flag key reads as false. Visibility follows Impact's
        // getHasClickedOnImpactPrompt() for these two values: true hides the entry, false shows
        // it.
        view.setVisibility(
            new Impact(magicBagCount, hasClickedOnImpactPrompt).getHasClickedOnImpactPrompt() ?
                View.GONE :
                View.VISIBLE);
    }
}
