// Temporary (helper C, issue 8): lets the dispatchers compile before the real class lands; dropped at merge.
package androidx.emoji2.text;

public final class k_2 implements Runnable {
    public k_2(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
