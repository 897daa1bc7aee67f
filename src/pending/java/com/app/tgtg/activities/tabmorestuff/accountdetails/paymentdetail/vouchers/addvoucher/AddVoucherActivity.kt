// Placeholder until the issue that owns it: the plainest form that locationpicker/ActionConsumer compiles against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher

import androidx.appcompat.app.AppCompatActivity

class AddVoucherActivity : AppCompatActivity()
