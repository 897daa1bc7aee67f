// Stand-in under the shrunk name the code uses for Guava's ImmutableMap.Builder, whose fields the
// code reads: a holds alternating keys and values, b_4 their count.
package com.google.common.collect;

import java.util.Arrays;

public final class h_2 {
    private h_2() {
    }

    public static final class a<K, V> {
        public Object[] a;
        public int b_4;

        public a(int expectedSize) {
            this.a = new Object[2 * expectedSize];
        }

        public a<K, V> a(K key, V value) {
            b.d_2.i(key, value);
            if (2 * (b_4 + 1) > a.length) {
                a = Arrays.copyOf(a, Math.max(4, 2 * a.length));
            }
            a[2 * b_4] = key;
            a[2 * b_4 + 1] = value;
            b_4++;
            return this;
        }
    }
}
