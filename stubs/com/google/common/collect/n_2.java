// Stand-in under the shrunk name the code uses for Guava's ImmutableMap, built the way its
// package-private RegularImmutableMap.create is called: hands on to ImmutableMap.
package com.google.common.collect;

import java.util.Map;

public final class n_2<K, V> extends ForwardingMap<K, V> {
    private final ImmutableMap<K, V> map;

    private n_2(ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override
    protected Map<K, V> delegate() {
        return map;
    }

    /** The map of the first size pairs of alternating keys and values. */
    @SuppressWarnings("unchecked")
    public static <K, V> n_2<K, V> f(int size, Object[] keysAndValues) {
        ImmutableMap.Builder<K, V> builder = ImmutableMap.builder();
        for (int i = 0; i < size; i++) {
            builder.put((K) keysAndValues[2 * i], (V) keysAndValues[2 * i + 1]);
        }
        return new n_2<>(builder.build());
    }
}
