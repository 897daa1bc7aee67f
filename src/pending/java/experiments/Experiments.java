// Placeholder until the issue that owns it: the plainest form that app/checkout/callbacks/CheckoutResultConsumer compiles against.
package experiments;

public final class Experiments {
    public static final Variants variants = new Variants();

    public static final class Variants {
        public String getVariant(String name) {
            return "";
        }
    }
}
