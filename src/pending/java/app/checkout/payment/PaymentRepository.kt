// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.checkout.payment

import app.database.BiodataAccess
import app.database.CartDao

class PaymentRepository(biodataAccess: BiodataAccess, cartDao: CartDao)
