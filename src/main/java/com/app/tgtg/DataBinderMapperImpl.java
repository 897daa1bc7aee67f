/*
 * Resolves a layout resource id and its inflated root view into the generated binding object for
 * that layout. A static SparseIntArray first turns each known layout id into a small code from 1
 * to 36. getDataBinder then checks the root view's tag against the one string expected for that
 * code before constructing the matching *BindingImpl. Unknown layout ids fall through to null.
 * collectDependencies hands back the base-adapters mapper so lookups can also reach layouts and
 * adapters outside this mapper.
 */
package com.app.tgtg;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding.AccountDetailsViewBindingImpl;
import databinding.AddSomethingButtonBindingImpl;
import databinding.AlertBannerBindingImpl;
import databinding.BadOrderRatingTagBindingImpl;
import databinding.BulletTextViewBindingImpl;
import databinding.CookiesDetailDialogFragmentBindingImpl;
import databinding.CookiesDialogFragmentBindingImpl;
import databinding.CountryPopupBindingImpl;
import databinding.DiscoverAlmostSoldOutViewBindingImpl;
import databinding.DiscoverBucketViewBindingImpl;
import databinding.DiscoverCareersBindingImpl;
import databinding.DiscoverCarouselBindingImpl;
import databinding.DiscoverDonationViewBindingImpl;
import databinding.DiscoverHowDoesItWorkBindingImpl;
import databinding.DiscoverLocationViewBindingImpl;
import databinding.DiscoverNoRecommendationBindingImpl;
import databinding.DiscoverNotLiveHereViewBindingImpl;
import databinding.DiscoverNothingWithinDistanceViewBindingImpl;
import databinding.DiscoverRatingBindingImpl;
import databinding.FavoriteListBindingImpl;
import databinding.FavoriteListEmptyStateBindingImpl;
import databinding.GenericErrorViewBindingImpl;
import databinding.ItemReservationAlertViewLayoutBindingImpl;
import databinding.LargeIconButtonBindingImpl;
import databinding.ListItemViewBindingImpl;
import databinding.LocationHeaderViewBindingImpl;
import databinding.LocationpickerDistanceItemBindingImpl;
import databinding.OptInTemplateBindingImpl;
import databinding.OrderRatingBottomSheetBindingImpl;
import databinding.PostPurchaseEmailPromptViewBindingImpl;
import databinding.PostPurchasePhonePromptViewBindingImpl;
import databinding.RecyclerItemLoadingBindingImpl;
import databinding.ServerMessageViewBindingImpl;
import databinding.TrackingConsentViewBindingImpl;
import databinding.TrackingDetailViewBindingImpl;
import databinding.WebviewContainerTemplateBindingImpl;

