// Placeholder until the issue that owns it: the plainest form that app/favorites/view/ActionClickListener compiles against.
package app.items

interface ListItem
