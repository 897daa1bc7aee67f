package app.options.view

import app.options.model.PrimaryOption
import app.options.model.SecondaryOption

/**
 * Takes the entries clicked in an options list.
 */
interface OptionsPresenter {
    fun onPrimaryOptionClicked(option: PrimaryOption)

    fun onSecondaryOptionClicked(option: SecondaryOption)
}
