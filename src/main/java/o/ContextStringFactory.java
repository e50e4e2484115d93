/*
 * Supplies a String built from a Context. get() reads the Context from provider and passes it to
 * provideString. provideString runs StringModule.provideString(context) through
 * createBooleanArray.asInterface, together with a message about non-null @Provides results.
 * asInterface() returns the same value as get().
 */
package o;

import android.content.Context;

public final class ContextStringFactory implements createBigDecimal {
  private final AutoValue_StaticSessionData<Context> provider;

  @Override
  public Object asInterface() {
    return get();
  }

  public ContextStringFactory(AutoValue_StaticSessionData<Context> provider) {
    this.provider = provider;
  }

  public String get() {
    return provideString(provider.asInterface());
  }

  public static ContextStringFactory create(AutoValue_StaticSessionData<Context> provider) {
    return new ContextStringFactory(provider);
  }

  public static String provideString(Context context) {
    return createBooleanArray.asInterface(StringModule.provideString(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
