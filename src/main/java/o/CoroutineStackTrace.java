package o;

public final class CoroutineStackTrace {
    private static final String tag = "_COROUTINE";

    public static final StackTraceElement createStackTraceElement(Throwable th, String name) {
        return buildStackTraceElement(th, name);
    }

    public static final String getTag() {
        return tag;
    }

    // Builds a marker frame named after the tag, keeping the file and line of the throwable's top frame.
    private static final StackTraceElement buildStackTraceElement(Throwable th, String name) {
        StackTraceElement[] stackTrace = th.getStackTrace();
        // An empty stack trace makes this index throw ArrayIndexOutOfBoundsException; a null
        // throwable fails one line earlier.
        StackTraceElement stackTraceElement = stackTrace[0];
        String fileName = stackTraceElement.getFileName();
        int lineNumber = stackTraceElement.getLineNumber();
        // For name "foo" the frame reads _COROUTINE.foo._ with the top frame's file and line.
        return new StackTraceElement(tag + '.' + name, "_", fileName, lineNumber);
    }
}
