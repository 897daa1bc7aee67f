package app.map

import com.app.tgtg.model.remote.item.LatLngInfo

/** The corners of the area a map shows. */
class MapBounds(val southWest: LatLngInfo, val northEast: LatLngInfo)
