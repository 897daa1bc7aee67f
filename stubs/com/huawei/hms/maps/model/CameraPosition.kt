// Stand-in for the Huawei HMS maps SDK (a map renderer, not rebuilt): where the camera looks.
package com.huawei.hms.maps.model

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
