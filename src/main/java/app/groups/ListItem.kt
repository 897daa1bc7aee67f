package app.groups

/** A row of a [SectionedAdapter]'s section. */
interface ListItem
