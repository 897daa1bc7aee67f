/*
 * A card holding a three-page swipeable pager; each page is an image with a description. The init
 * block inflates the layout, connects the inner adapter to the HeightWrappingViewPager, and then
 * links the TabLayout to the pager. Because of that order, the indicator gets its tabs from the
 * adapter's count. bindOrder only stores the order, and page content does not depend on it.
 */
package app.orderstatus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.app.tgtg.R
import com.app.tgtg.customview.HeightWrappingViewPager
import com.app.tgtg.model.remote.Order
import com.google.android.material.tabs.TabLayout

class WhatsNextView(context: Context) : OrderCardView(context) {
    val viewCache = mutableMapOf<Int, View>()

    var pagerAdapter = WhatsNextPagerAdapter()

    init {
        inflate(context, R.layout.order_whats_next, this)
        layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
        )

        val viewPager = findCachedViewById(R.id.viewpagerContainer) as HeightWrappingViewPager
        viewPager.apply {
            // With a limit of 3 and only 3 pages, every page stays alive once created instead of
            // being destroyed while swiping.
            offscreenPageLimit = 3
            adapter = pagerAdapter
        }
        val indicator = findCachedViewById(R.id.indicator) as TabLayout
        // Passing true lets the indicator rebuild its tabs whenever the adapter's data changes.
        indicator.setupWithViewPager(viewPager, true)
    }

    override fun bindOrder(order: Order) {
        this.order = order
    }

    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    inner class WhatsNextPagerAdapter : PagerAdapter() {
        /**
         * Pages are identified by their own root view, which is exactly what instantiateItem
         * returns.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean = view == any
        override fun getCount(): Int = 3

        override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
            // Positions 0 to 2 each pick a fixed drawable and description string; any other
            // position gives no image and empty text.
            val (imageDrawable, imageDescription) = when (position) {
                0 -> context.getDrawable(2131231484) to context.getString(R.string.order_need_to_know_first_page_description)
                1 -> context.getDrawable(2131231570) to context.getString(R.string.order_need_to_know_second_page_description)
                2 -> context.getDrawable(2131231564) to context.getString(R.string.order_need_to_know_third_page_description)
                else -> null to ""
            }

            // The page is inflated without attaching and is then added explicitly below, because
            // the adapter, not the inflater, must put the page into the container.
            val whatsNextView = LayoutInflater.from(context).inflate(R.layout.order_whats_next_page, viewGroup, false) as ViewGroup

            val image = whatsNextView.findViewById<ImageView>(R.id.image)
            val description = whatsNextView.findViewById<TextView>(R.id.description)
            image.setImageDrawable(imageDrawable)
            description.text = imageDescription

            viewGroup.addView(whatsNextView)

            return whatsNextView
        }

        override fun destroyItem(viewGroup: ViewGroup, position: Int, any: Any) {
            viewGroup.removeView(any as View)
        }
    }
}