/**
 * Holds no instance state; every lookup reads the static layoutIdToCode table, which the static
 * block fills once when the class loads, so all instances share the same table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run from 1 to 36 with none equal to 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats any code that is not above 0 as an unknown layout. A new
   * layout must take a fresh positive code.
   */
  private static final int LAYOUT_ACCOUNTDETAILSVIEW = 1;

  private static final int LAYOUT_ADDSOMETHINGBUTTON = 2;

  private static final int LAYOUT_ALERTBANNER = 3;

  private static final int LAYOUT_BADORDERRATINGTAG = 4;

  private static final int LAYOUT_BULLETTEXTVIEW = 5;

  private static final int LAYOUT_COOKIESDETAILDIALOGFRAGMENT = 6;

  private static final int LAYOUT_COOKIESDIALOGFRAGMENT = 7;

  private static final int LAYOUT_COUNTRYPOPUP = 8;

  private static final int LAYOUT_DISCOVERALMOSTSOLDOUTVIEW = 9;

  private static final int LAYOUT_DISCOVERBUCKETVIEW = 10;

  private static final int LAYOUT_DISCOVERCAREERS = 11;

  private static final int LAYOUT_DISCOVERCAROUSEL = 12;

  private static final int LAYOUT_DISCOVERDONATIONVIEW = 13;

  private static final int LAYOUT_DISCOVERHOWDOESITWORK = 14;

  private static final int LAYOUT_DISCOVERLOCATIONVIEW = 15;

  private static final int LAYOUT_DISCOVERNORECOMMENDATION = 16;

  private static final int LAYOUT_DISCOVERNOTLIVEHEREVIEW = 17;

  private static final int LAYOUT_DISCOVERNOTHINGWITHINDISTANCEVIEW = 18;

  private static final int LAYOUT_DISCOVERRATING = 19;

  private static final int LAYOUT_FAVORITELIST = 20;

  private static final int LAYOUT_FAVORITELISTEMPTYSTATE = 21;

  private static final int LAYOUT_GENERICERRORVIEW = 22;

  private static final int LAYOUT_ITEMRESERVATIONALERTVIEWLAYOUT = 23;

  private static final int LAYOUT_LARGEICONBUTTON = 24;

  private static final int LAYOUT_LISTITEMVIEW = 25;

  private static final int LAYOUT_LOCATIONHEADERVIEW = 26;

  private static final int LAYOUT_LOCATIONPICKERDISTANCEITEM = 27;

  private static final int LAYOUT_OPTINTEMPLATE = 28;

  private static final int LAYOUT_ORDERRATINGBOTTOMSHEET = 29;

  private static final int LAYOUT_POSTPURCHASEEMAILPROMPTVIEW = 30;

  private static final int LAYOUT_POSTPURCHASEPHONEPROMPTVIEW = 31;

  private static final int LAYOUT_RECYCLERITEMLOADING = 32;

  private static final int LAYOUT_SERVERMESSAGEVIEW = 33;

  private static final int LAYOUT_TRACKINGCONSENTVIEW = 34;

  private static final int LAYOUT_TRACKINGDETAILVIEW = 35;

  /**
   * The highest code is 36, which equals both the number of put calls in the static block and the
   * initial capacity given to layoutIdToCode. Adding a layout means raising that capacity, adding
   * a put and adding a switch case together.
   */
  private static final int LAYOUT_WEBVIEWCONTAINERTEMPLATE = 36;

  // Maps layout resource ids to the codes switched on in getDataBinder.
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(36);

  static {
    // Each put links one R.layout id to its code; the ids are resource integers, so this table is
    // the only bridge from them to the switch cases. A layout left out here makes getDataBinder
    // return null for it, even if a case exists.
    layoutIdToCode.put(R.layout.account_details_view, LAYOUT_ACCOUNTDETAILSVIEW);
    layoutIdToCode.put(R.layout.add_something_button, LAYOUT_ADDSOMETHINGBUTTON);
    layoutIdToCode.put(R.layout.alert_banner, LAYOUT_ALERTBANNER);
    layoutIdToCode.put(R.layout.bad_order_rating_tag, LAYOUT_BADORDERRATINGTAG);
    layoutIdToCode.put(R.layout.bullet_text_view, LAYOUT_BULLETTEXTVIEW);
    layoutIdToCode.put(R.layout.cookies_detail_dialog_fragment, LAYOUT_COOKIESDETAILDIALOGFRAGMENT);
    layoutIdToCode.put(R.layout.cookies_dialog_fragment, LAYOUT_COOKIESDIALOGFRAGMENT);
    layoutIdToCode.put(R.layout.country_popup, LAYOUT_COUNTRYPOPUP);
    layoutIdToCode.put(R.layout.discover_almost_sold_out_view, LAYOUT_DISCOVERALMOSTSOLDOUTVIEW);
    layoutIdToCode.put(R.layout.discover_bucket_view, LAYOUT_DISCOVERBUCKETVIEW);
    layoutIdToCode.put(R.layout.discover_careers, LAYOUT_DISCOVERCAREERS);
    layoutIdToCode.put(R.layout.discover_carousel, LAYOUT_DISCOVERCAROUSEL);
    layoutIdToCode.put(R.layout.discover_donation_view, LAYOUT_DISCOVERDONATIONVIEW);
    layoutIdToCode.put(R.layout.discover_how_does_it_work, LAYOUT_DISCOVERHOWDOESITWORK);
    layoutIdToCode.put(R.layout.discover_location_view, LAYOUT_DISCOVERLOCATIONVIEW);
    layoutIdToCode.put(R.layout.discover_no_recommendation, LAYOUT_DISCOVERNORECOMMENDATION);
    layoutIdToCode.put(R.layout.discover_not_live_here_view, LAYOUT_DISCOVERNOTLIVEHEREVIEW);
    layoutIdToCode.put(R.layout.discover_nothing_within_distance_view, LAYOUT_DISCOVERNOTHINGWITHINDISTANCEVIEW);
    layoutIdToCode.put(R.layout.discover_rating, LAYOUT_DISCOVERRATING);
    layoutIdToCode.put(R.layout.favorite_list, LAYOUT_FAVORITELIST);
    layoutIdToCode.put(R.layout.favorite_list_empty_state, LAYOUT_FAVORITELISTEMPTYSTATE);
    layoutIdToCode.put(R.layout.generic_error_view, LAYOUT_GENERICERRORVIEW);
    layoutIdToCode.put(R.layout.item_reservation_alert_view_layout, LAYOUT_ITEMRESERVATIONALERTVIEWLAYOUT);
    layoutIdToCode.put(R.layout.large_icon_button, LAYOUT_LARGEICONBUTTON);
    layoutIdToCode.put(R.layout.list_item_view, LAYOUT_LISTITEMVIEW);
    layoutIdToCode.put(R.layout.location_header_view, LAYOUT_LOCATIONHEADERVIEW);
    layoutIdToCode.put(R.layout.locationpicker_distance_item, LAYOUT_LOCATIONPICKERDISTANCEITEM);
    layoutIdToCode.put(R.layout.opt_in_template, LAYOUT_OPTINTEMPLATE);
    layoutIdToCode.put(R.layout.order_rating_bottom_sheet, LAYOUT_ORDERRATINGBOTTOMSHEET);
    layoutIdToCode.put(R.layout.post_purchase_email_prompt_view, LAYOUT_POSTPURCHASEEMAILPROMPTVIEW);
    layoutIdToCode.put(R.layout.post_purchase_phone_prompt_view, LAYOUT_POSTPURCHASEPHONEPROMPTVIEW);
    layoutIdToCode.put(R.layout.recycler_item_loading, LAYOUT_RECYCLERITEMLOADING);
    layoutIdToCode.put(R.layout.server_message_view, LAYOUT_SERVERMESSAGEVIEW);
    layoutIdToCode.put(R.layout.tracking_consent_view, LAYOUT_TRACKINGCONSENTVIEW);
    layoutIdToCode.put(R.layout.tracking_detail_view, LAYOUT_TRACKINGDETAILVIEW);
    // After the last put the table holds 36 entries, one per code. If two puts shared a layout id,
    // the later put would replace the earlier entry.
    layoutIdToCode.put(R.layout.webview_container_template, LAYOUT_WEBVIEWCONTAINERTEMPLATE);
  }

  /**
   * Returns the other mappers that bindings may depend on. It lists only the base-adapters mapper
   * from the data binding library, so any layout id that is missing here can still be tried
   * against that mapper through the DataBinderMapper contract.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper is built on each call rather than cached.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with one root view. It returns null when the layout id is not
   * in the table. It throws RuntimeException when the view has no tag, and
   * IllegalArgumentException when the tag is not the one string expected for that layout.
   * Otherwise it returns a new binding built from the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss yields 0, which the test below rejects, so a layout id from another module goes
    // straight to the final return null without reading the view's tag at all.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Only positive codes reach the tag checks; for example R.layout.alert_banner gives 3 and
    // enters, while an unknown id gives 0 and skips ahead.
    if(localizedLayoutId > 0) {
      // The tag is read only once a known layout has been confirmed, and it is compared as an
      // Object via String.equals, so a non-String tag never matches any case.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so every case below can assume a non-null tag
      // and print it in its error message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases are not in code order, but each code from 1 to 36 has exactly one case, so order
      // has no effect on which branch runs.
      switch(localizedLayoutId) {
        // Each case follows the same pattern: one exact tag string is accepted, and anything else
        // throws with the received tag in the message. No case returns null.
        case  LAYOUT_FAVORITELIST: {
          // The expected tag is "layout/" plus the layout's resource name plus "_0". A view tagged
          // "layout/favorite_list_0" passes; the same view passed with R.layout.country_popup
          // would fail in that layout's case.
          if ("layout/favorite_list_0".equals(tag)) {
            return new FavoriteListBindingImpl(component, view);
          }
          // A wrong tag is treated as a caller error, not as an unknown layout, so it throws
          // instead of falling through to the null return.
          throw new IllegalArgumentException("The tag for favorite_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TRACKINGDETAILVIEW: {
          if ("layout/tracking_detail_view_0".equals(tag)) {
            return new TrackingDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tracking_detail_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVERMESSAGEVIEW: {
          if ("layout/server_message_view_0".equals(tag)) {
            return new ServerMessageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for server_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BULLETTEXTVIEW: {
          if ("layout/bullet_text_view_0".equals(tag)) {
            return new BulletTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bullet_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTDETAILSVIEW: {
          if ("layout/account_details_view_0".equals(tag)) {
            return new AccountDetailsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_details_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDSOMETHINGBUTTON: {
          if ("layout/add_something_button_0".equals(tag)) {
            return new AddSomethingButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_something_button is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(c, v, R.layout.alert_banner) maps to code 3, reads the tag of v,
        // and returns new AlertBannerBindingImpl(c, v) only if the tag equals
        // "layout/alert_banner_0"; a tag of "layout/country_popup_0" throws
        // IllegalArgumentException naming alert_banner.
        case  LAYOUT_ALERTBANNER: {
          if ("layout/alert_banner_0".equals(tag)) {
            return new AlertBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_BADORDERRATINGTAG: {
          if ("layout/bad_order_rating_tag_0".equals(tag)) {
            return new BadOrderRatingTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bad_order_rating_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIESDETAILDIALOGFRAGMENT: {
          if ("layout/cookies_detail_dialog_fragment_0".equals(tag)) {
            return new CookiesDetailDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookies_detail_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COOKIESDIALOGFRAGMENT: {
          if ("layout/cookies_dialog_fragment_0".equals(tag)) {
            return new CookiesDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cookies_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYPOPUP: {
          if ("layout/country_popup_0".equals(tag)) {
            return new CountryPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERALMOSTSOLDOUTVIEW: {
          if ("layout/discover_almost_sold_out_view_0".equals(tag)) {
            return new DiscoverAlmostSoldOutViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_almost_sold_out_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERBUCKETVIEW: {
          if ("layout/discover_bucket_view_0".equals(tag)) {
            return new DiscoverBucketViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_bucket_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERCAREERS: {
          if ("layout/discover_careers_0".equals(tag)) {
            return new DiscoverCareersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_careers is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERCAROUSEL: {
          if ("layout/discover_carousel_0".equals(tag)) {
            return new DiscoverCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERDONATIONVIEW: {
          if ("layout/discover_donation_view_0".equals(tag)) {
            return new DiscoverDonationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_donation_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERHOWDOESITWORK: {
          if ("layout/discover_how_does_it_work_0".equals(tag)) {
            return new DiscoverHowDoesItWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_how_does_it_work is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERLOCATIONVIEW: {
          if ("layout/discover_location_view_0".equals(tag)) {
            return new DiscoverLocationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_location_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERNORECOMMENDATION: {
          if ("layout/discover_no_recommendation_0".equals(tag)) {
            return new DiscoverNoRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_no_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERNOTLIVEHEREVIEW: {
          if ("layout/discover_not_live_here_view_0".equals(tag)) {
            return new DiscoverNotLiveHereViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_not_live_here_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERNOTHINGWITHINDISTANCEVIEW: {
          if ("layout/discover_nothing_within_distance_view_0".equals(tag)) {
            return new DiscoverNothingWithinDistanceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_nothing_within_distance_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERRATING: {
          if ("layout/discover_rating_0".equals(tag)) {
            return new DiscoverRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_rating is invalid. Received: " + tag);
        }
        // This layout has its own code (21), separate from favorite_list (20), even though the
        // resource names share a prefix; the tag must match this exact name, so a favorite_list
        // tag is rejected here.
        case  LAYOUT_FAVORITELISTEMPTYSTATE: {
          if ("layout/favorite_list_empty_state_0".equals(tag)) {
            return new FavoriteListEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_list_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERICERRORVIEW: {
          if ("layout/generic_error_view_0".equals(tag)) {
            return new GenericErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for generic_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESERVATIONALERTVIEWLAYOUT: {
          if ("layout/item_reservation_alert_view_layout_0".equals(tag)) {
            return new ItemReservationAlertViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reservation_alert_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LARGEICONBUTTON: {
          if ("layout/large_icon_button_0".equals(tag)) {
            return new LargeIconButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for large_icon_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVIEW: {
          if ("layout/list_item_view_0".equals(tag)) {
            return new ListItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONHEADERVIEW: {
          if ("layout/location_header_view_0".equals(tag)) {
            return new LocationHeaderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONPICKERDISTANCEITEM: {
          if ("layout/locationpicker_distance_item_0".equals(tag)) {
            return new LocationpickerDistanceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locationpicker_distance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTINTEMPLATE: {
          if ("layout/opt_in_template_0".equals(tag)) {
            return new OptInTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for opt_in_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERRATINGBOTTOMSHEET: {
          if ("layout/order_rating_bottom_sheet_0".equals(tag)) {
            return new OrderRatingBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_rating_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTPURCHASEEMAILPROMPTVIEW: {
          if ("layout/post_purchase_email_prompt_view_0".equals(tag)) {
            return new PostPurchaseEmailPromptViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_purchase_email_prompt_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTPURCHASEPHONEPROMPTVIEW: {
          if ("layout/post_purchase_phone_prompt_view_0".equals(tag)) {
            return new PostPurchasePhonePromptViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_purchase_phone_prompt_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMLOADING: {
          if ("layout/recycler_item_loading_0".equals(tag)) {
            return new RecyclerItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_TRACKINGCONSENTVIEW: {
          if ("layout/tracking_consent_view_0".equals(tag)) {
            return new TrackingConsentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tracking_consent_view is invalid. Received: " + tag);
        }
        // This is the case for the highest code, 36, and completes the 36 cases, one for each
        // entry placed in layoutIdToCode.
        case  LAYOUT_WEBVIEWCONTAINERTEMPLATE: {
          if ("layout/webview_container_template_0".equals(tag)) {
            return new WebviewContainerTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_container_template is invalid. Received: " + tag);
        }
        // This branch is reached only if a code is placed in layoutIdToCode without a matching
        // case; it then falls through to the null return rather than throwing.
        default: {
        }
      }
    }
    // Null here means this mapper has no binding for the layout, which covers both an unknown
    // layout id and a code with no case.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views. It returns null for a null or
   * empty array. For a layout in the table, it throws when the first view has no tag. On every
   * path that does not throw, it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking length before any index keeps views[0] below from throwing
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so only the 36 known layouts trigger the
    // tag check; other ids skip it.
    if(layoutIdToCode.get(layoutId) > 0) {
      // Only the first view's tag is read; the tags of the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The code does not build a binding from multiple roots, so this is returned both after a
    // passing tag check and for layouts not in the table.
    return null;
  }
}
