/*
 * Holds the four nullable parts of a login outcome and gives it value semantics. equals compares
 * all four fields, hashCode combines the same four, and toString lists them. So two results with
 * equal tokens and permission sets are equal and hash alike.
 */
package app.auth

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/**
 * This class represents the result of a login.
 *
 * @property accessToken the access token.
 * @property authenticationToken the authentication token.
 * @property recentlyGrantedPermissions The permissions that were recently granted.
 * @property recentlyDeniedPermissions The permissions that were recently denied.
 */
class LoginResult constructor(
    val accessToken: AccessToken?,
    val authenticationToken: AuthenticationToken?,
    val recentlyGrantedPermissions: Set<String>?,
    val recentlyDeniedPermissions: Set<String>?
) {

    override fun hashCode(): Int {
        // Each null field adds 0, so a result with all four fields null hashes to 0. Each later
        // field first multiplies the running value by 31 and then adds its own hash.
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (authenticationToken?.hashCode() ?: 0)
        result = 31 * result + (recentlyGrantedPermissions?.hashCode() ?: 0)
        result = 31 * result + (recentlyDeniedPermissions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("LoginResult(accessToken=")
                .append(accessToken)
                .append(", authenticationToken=")
                .append(authenticationToken)
                .append(", recentlyGrantedPermissions=").append(recentlyGrantedPermissions)
                .append(", recentlyDeniedPermissions=").append(recentlyDeniedPermissions)
                .append(")")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginResult) return false

        // Kotlin's != calls equals and treats two nulls as equal, so missing tokens on both sides
        // still match.
        if (accessToken != other.accessToken) return false
        if (authenticationToken != other.authenticationToken) return false
        if (recentlyGrantedPermissions != other.recentlyGrantedPermissions) return false
        return recentlyDeniedPermissions == other.recentlyDeniedPermissions
    }
}
