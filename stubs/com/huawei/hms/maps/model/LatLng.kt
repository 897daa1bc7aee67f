// Stand-in for the Huawei HMS maps SDK (a map renderer, not rebuilt): a point on the map.
package com.huawei.hms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
