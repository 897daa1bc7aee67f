// Placeholder until the issue that owns it: the plainest form that app/menu/StoreSelectionHandler compiles against.
package app.zenmelix

import android.app.Activity
import com.app.tgtg.model.remote.item.StoreInformation
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope

class ZenmeLixBottomSheet(activity: Activity, bucketId: String?, store: StoreInformation, scope: CoroutineScope) :
    BottomSheetDialog(activity)
