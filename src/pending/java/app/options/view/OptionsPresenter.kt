// Placeholder until the issue that owns it: the plainest form that app/favorites/view/ActionClickListener compiles against.
package app.options.view

import app.options.model.PrimaryOption
import app.options.model.SecondaryOption

interface OptionsPresenter {
    fun onPrimaryOptionClicked(option: PrimaryOption)

    fun onSecondaryOptionClicked(option: SecondaryOption)
}
