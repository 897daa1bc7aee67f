// Stands in for the Facebook SDK's com.facebook.AccessToken (Facebook sign-in, not served). The
// stand-in never signs anyone in, so no token is ever made; app.auth.LoginResult only holds one.
package com.facebook

class AccessToken
