// Stands in for the Facebook SDK's CallbackManager (not served): where results of the SDK's
// screens would be routed.
package com.facebook

interface CallbackManager
