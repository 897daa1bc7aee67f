// Stand-in under the shrunk name the code uses for Guava's ImmutableSet, built the way its
// package-private construct is called: hands on to ImmutableSet.
package com.google.common.collect;

import java.util.Arrays;
import java.util.Set;

public final class i_2<E> extends ForwardingSet<E> {
    /** The largest table size a set is given. */
    public static final int c = 1 << 30;

    private final ImmutableSet<E> set;

    private i_2(ImmutableSet<E> set) {
        this.set = set;
    }

    @Override
    protected Set<E> delegate() {
        return set;
    }

    /** The set of the first n elements. */
    @SuppressWarnings("unchecked")
    public static <E> i_2<E> h(int n, Object[] elements) {
        return new i_2<>(ImmutableSet.copyOf((E[]) Arrays.copyOf(elements, n)));
    }
}
