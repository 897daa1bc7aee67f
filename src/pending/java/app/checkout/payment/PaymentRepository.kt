// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.checkout.payment

import app.database.BiodataDao
import app.database.PaymentDataDao

class PaymentRepository(biodataAccess: BiodataDao, cartDao: PaymentDataDao)
