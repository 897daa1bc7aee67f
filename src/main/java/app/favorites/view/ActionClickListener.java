/*
 * One click listener class serves two kinds of view, chosen by the kind number given at
 * construction. Kind 0 treats target as a favorites item view holder and extra as its Item, and
 * forwards the item to the holder's listener. Any other kind treats target as a ListItem and extra
 * as an OptionsAdapter, and hands option entries to the adapter's presenter. target and extra are
 * untyped, so mixing them up for a kind fails with a ClassCastException only when clicked.
 */
package app.favorites.view;

import android.view.View;

import com.app.tgtg.model.remote.item.response.Item;

import app.items.ListItem;
import app.options.model.PrimaryOption;
import app.options.model.SecondaryOption;
import app.options.view.OptionsAdapter;
import app.options.view.OptionsPresenter;

import kotlin.jvm.internal.Intrinsics;

// Item action handlers
public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0 selects the favorites item path; every other value selects the options path.
     */
    public final int kind;

    public final Object target;

    public final Object extra;

    public ActionClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                FavoritesAdapter.ItemViewHolder this$0 = (FavoritesAdapter.ItemViewHolder) target;
                Item item = (Item) extra;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The holder's listener field is read at click time, not when this listener is
                // created.
                this$0.listener.onItemClick(item);
                return;
            }
            default: {
                ListItem item = (ListItem) target;
                OptionsAdapter this$0 = (OptionsAdapter) extra;

                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Dispatch the clicked entry to the presenter by its type
                if (item instanceof PrimaryOption) {
                    OptionsPresenter presenter = this$0.presenter;
                    // presenter is a late-initialized property. A click before it is set throws
                    // UninitializedPropertyAccessException, and the throw null after that call is
                    // never reached.
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                    presenter.onPrimaryOptionClicked((PrimaryOption) item);
                } else if (item instanceof SecondaryOption) {
                    OptionsPresenter presenter = this$0.presenter;
                    if (presenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        throw null;
                    }
                    presenter.onSecondaryOptionClicked((SecondaryOption) item);
                }
                // An entry that is neither a PrimaryOption nor a SecondaryOption falls through
                // with no effect.
                return;
            }
        }
    }
}
