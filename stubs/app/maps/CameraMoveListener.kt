// Stand-in for Google Maps' camera move listener (play-services-maps, not in the build; the app's
// map is the Huawei stand-in), under the name the code uses: BlikCallbackHub hands each move to the
// location picker.
package app.maps

fun interface CameraMoveListener {
    fun onCameraMove()
}
