package app.menu;

import adapter.ItemSelectionListener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cm.c0_2;
import cm.m0_2;

import com.app.tgtg.model.remote.item.StoreInformation;

import app.analytics.p0_2;

import items.SubItemAdapter;

import app.zenmelix.ZenmeLixBottomSheet;

/**
 * Opens a store preview when an item in the discover list is selected.
 */
@SuppressWarnings("nls")
public final class StoreSelectionHandler implements ItemSelectionListener {
    public final DiscoverFragment fragment;

    public StoreSelectionHandler(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Selections whose store has no id are ignored. Otherwise the preview sheet opens over the
     * hosting activity with the adapter's label. The fragment must be attached, because
     * requireActivity() throws otherwise.
     */
    @Override
    public final void onStoreSelected(Object a, Object obj) {
        Fragment discoverFragment = this.fragment;
        StoreInformation storeInformation = (StoreInformation) a;
        SubItemAdapter subItemAdapter = (SubItemAdapter) obj;
        int defaultFlag = DiscoverFragment.DEFAULT_FLAG;
        e9.c_2.h(discoverFragment, "this$0");
        e9.c_2.h(storeInformation, "item");
        e9.c_2.h(subItemAdapter, "subItemAdapter");
        String str = subItemAdapter.label;
        if (storeInformation.getStore_id() != null) {
            FragmentActivity requireActivity = discoverFragment.requireActivity();
            e9.c_2.g(requireActivity, "requireActivity()");
            e9.c_2.f(str);
            // Each sheet gets a new scope of its own.
            c0_2 scope = p0_2.a(m0_2.b);
            new ZenmeLixBottomSheet(


                requireActivity,
                str,
                storeInformation,
                scope)
                .show();
        }
    }
}
