/*
 * Supplies the String from StringModule.provideString(), run through
 * createBooleanArray.asInterface, via get() or asInterface(). create() returns one shared
 * instance.
 */
package o;

public final class StringFactory implements createBigDecimal {
  @Override
  public Object asInterface() {
    return get();
  }

  public String get() {
    return provideString();
  }

  public static StringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideString() {
    return createBooleanArray.asInterface(StringModule.provideString(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes InstanceHolder, and so creates INSTANCE, only when create() first reads
   * it. Class initialization runs once.
   */
  static final class InstanceHolder {
    private static final StringFactory INSTANCE = new StringFactory();
  }
}
