package errors

import retrofit2.HttpException

/**
 * An error answer of the backend: its HTTP status and the body it sent.
 */
class ServerError(val statusCode: Int, val body: String?) : Exception("HTTP $statusCode: $body") {
    companion object {
        /** The backend's error answer inside the failure, or null when the failure is not one. */
        @JvmStatic
        fun getServerError(error: Throwable): ServerError? {
            if (error !is HttpException) return null
            return ServerError(error.code(), error.response()?.errorBody()?.string())
        }
    }
}
