/*
 * Backs the discover list with a flat list of rows, each of which names the layout resource used
 * as its view type. onCreateViewHolder maps that layout id to a custom row view and gives it the
 * consumers and the shared view pool. onBindViewHolder then hands the row at each position to its
 * view. The consumer fields are read only when a view is created, so they must be set before the
 * list first lays out, and views already built keep the references they were given.
 */
package app.discover;

import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemSelectionListener;

import app.rows.DiscoverRow;
import app.runnables.RemoveRowRunnable;
import app.obnedor.callbacks.TaskRunnable;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabdiscover.model.DiscoverItem;
import com.app.tgtg.model.remote.discover.response.DiscoverBucket;
import com.app.tgtg.model.remote.item.StoreInformation;

import java.util.ArrayList;
import java.util.List;

import items.SubItemAdapter;

public class DiscoverAdapter extends RecyclerView.Adapter {

   /**
    * Holds the rows in display order, where the index is the adapter position. No method here
    * changes the list, so code that edits it must also notify the adapter.
    */
   public final List<DiscoverRow> items = new ArrayList<>();
   /**
    * This one pool is shared by every bucket and supermarket view the adapter creates, so their
    * nested lists can reuse each other's item views.
    */
   public final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
   public ItemSelectionListener<BaseDiscoverView, SubItemAdapter> itemConsumer;
   public Consumer<? super DiscoverItem> favoriteClickConsumer;
   public Consumer<SubItemAdapter> favoriteAdapterConsumer;
   public ItemSelectionListener<StoreInformation, SubItemAdapter> storeConsumer;


   /**
    * Returns the first index whose row has exactly the same runtime class as row, or -1 if there
    * is none. Subclasses do not match, and a null row throws NullPointerException unless the list
    * is empty.
    */
   public final int indexOfItemClass(DiscoverRow row) {
      for(int i = 0; i < this.items.size(); ++i) {
         if(this.items.get(i).getClass().equals(row.getClass())) {
            return i;
         }
      }

      return -1;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // The view type is the row's layout resource id, which onCreateViewHolder compares against
      // the known layouts.
      return this.items.get(position).getLayoutFile();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      DiscoverAdapter.DiscoverViewHolder viewHolder = (DiscoverAdapter.DiscoverViewHolder)holder;
      DiscoverRow row = this.items.get(position);
      viewHolder.view.setDiscoverRow(row);
      DiscoverRowView view = viewHolder.view;
      if(view instanceof DiscoverBucketView) {
         ((DiscoverBucketView)view).setVerticalPosition(position);
      }

      // Holders bound to a RECOMMENDATIONS bucket are marked not recyclable, so RecyclerView does
      // not reuse them for other positions.
      if(row instanceof DiscoverBucket && ((DiscoverBucket)row).getDisplayType().equals("RECOMMENDATIONS")) {
         viewHolder.setIsRecyclable(false);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
      DiscoverRowView view;
      // Two layouts are checked before the switch. Every layout id not named below, including any
      // unknown one, falls through to a plain DiscoverBucketView.
      if(viewType != R.layout.discover_almost_sold_out_view) {
         if(viewType != R.layout.discover_supermarket_bucket_view) {
            switch(viewType) {
            case R.layout.discover_carousel: {
               // The carousel, no-recommendation and preferences views get a RemoveRowRunnable and
               // the rating view gets a TaskRunnable, each built from this adapter and the view
               // itself.
               LocationPickerFragment carousel = new LocationPickerFragment(group.getContext());
               view = carousel;
               carousel.setSelfRemovalRunnable(new RemoveRowRunnable(this, view, 3));
               break;
            }
            case R.layout.discover_donation_view:
               view = new DonationView(group.getContext());
               break;
            default:
               switch(viewType) {
               case R.layout.discover_location_view:
                  view = new LocationView(group.getContext());
                  break;
               case R.layout.discover_no_recommendation: {
                  NoRecommendationView noRecommendationView = new NoRecommendationView(group.getContext());
                  view = noRecommendationView;
                  noRecommendationView.setSelfRemovalRunnable(new RemoveRowRunnable(this, view, 1));
                  break;
               }
               case R.layout.discover_not_live_here_view:
                  view = new NotLiveHereView(group.getContext());
                  break;
               case R.layout.discover_nothing_within_distance_view:
                  view = new NothingWithinDistanceView(group.getContext());
                  break;
               case R.layout.discover_rating: {
                  RatingView ratingView = new RatingView(group.getContext());
                  view = ratingView;
                  ratingView.setSelfRemovalRunnable(new TaskRunnable(this, view, 1));
                  break;
               }
               case R.layout.discover_recommendation_preferences: {
                  RecommendationPreferencesView preferencesView = new RecommendationPreferencesView(group.getContext());
                  view = preferencesView;
                  preferencesView.setSelfRemovalRunnable(new RemoveRowRunnable(this, view, 1));
                  break;
               }
               default: {
                  DiscoverBucketView bucketView = new DiscoverBucketView(group.getContext());
                  view = bucketView;
                  // Only this default bucket view receives the item and favourite consumers. The
                  // supermarket view below gets the pool and storeConsumer instead.
                  bucketView.setViewPool(this.viewPool);
                  bucketView.setItemConsumer(this.itemConsumer);
                  bucketView.setFavoriteClickConsumer(this.favoriteClickConsumer);
                  bucketView.setFavoriteAdapterConsumer(this.favoriteAdapterConsumer);
                  break;
               }
               }
               break;
            }
         } else {
            SupermarketBucketView supermarketView = new SupermarketBucketView(group.getContext());
            view = supermarketView;
            supermarketView.setViewPool(this.viewPool);
            supermarketView.setItemConsumer(this.storeConsumer);
         }
      } else {
         view = new AlmostSoldOutView(group.getContext());
      }

      return new DiscoverAdapter.DiscoverViewHolder(view);
   }

   /**
    * The holder class is inner rather than static, so each holder also keeps a reference to its
    * adapter. Its view serves both as the holder's itemView and as the typed handle used when
    * binding.
    */
   public class DiscoverViewHolder extends RecyclerView.ViewHolder {

      public DiscoverRowView view;


      public DiscoverViewHolder(DiscoverRowView view) {
         super(view);
         this.view = view;
      }
   }
}
