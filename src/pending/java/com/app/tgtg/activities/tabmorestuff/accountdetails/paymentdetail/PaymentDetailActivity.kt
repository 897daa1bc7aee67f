// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import app.paymentdetail.injection.InjectableActivity

class PaymentDetailActivity : InjectableActivity()
