/*
 * Answers no to order e-mails through answerOrderEmails.
 */
package clickactions

import androidx.core.util.Consumer
import clicklisteners.answerOrderEmails
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity

/** Kind 1: the e-mail opt-in's no. */
class ClickAction(private val target: Any, private val kind: Int) : Consumer<Any?> {
    /**
     * The target must be an EmailExplanationActivity; otherwise the cast throws.
     */
    override fun accept(view: Any?) = answerOrderEmails(target as EmailExplanationActivity, false)
}
