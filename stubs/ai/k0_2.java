// Stand-in under the shrunk name the code uses for firebase-messaging's WithinAppServiceConnection
// (not served): a is one bind request, whose a() finishes it.
package ai;

public final class k0_2 {
    private k0_2() {
    }

    public static final class a {
        public final je.h_2 done = new je.h_2();

        /** finish */
        public void a() {
            done.b(null);
        }
    }
}
