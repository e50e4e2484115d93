/*
 * Exposes one shared DefaultsImpl instance as the constant DEFAULT.
 */
package o;

public interface Defaults extends BaseDefaults {

    Defaults DEFAULT = new DefaultsImpl();
}
