package dk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list adapter under its shrunk name: rows are items that inflate and bind their own
 * layout; event hooks (e) attach to each bound row, the item click listener (i) gets row taps.
 */
public class a<T extends a.Item> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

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
    public final Items<T> o = new Items<>();
    public List<EventHook<T>> e;
    public ItemClickListener<T> i;

    public static final class Items<T> extends ArrayList<T> {
        /** Removes every item. */
        public void g() {
            clear();
        }

        /** Adds the items at the end. */
        public void e(List<T> items) {
            addAll(items);
        }
    }

    /** Tells the list that the items in the range changed. */
    public void j(int start, int count, Object payload) {
        notifyDataSetChanged();
    }

    /** Removes the item at the position. */
    public void q(int position) {
        o.remove(position);
        notifyItemRemoved(position);
    }

    /** The number of items. */
    public int p() {
        return o.size();
    }

    @Override
    public int getItemCount() {
        return o.size();
    }

    @Override
    public int getItemViewType(int position) {
        return o.get(position).getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = o.get(position);
        item.bind(holder.itemView);
        if (e != null) {
            for (EventHook<T> hook : e) {
                hook.onBind(holder.itemView, position, item);
            }
        }
        holder.itemView.setOnClickListener(i == null ? null : view -> i.onClick(view, item, holder.getAdapterPosition()));
    }
}
