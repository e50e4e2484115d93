package o;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
	/**
	 * One instance shared by every caller of getPostingExecutor.
	 */
	private static final Executor postingExecutor = new Executor(){

		@Override
		public void execute(Runnable r) {
			Util.post(r);
		}
		
	};
	private static final Executor directExecutor = new Executor(){

		@Override
		public void execute(Runnable r) {
			// Runs synchronously, so any exception from the job reaches whoever called execute.
			r.run();
		}
		
	};
	
	/**
	 * @return An Executor which hands the job to Util.post.
	 */
	public static Executor getPostingExecutor() {
		return postingExecutor;
	}
	
	/**
	 * @return An Executor which executes the given job directly on the running thread.
	 */
	public static Executor getDirectExecutor() {
		return directExecutor;
	}
}
