// Stand-in under the shrunk name the code uses for Firebase components' Provider (not served).
package uh;

public interface b_2 {
    Object get();
}
