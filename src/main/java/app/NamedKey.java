/*
 * Abstract key typed by T that holds a final name for its subclasses.
 */
package app;

public abstract class NamedKey<T> {

	protected final String name;
	
	public NamedKey(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
