package app.options.model

import app.items.ListItem

/**
 * A primary entry of an options list.
 */
class PrimaryOption : ListItem
