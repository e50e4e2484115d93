package o;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

/** Adapts an invocation of an interface method into a call. */
abstract class SettingsCacheBehavior<T> {
  /**
   * Builds the handler for a service interface method; return types with a type variable or
   * wildcard and void return types are rejected.
   */
  static <T> SettingsCacheBehavior<T> parse (
      SettingsController retrofit, Method method) {
    RequestFactory requestFactory = RequestFactory.parse(retrofit, method);

    Type returnType = method.getGenericReturnType();
    if (Utils.hasUnresolvableType(returnType)) {
      throw Utils.methodError(
          method,
          "Method return type must not include a type variable or wildcard: %s",
          returnType);
    }
    if (returnType == void.class) {
      throw Utils.methodError(method, "Service methods cannot return void.");
    }

    return ServiceMethodFactory.create(retrofit, method, requestFactory);
  }

  @javax.annotation.Nullable
  abstract T invoke(Object[] args);
}
