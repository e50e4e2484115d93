package o;

/**
 * Supplies a name. UrlModelLoader passes its signer into every GlideException it creates.
 */
public interface GMSignatureSpi {
	public String getName();
}
