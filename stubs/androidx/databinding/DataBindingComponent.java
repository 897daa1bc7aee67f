// Stand-in for androidx.databinding's runtime (databinding-runtime, not served): the component a
// binding is made with; the app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
