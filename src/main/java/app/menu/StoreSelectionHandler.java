/*
 * Responds to a store picked in a discover list by opening a ZenmeLixBottomSheet for it. The
 * adapter's label is passed as the bucket id, together with the fragment's activity, the selected
 * store information and a coroutine scope on the main dispatcher.
 */
package app.menu;

import adapter.ItemSelectionListener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import com.app.tgtg.model.remote.item.StoreInformation;

import items.SubItemAdapter;

import app.zenmelix.ZenmeLixBottomSheet;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("nls")
public final class StoreSelectionHandler implements ItemSelectionListener<Object, Object> {
    public final DiscoverFragment fragment;

    public StoreSelectionHandler(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStoreSelected(Object item, Object adapter) {
        Fragment discoverFragment = this.fragment;
        StoreInformation storeInformation = (StoreInformation) item;
        SubItemAdapter subItemAdapter = (SubItemAdapter) adapter;
        // These checks throw if the fragment, the item or the adapter is null.
        Intrinsics.checkNotNullParameter(discoverFragment, "this$0");
        Intrinsics.checkNotNullParameter(storeInformation, "item");
        Intrinsics.checkNotNullParameter(subItemAdapter, "subItemAdapter");
        String bucketId = subItemAdapter.label;
        // Stores without an id are ignored, and no sheet opens.
        if (storeInformation.getStore_id() != null) {
            FragmentActivity requireActivity = discoverFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // A null adapter label throws here, before anything is shown.
            Intrinsics.checkNotNull(bucketId);
            // A new scope is created for each selection rather than reused.
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            new ZenmeLixBottomSheet(


                requireActivity,
                bucketId,
                storeInformation,
                scope)
                .show();
        }
    }
}
