package browse

import androidx.fragment.app.Fragment
import com.huawei.hms.maps.HuaweiMap

/**
 * The browse map on Huawei maps: as its camera moves it keeps the zoom and redraws its overlay
 * (app.obnedor.callbacks.CallbackAdapter's camera kind). Plain class: no screen opens it.
 */
class BrowseMapFragment : Fragment() {
    var huaweiMap: HuaweiMap? = null
    var zoom = 0f
    var mapOverlay: MapOverlay? = null

    /** What the map draws over itself, redrawn after each camera move. */
    fun interface MapOverlay {
        fun update()
    }
}
