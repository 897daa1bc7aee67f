// Placeholder until the issue that owns it: the plainest form that AppComponent compiles against.
package app.fragments

import androidx.fragment.app.Fragment

class ViewDelegate : Fragment()
