/*
 * Holds one string value that can be read and replaced.
 */
package app;

public interface ValueStore {

	public String getValue();
	
	public void setValue(String value);
}
