// Placeholder until the issue that owns it: the plainest form that app.main's navigator and callbacks compile against.
package com.app.tgtg.activities.postpurchase.emailexplanation

import androidx.appcompat.app.AppCompatActivity

class EmailExplanationActivity : AppCompatActivity()
