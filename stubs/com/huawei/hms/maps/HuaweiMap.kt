// Stand-in for the Huawei HMS maps SDK (a map renderer, not rebuilt): draws no tiles; it keeps the
// camera, tells the move listener of each change and projects screen points in Web Mercator.
package com.huawei.hms.maps

import android.graphics.Point
import android.view.View
import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

class HuaweiMap(private val view: View) {
    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 12f)
        private set
    private var moveListener: OnCameraMoveListener? = null

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        moveListener = listener
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target, update.zoom ?: cameraPosition.zoom)
        moveListener?.onCameraMove()
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    /** Screen pixels to map points around the camera target, which sits at the view's centre. */
    val projection: Projection
        get() = Projection(cameraPosition, view.width, view.height)

    class Projection(private val camera: CameraPosition, private val width: Int, private val height: Int) {
        private val worldSize = 256.0 * 2.0.pow(camera.zoom.toDouble())

        fun fromScreenLocation(point: Point): LatLng {
            val x = (camera.target.longitude + 180) / 360 * worldSize + point.x - width / 2.0
            val yc = (1 - ln(tan(PI / 4 + Math.toRadians(camera.target.latitude) / 2)) / PI) / 2 * worldSize
            val y = yc + point.y - height / 2.0
            val lat = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y / worldSize))) - PI / 2)
            return LatLng(lat, x / worldSize * 360 - 180)
        }
    }
}
