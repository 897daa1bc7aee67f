package com.app.tgtg.model.remote.voucher.response

import kotlinx.serialization.Serializable

@Serializable
class VoucherDetails
