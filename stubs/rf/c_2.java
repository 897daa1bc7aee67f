// Stand-in under the shrunk name the code uses for Play Core's AppUpdateOptions (not served): c(type)
// is defaultOptions(type), 0 flexible, 1 immediate.
package rf;

public final class c_2 {
    public final int type;

    private c_2(int type) {
        this.type = type;
    }

    public static c_2 c(int type) {
        return new c_2(type);
    }
}
