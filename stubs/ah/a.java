// Stand-in under the shrunk name the code uses for Firebase Crashlytics' BreadcrumbHandler (not
// served): takes each breadcrumb, an analytics event's description.
package ah;

public interface a {
    void a(String breadcrumb);
}
