package app.ui

/**
 * A dialog the user service's callers show for an error or a message.
 */
interface DialogHost
