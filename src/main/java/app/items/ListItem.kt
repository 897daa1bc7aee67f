package app.items

/**
 * A row of an options list.
 */
interface ListItem
