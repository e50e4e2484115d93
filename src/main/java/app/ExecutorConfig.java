/*
 * Bundles a primary executor, a secondary executor and a storage provider for one value type.
 * Instances are made through the nested Builder. If no fallback executor was set, build
 * substitutes a two-thread pool that is shared by every builder. That pool is created lazily under
 * a static lock.
 */
package app;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorConfig<T> {
	private final Executor primaryExecutor;
	private final Executor secondaryExecutor;
	private final Storage.Provider<T> provider;

	/**
	 * Package-private, so code outside this package gets instances only through Builder.build.
	 */
	ExecutorConfig(Executor primaryExecutor, Executor secondaryExecutor,
			Storage.Provider<T> storageProvider) {
		this.primaryExecutor = primaryExecutor;
		this.secondaryExecutor = secondaryExecutor;
		this.provider = storageProvider;
	}

	public Executor getPrimaryExecutor() {
		return this.primaryExecutor;
	}

	public Executor getSecondaryExecutor() {
		return this.secondaryExecutor;
	}

	public Storage.Provider<T> getProvider() {
		return this.provider;
	}

	public static final class Builder<T> {
		private static final Object LOCK = new Object();
		/**
		 * Static, so one pool serves builders of every type argument; once created it is never
		 * replaced.
		 */
		private static Executor defaultFallbackExecutor;
		private Executor primaryExecutor;
		private Executor fallbackExecutor;
		private final Storage.Provider<T> provider;

		public Builder(Storage.Provider<T> storageProvider) {
			this.provider = storageProvider;
		}

		public ExecutorConfig<T> build() {
			if (this.fallbackExecutor == null) {
				Object object = LOCK;
				// The lock makes concurrent first builds create only one pool between them.
				synchronized (object) {
					// Shared pool, created once for all builders
					if (defaultFallbackExecutor == null) {
						defaultFallbackExecutor = Executors.newFixedThreadPool(2);
					}
				}
				// Reads the pool that this thread either created or saw inside the lock.
				this.fallbackExecutor = defaultFallbackExecutor;
			}
			return new ExecutorConfig<T>(this.primaryExecutor, this.fallbackExecutor,
					this.provider);
		}
	}

}
