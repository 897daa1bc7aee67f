/*
 * Has no fields; any JSON content received is not kept in it.
 */
package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.Serializable

@Serializable
class BiometricsResponse
