/*
 * Pairs an optional security Provider with a SecureRandom in public mutable fields; the
 * no-argument constructor leaves both null.
 */
package o;

import java.security.Provider;
import java.security.SecureRandom;

public class ProviderConfig
{
    public ProviderConfig()
    {
        this(null, null);
    }

    public ProviderConfig(Provider provider, SecureRandom random)
    {
        this.provider = provider;
        this.random = random;
    }

    public Provider provider;
    public SecureRandom random;
}
