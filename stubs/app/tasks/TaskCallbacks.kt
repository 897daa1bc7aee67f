// Stand-in for Huawei Mobile Services' task failure listener (com.huawei.hmf.tasks, not served), under
// the name the code uses: BcmcCallbackHub's location-settings failure handler implements it.
package app.tasks

class TaskCallbacks {
    fun interface ResultListener {
        fun onFailure(error: Exception)
    }
}
