/*
 * Singleton value source whose get returns the flag store's limit cast to int; NO_DECISION is a
 * shared marker symbol.
 */
package app.analytics;

import app.flags.FlagStore;

import kotlinx.coroutines.internal.Symbol;

public final class DecisionProvider implements ValueSource {
    public static final DecisionProvider INSTANCE = new DecisionProvider();
    public static final Object NO_DECISION = new Symbol("NO_DECISION");

    @Override
    public Object get() {
        ConfigFlag flag = ConfigKeys.BASE_FLAG;
        return (int) FlagStore.INSTANCE.flags().limit();
    }
}
