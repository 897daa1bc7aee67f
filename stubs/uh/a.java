// Stand-in under the shrunk name the code uses for Firebase components' Deferred (not served): a_2 is
// its DeferredHandler, told once the deferred dependency's provider is there (handle = c).
package uh;

public interface a {
    interface a_2 {
        void c(b_2 provider);
    }
}
