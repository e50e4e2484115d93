package o;

/**
 * Supplies a name. UrlModelLoader passes its name supplier into every GlideException it creates.
 */
public interface NameSupplier {
	public String getName();
}
