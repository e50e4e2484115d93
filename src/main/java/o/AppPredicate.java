/*
 * Adapts a string test to the application: each test call passes the stored application and the
 * string to a static helper on JaldaraApplication and returns that helper's boolean.
 */
package o;

import com.jaldara.emea.JaldaraApplication;

public final class AppPredicate implements StringPredicate {
    public final JaldaraApplication app;

    public AppPredicate(JaldaraApplication app) {
        this.app = app;
    }

    @Override
    public final boolean test(String str) {
        // Counter bookkeeping; the parity checks never reach the null dereference.
        int i = seedA + 33;
        seedB = i % 128;
        int i1 = i % 2;
        // The counter updates around this call never touch z, so the helper's answer is returned
        // unchanged.
        boolean z = JaldaraApplication.$r8$lambda$ihvvwsPdrU6pqAdJ3C9cuEh4bj0(this.app, str);
        int i2 = seedB + 99;
        seedA = i2 % 128;
        if ((i2 % 2 == 0 ? 80 : 58) != 80) {
            return z;
        }
        try {
            ((Object) null).hashCode();
            return z;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static int seedA = 1;
    private static int seedB = 0;
}
