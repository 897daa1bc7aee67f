package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list adapter: rows are items that inflate and bind their own layout; event hooks
 * (eventHooks) attach to each bound row, the item click listener gets row taps.
 */
public class ItemListAdapter<T extends ItemListAdapter.Item> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A row: its layout and how it fills it. */
    public interface Item {
        int getLayoutRes();

        void bind(View view);
    }

    /** Attached to every bound row, e.g. to wire the row's buttons. */
    public interface EventHook<T> {
        void onBind(View view, int position, T item);
    }

    /** Told of a tap on a row. */
    public interface ItemClickListener<T> {
        void onClick(View view, T item, int position);
    }

    /** The items. */
    public final Items<T> items = new Items<>();
    public List<EventHook<T>> eventHooks;
    public ItemClickListener<T> itemClickListener;

    public static final class Items<T> extends ArrayList<T> {
        /** Removes every item. */
        public void clearItems() {
            clear();
        }

        /** Adds the items at the end. */
        public void addItems(List<T> items) {
            addAll(items);
        }
    }

    /** Tells the list that the items in the range changed. */
    public void notifyRangeChanged(int start, int count, Object payload) {
        notifyDataSetChanged();
    }

    /** Removes the item at the position. */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /** The number of items. */
    public int count() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = items.get(position);
        item.bind(holder.itemView);
        if (eventHooks != null) {
            for (EventHook<T> hook : eventHooks) {
                hook.onBind(holder.itemView, position, item);
            }
        }
        holder.itemView.setOnClickListener(itemClickListener == null ? null : view -> itemClickListener.onClick(view, item, holder.getAdapterPosition()));
    }
}
