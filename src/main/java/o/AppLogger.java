package o;

import android.view.View;

public interface AppLogger {
    String convert(byte[] bArr);

    void dumpView(View view);

    boolean isEnabled();

    /**
     * c is a one-character level; callers pass 'w' with a %s format.
     */
    void log(char c, String str, Object... objArr);

    void logThrowable(char c, String str, Throwable th, Object... objArr);

    void registerClass(Class<?> cls);
}
