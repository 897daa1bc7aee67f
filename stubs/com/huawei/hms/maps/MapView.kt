// Stand-in for the Huawei HMS maps SDK (a map renderer, not rebuilt): the map's view, blank; it
// hands its map over once it is asked for it.
package com.huawei.hms.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val map = HuaweiMap(this)

    fun getMapAsync(callback: OnMapReadyCallback) {
        post { callback.onMapReady(map) }
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: HuaweiMap)
}
