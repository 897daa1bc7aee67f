// Stand-in for the Huawei HMS maps SDK (a map renderer, not rebuilt): a camera move and its factory.
package com.huawei.hms.maps

import com.huawei.hms.maps.model.LatLng

class CameraUpdate(@JvmField val target: LatLng, @JvmField val zoom: Float?)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate(target, zoom)
}
