/*
 * Shows the empty-favorites layout: the constructor inflates it into this view, passes its
 * clContainer to the BaseDiscoverView base, then runs the base setup.
 */
package app.discover

import android.content.Context
import android.util.AttributeSet
import com.app.tgtg.R

class EmptyFavoriteView : BaseDiscoverView {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.discover_empty_favorite_view, this)
        setItemContainer(findViewById(R.id.clContainer))
        super.setupViews()
    }

}
