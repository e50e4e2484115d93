/*
 * Runs queued background work through JobScheduler and hands each queued Intent to the subclass on
 * a thread-pool task. The static enqueueWork methods find or create one SchedulerWorkEnqueuer per
 * component under LOCK, and that enqueuer adds the Intent to its job as a JobWorkItem. When the
 * system starts the job, JobEngine keeps the JobParameters and starts a DrainTask. The task pulls
 * items through dequeueWork, dispatches each one, completes it, and calls stopIfIdle when it ends.
 * onStopJob cancels the task and clears the parameters under the engine lock, so later dequeue and
 * complete calls do nothing.
 */
package o;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class JobWorkService extends BaseIntentService {

    /**
     * The mode field is fixed to JOB, so the INTENT_SERVICE branches defer to the base class only
     * when that value changes.
     */
    public enum ServiceMode {
        JOB, INTENT_SERVICE
    }

    /**
     * Finishing this item calls stopSelf(startId), which stops the service only if startId was the
     * most recent start request.
     */
    public final class CompatWorkItem implements WorkItem {
        public final Intent intent;
        public final int startId;

        public CompatWorkItem(Intent intent, int startId) {
            this.intent = intent;
            this.startId = startId;
        }

        @Override
        public Intent getIntent() {
            return intent;
        }

        @Override
        public void complete() {
            JobWorkService.this.stopSelf(startId);
        }
    }

    /**
     * Builds one JobInfo for a component and reuses it for every enqueued Intent, so all work for
     * that component shares a single job and queue.
     */
    public static final class SchedulerWorkEnqueuer extends WorkEnqueuer {
        public final JobInfo jobInfo;
        public final JobScheduler scheduler;

        public SchedulerWorkEnqueuer(Context context, ComponentName component, int jobId) {
            super(component);
            // Records the job ID once; a later call with a different ID throws.
            ensureJobId(jobId);
            // No constraints are set, so the 1000 ms override deadline makes the system run the
            // job within about a second.
            JobInfo.Builder b  = new JobInfo.Builder(jobId, component).setOverrideDeadline(1000L);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
				b = b.setImportantWhileForeground(true);
            jobInfo = b.build();
            scheduler = (JobScheduler) context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        }

        @Override
        public void enqueueWork(Intent work) {
            // Each Intent becomes its own JobWorkItem on the job's queue and is later returned by
            // dequeueWork on the JobParameters.
            scheduler.enqueue(jobInfo, new JobWorkItem(work));
        }
    }

    /**
     * Bridges the system's job callbacks to the service and feeds it items from the current
     * JobParameters.
     */
    public static final class JobEngine extends JobServiceEngine implements WorkEngine {

        public final JobWorkService service;
        /**
         * Guards params, because onStopJob runs on the main thread while dequeueWork and complete
         * run on the drain thread.
         */
        public final Object lock = new Object();
        public JobParameters params;

        public JobEngine(JobWorkService service) {
            super(service);
            this.service = service;
        }

        @Override
        public IBinder binder() {
            return getBinder();
        }

        @Override
        public boolean onStartJob(JobParameters params) {
            this.params = params;
            service.startDrainTask(false);
            // Returning true keeps the job running after this callback until the work is finished
            // or the system stops it.
            return true;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            // The drain task is cancelled before params is cleared, and the returned value tells
            // the system whether to reschedule the job.
            boolean handling = service.onStopCurrentWork();
            synchronized (lock) {
                this.params = null;
            }
            return handling;
        }

        @Override
        public WorkItem dequeueWork() {
            JobWorkItem item;
            synchronized (lock) {
                if (params == null) {
                    return null;
                }
                item = params.dequeueWork();
            }
            if (item != null) {
                // Gives the extras the service's class loader so that Parcelable values of the
                // app's own classes can be read.
                item.getIntent().setExtrasClassLoader(service.getClassLoader());
                return new EngineWorkItem(item);
            }
            return null;
        }

        public final class EngineWorkItem implements WorkItem {
            public final JobEngine outer = JobEngine.this;
            public final JobWorkItem item;

            public EngineWorkItem(JobWorkItem item) {
                this.item = item;
            }

            @Override
            public Intent getIntent() {
                return item.getIntent();
            }

            /**
             * Once onStopJob has cleared params, completing an item does nothing, so it stays with
             * the system's job.
             */
            @Override
            public void complete() {
                synchronized (outer.lock) {
                    if (outer.params != null) {
                        outer.params.completeWork(item);
                    }
                }
            }
        }
    }

    public final ArrayList<CompatWorkItem> pendingWork = null;
    public WorkEngine engine;
    public WorkEnqueuer workEnqueuer;
    public final ServiceMode mode = ServiceMode.JOB;
    public boolean mayInterrupt = false;
    public DrainTask drainTask;
    public boolean stopped = false;
    public boolean destroyed = false;

	public abstract static class WorkEnqueuer {
        public final ComponentName component;
        public boolean hasJobId;
        public int jobId;

        public WorkEnqueuer(ComponentName component) {
            this.component = component;
        }

        /**
         * Keeps one job ID per enqueuer; for example, ID 5 and then ID 6 for the same component
         * throws IllegalArgumentException.
         */
        public void ensureJobId(int jobId) {
            if (!hasJobId) {
                hasJobId = true;
                this.jobId = jobId;
            } else if (this.jobId != jobId) {
                throw new IllegalArgumentException("Given job ID " + jobId + " is different than previous " + this.jobId);
            }
        }

        public abstract void enqueueWork(Intent work);

		public void onWorkPending() {
		}

		public void onServiceStart() {
		}

		public void onIdle() {
		}
    }

    public static final LogWriter logger = LogWriters.forClass(JobWorkService.class);
    /**
     * One enqueuer per component; enqueueWork reads and fills this map while holding LOCK.
     */
    public static final HashMap<ComponentName, WorkEnqueuer> workEnqueuers = new HashMap<>();
    public static final Object LOCK = new Object();

    public interface WorkItem {
        Intent getIntent();
		void complete();
    }

	public interface WorkEngine {
        WorkItem dequeueWork();
		IBinder binder();
    }

	public JobWorkService(Class<?> serviceClass)
	{
		super(serviceClass.getSimpleName());
	}

	public static LogWriter getLogger() {
		return logger;
	}
	
	/**
	 * Starts a task only when none is recorded, so at most one drain loop runs per service.
	 */
	public void startDrainTask(boolean force) {
		if (drainTask == null) {
			drainTask = new DrainTask();
			if (workEnqueuer != null && force) {
            	workEnqueuer.onWorkPending();
        	}
			drainTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		}
    }

	/**
	 * Returns the cached enqueuer even if it was built with a different job ID, so callers must
	 * check the ID with ensureJobId.
	 */
	public static WorkEnqueuer getWorkEnqueuer(Context context, ComponentName component, boolean hasJobId, int jobId) {
        WorkEnqueuer we = workEnqueuers.get(component);
        if (we == null) {
			if (!hasJobId) {
                throw new IllegalArgumentException("Can't be here without a job id");
            }
            we = new SchedulerWorkEnqueuer(context, component, jobId);
            workEnqueuers.put(component, we);
        }
        return we;
    }

	@Override
    public IBinder onBind(Intent intent) {
        if (mode == ServiceMode.INTENT_SERVICE) {
            return super.onBind(intent);
        }
        // Gives the system the engine's binder, through which it delivers onStartJob and
        // onStopJob.
        return engine != null ? engine.binder() : null;
    }

	@Override
    public void onCreate() {
        if (mode == ServiceMode.INTENT_SERVICE) {
			super.onCreate();
			return;
		}
		// The engine must exist before onBind, which returns null until then.
		engine = new JobEngine(JobWorkService.this);
        workEnqueuer = null;
	}

	@Override
    public void onDestroy() {
		if (mode == ServiceMode.INTENT_SERVICE) {
			super.onDestroy();
			return;
		}
		if (pendingWork != null) {
			synchronized (pendingWork) {
				destroyed = true;
            	workEnqueuer.onIdle();
        	}
		}
    }

	@Override
    public void onStart(Intent intent, int startId) {
		if (mode == ServiceMode.INTENT_SERVICE)
            super.onStart(intent, startId);
    }

	@Override
    public int onStartCommand(Intent intent, int flags, int startId) {
		if (mode == ServiceMode.INTENT_SERVICE) 
			return super.onStartCommand(intent, flags, startId);
		if (pendingWork != null) {
			workEnqueuer.onServiceStart();
        	synchronized (pendingWork) {
            	pendingWork.add(new CompatWorkItem(intent != null ? intent : new Intent(), startId));
				startDrainTask(true);
            	return START_REDELIVER_INTENT;
        	}
		}
		return Service.START_NOT_STICKY;
    }

	public static void enqueueWork(Context context, Class<?> cls, int jobId, Intent work) {
        enqueueWork(context, new ComponentName(context, cls), jobId, work);
    }

	public static void enqueueWork(Context context, ComponentName component, int jobId, Intent work) {
        if (work == null) {
            throw new IllegalArgumentException("work must not be null");
        }
        // The lookup, the ID check and the enqueue all run under LOCK, so two threads cannot
        // create different enqueuers for one component.
        synchronized (LOCK) {
            WorkEnqueuer we = getWorkEnqueuer(context, component, true, jobId);
            we.ensureJobId(jobId);
            we.enqueueWork(work);
        }
    }

    public final class DrainTask extends AsyncTask<Void,Void,Void> {

		public final JobWorkService owner;

		public DrainTask() {
			owner = JobWorkService.this;
		}

		public Void drain(Void... params) {
            try {
                WorkItem work = null;
                // The loop ends when the job queue is empty or params was cleared by a stop,
                // because dequeueWork then returns null.
                while ((work = owner.dequeueWork()) != null) {
                    JobWorkService.dispatchWork(owner, work.getIntent());
                    // Each item is completed only after it is handled, so a crash during handling
                    // leaves it with the system.
                    work.complete();
                }
            } catch (Throwable t) {
                JobWorkService.getLogger().logThrowable('e', "Exception while trying to perform background job intent service", t);
            }
            return null;
        }

        public void onDrainDone(Void result) {
            owner.stopIfIdle();
        }

        public void onDrainCancelled(Void result) {
            owner.stopIfIdle();
        }
		
        @Override
        public Void doInBackground(Void... params) {
            return drain(params);
        }

        @Override
        public void onCancelled(Void result) {
            onDrainCancelled(result);
        }

        @Override
        public void onPostExecute(Void result) {
            onDrainDone(result);
        }

    }

	public static void dispatchWork(JobWorkService service, Intent work) {
        service.onHandleIntent(work);
    }
	
	@Override
    public void handleIntent(Intent intent) {
		onHandleWork(intent);
	}
	
	/**
     * @return whether the current work may be stopped
     */
    public boolean isStopWorkAllowed() {
        return true;
    }

	/**
     * Cancels the running drain task and marks the service as stopped.
     *
     * @return the result of {@link #isStopWorkAllowed()}
     */
    public boolean onStopCurrentWork() {

		// With mayInterrupt false, the item being handled runs to the end, and the loop then stops
		// at its next dequeueWork.
		if (drainTask != null)
			drainTask.cancel(mayInterrupt);
		stopped = true;
        return isStopWorkAllowed();
    }

	/**
     * Called when a drain task ends: restarts draining if work is still pending, otherwise reports idleness.
     */
    public void stopIfIdle() {
        if (pendingWork != null)
			synchronized (pendingWork) {
				drainTask = null;
				if (pendingWork != null && pendingWork.size() > 0) {
					startDrainTask(false);
        		} else if (!destroyed) {
            		workEnqueuer.onIdle();
        		}
			}
    }

	/**
     * Takes the next work item from the job engine when there is one, otherwise from the pending queue.
     *
     * @return the next work item or {@code null} when there is none
     */
	public WorkItem dequeueWork() {
        // In JOB mode onCreate sets engine, so items come from the job's queue through the engine.
        if (engine != null) {
            return engine.dequeueWork();
        } else {
            synchronized (pendingWork) {
                if (pendingWork.size() > 0) {
                    return pendingWork.remove(0);
                } else {
                    return null;
                }
            }
        }
    }

	/**
	 * Subclasses receive each Intent here, reached through handleIntent.
	 */
	public abstract void onHandleWork(Intent intent);

}
