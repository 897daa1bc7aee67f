// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.tabs

import androidx.fragment.app.Fragment

class TabDelegate : Fragment()
