package app.discover

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import androidx.recyclerview.widget.RecyclerView
import app.rows.DiscoverRow
import com.app.tgtg.R
import com.app.tgtg.customview.SpeedyLinearLayoutManager
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import items.SubItemAdapter

/**
 * The carousel row: its cards turn over by themselves every few seconds, from the last back to the
 * first; a touch holds it until the next turn is scheduled. It can be closed.
 */
@SuppressLint("ClickableViewAccessibility")
class LocationPickerFragment(context: Context) : DiscoverRowView(context, R.layout.discover_carousel) {

    @JvmField
    val carouselAdapter = SubItemAdapter()

    @JvmField
    val binding = Binding(requireViewById(R.id.carouselList))

    lateinit var mDetector: GestureDetector
    private var currentPosition = 0
    private var autoScroll: Runnable? = null

    init {
        binding.carouselList.layoutManager = SpeedyLinearLayoutManager(context).apply { orientation = RecyclerView.HORIZONTAL }
        binding.carouselList.adapter = carouselAdapter
        mDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: android.view.MotionEvent): Boolean {
                removeCallbacks(autoScroll)
                return false
            }
        })
        binding.carouselList.setOnTouchListener(CarouselTouchListener(this))
    }

    override fun setDiscoverRow(row: DiscoverRow) {
        super.setDiscoverRow(row)
        carouselAdapter.items.clear()
        (row as? DiscoverBucket)?.items?.let { carouselAdapter.items.addAll(it) }
        carouselAdapter.notifyDataSetChanged()
    }

    /** Remembers the card shown and schedules the turn to the next one. */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
        removeCallbacks(autoScroll)
        autoScroll = CarouselAutoScrollRunnable(position, this).also { postDelayed(it, 4000) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setCurrentPosition(currentPosition)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(autoScroll)
        super.onDetachedFromWindow()
    }

    class Binding(@JvmField val carouselList: RecyclerView)
}
