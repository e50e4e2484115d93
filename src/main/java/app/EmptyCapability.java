/*
 * Capability implementation that declares no members of its own.
 */
package app;

public class EmptyCapability implements Capability {
	
}
