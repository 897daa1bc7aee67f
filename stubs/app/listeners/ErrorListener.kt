// Stand-in for a Huawei Mobile Services failure listener (not served), under the name the code uses:
// BcmcCallbackHub's location-settings failure handler implements it.
package app.listeners

fun interface ErrorListener {
    fun onFailure(error: Exception)
}
