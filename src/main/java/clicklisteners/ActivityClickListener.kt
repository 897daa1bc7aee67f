package clicklisteners

import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import app.database.RepositoryProvider
import app.user.UserService
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity
import kotlinx.coroutines.launch

/** Kind 4: the e-mail opt-in's yes. */
class ActivityClickListener(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(view: Any?) = answerOrderEmails(target as EmailExplanationActivity, true)
}

/** Stores the answer on the user, sends it to the backend, then moves on. */
fun answerOrderEmails(activity: EmailExplanationActivity, wants: Boolean) {
    val user = RepositoryProvider.instance.user().copy(wantsOrderEmails = wants)
    RepositoryProvider.instance.saveUser(user)
    activity.lifecycleScope.launch {
        UserService().updateUserData(user)
        activity.navigateForward(true)
    }
}
