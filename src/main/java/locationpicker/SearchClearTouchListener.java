/*
 * Treats a finger lift on the search field's right-hand drawable as a clear tap, emptying the
 * text, resetting the search and telling the presenter; all other touches are passed on.
 */
package locationpicker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.app.tgtg.R;

import presenter.LocationPresenter;

public final class SearchClearTouchListener implements View.OnTouchListener {
    public final LocationPickerFragment owner;

    public SearchClearTouchListener(LocationPickerFragment owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        LocationPickerFragment fragment = this.owner;
        // Only a finger lift (ACTION_UP) on the right-hand drawable of the search field counts as a clear tap
        if (event.getAction() != 1) {
            // Returning false leaves normal touch handling, such as cursor placement, to the
            // EditText.
            return false;
        }
        EditText searchField = (EditText) fragment.findCachedViewById(R.id.searchField);
        // Index 2 of getCompoundDrawables is the right drawable; with getRight 1000 and a 48 px
        // wide drawable, a raw x of 952 or more counts as a hit.
        if (!(searchField.getCompoundDrawables()[2] != null && event.getRawX() >= ((float) (((EditText) fragment.findCachedViewById(R.id.searchField)).getRight() - ((EditText) fragment.findCachedViewById(R.id.searchField)).getCompoundDrawables()[2].getBounds().width())))) {
            return false;
        }
        // Text is cleared and search reset in the fragment before the presenter hears of it.
        fragment.clearSearchText();
        fragment.resetSearch();
        LocationPresenter locationPresenter = fragment.presenter;
        locationPresenter.onClearSearch();
        // True consumes the event, so the field does not also handle this tap.
        return true;
    }
}
