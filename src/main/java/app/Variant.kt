package app

/**
 * Either the default or the alternate variant.
 */
public sealed class Variant {
    /**
     * Both variants are singletons, so == and when match them by identity.
     */
    public object Default : Variant()

    public object Alternate : Variant()
}
