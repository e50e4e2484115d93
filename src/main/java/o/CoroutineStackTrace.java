package o;

public final class CoroutineStackTrace {
    private static final String tag = "_COROUTINE";

    public static final StackTraceElement createStackTraceElement(Throwable th, String str) {
        StackTraceElement buildStackTraceElement = buildStackTraceElement(th, str);
        return buildStackTraceElement;
    }

    public static final String getTag() {
        String obj = tag;
        return obj;
    }

    // Builds a marker frame named after the tag, keeping the file and line of the throwable's top frame.
    private static final StackTraceElement buildStackTraceElement(Throwable th, String str) {
        StackTraceElement[] stackTrace = th.getStackTrace();
        // An empty stack trace makes this index throw ArrayIndexOutOfBoundsException; a null
        // throwable fails one line earlier.
        StackTraceElement stackTraceElement = stackTrace[0];
        String str2 = tag;
        String str3 = '.' + str;
        String str4 = "_";
        String fileName = stackTraceElement.getFileName();
        int lineNumber = stackTraceElement.getLineNumber();
        // For str "foo" the frame reads _COROUTINE.foo._ with the top frame's file and line.
        StackTraceElement stackTraceElement2 = new StackTraceElement(str2 + str3, str4, fileName, lineNumber);
        return stackTraceElement2;
    }
}
