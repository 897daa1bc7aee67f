package app.options.model

import app.items.ListItem

/**
 * A secondary entry of an options list.
 */
class SecondaryOption : ListItem
