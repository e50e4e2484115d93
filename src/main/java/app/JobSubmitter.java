/*
 * Submits a Job under a role, either returning an int or asynchronously.
 */
package app;

public interface JobSubmitter {
	public int submit(final String role, final Job job, final CrashlyticsLifecycleEvents firstExecution);
	
	public void submitAsync(final String role, final Job job, final CrashlyticsLifecycleEvents firstExecution);
	
}
