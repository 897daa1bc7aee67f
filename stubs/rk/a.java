// Stand-in under the shrunk name the code uses for Dagger's DoubleCheck, whose constructor and
// sentinel are private: hands on to DoubleCheck.provider.
package rk;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class a<T> implements Provider<T> {
    /** Marks a value not yet computed. */
    public static final Object c = new Object();

    private final Provider<T> cached;

    public a(Provider<T> provider) {
        this.cached = DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return cached.get();
    }
}
