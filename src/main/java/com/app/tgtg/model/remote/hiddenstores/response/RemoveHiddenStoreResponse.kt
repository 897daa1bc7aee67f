/*
 * Has no fields, so decoding keeps nothing from the body.
 */
package com.app.tgtg.model.remote.hiddenstores.response

import kotlinx.serialization.Serializable

@Serializable
class RemoveHiddenStoreResponse
