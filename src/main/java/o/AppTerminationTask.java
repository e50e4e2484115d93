/*
 * Runs the app-termination flow, which sends the collected events or writes them to a local event
 * store depending on connectivity and configuration. scheduleTermination queues this object as a
 * Runnable on the scheduler; if scheduling throws, a fallback callback is created lazily and run
 * instead. When run executes, a down connection makes it save every event to disk if "diskBackup"
 * is enabled (default true). Otherwise it sends either all events or only the last one, saving the
 * rest. The event list is shared and is changed by removeLastEvent, so what run saves depends on
 * that call happening first.
 */
package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppTerminationTask implements Toggleable, Runnable {
	public static final Logger LOG = LogManager.getLogger(AppTerminationTask.class);
	public final List<PayloadSource> events;
	public final Scheduler scheduler;
	public final ConfigProvider config;
	public final Context context;
	public final EventSenderFactory sender;
	public boolean checkConnection;
	public EventStore eventStore;
	public NoArgCallback fallbackCallback;

	public AppTerminationTask(Scheduler scheduler, ConfigProvider config, EventSenderFactory sender, List<PayloadSource> events, boolean checkConnection, Context context) {
		this.scheduler = scheduler;
		this.config = config;
		this.sender = sender;
		this.events = events;
		this.checkConnection = checkConnection;
		this.context = context;
	}

	// An unknown state counts as connected; otherwise the connection counts as down only when it is checked and not connected
	public final boolean isConnectionDown() {
		boolean bWasConnected = false;
		ConnectivityChecker.ConnectionStatus connectionStatus =  ConnectivityChecker.getConnectionStatus(context);
		if (ConnectivityChecker.ConnectionStatus.Unknown == connectionStatus) {
			LOG.log('w', "Can't evaluate connection state due to lack of permissions, assuming connection is up.");
		} else {
			// This is true only when checking is enabled and the status is NotConnected, so with
			// checkConnection false run always takes the send path.
			bWasConnected = checkConnection && connectionStatus.equals(ConnectivityChecker.ConnectionStatus.NotConnected);
		}
		return bWasConnected;
	}

	public final int saveEvents(Collection<PayloadSource> events) {
		if (this.eventStore == null){
			// The store is created on the first save and reused for later saves.
			this.eventStore = new EventDatabase(context).getEventStore();
		}
		// The count returned by insert is what run logs as the number of events written.
		return this.eventStore.insert(events);
	}


	@Override
	public boolean scheduleTermination() {
		boolean isScheduled = false;
		try {
			scheduler.scheduleFull(this, Scheduler.Priority.Custom,
					true,
					0, 
					true, 
					TimeUnit.MILLISECONDS, 
					3);
			isScheduled = true;
		} catch (com.soltefen.mobile.l.g e) {
			LOG.logException('e', "Could not schedule application termination flow due to exception", e);
			// The fallback is built once and kept; if the factory returns null nothing runs, and
			// the method still returns false.
			if (fallbackCallback == null){
				fallbackCallback = CallbackFactory.createCallback(context);
			}
			if (fallbackCallback != null){
				fallbackCallback.execute();
			}
		}
		return isScheduled;
	}

	public final List<PayloadSource> removeLastEvent() {
		// This removes the last element from the shared list, so later saves see only what is
		// left; on an empty list remove(-1) throws.
		PayloadSource event = events.remove(events.size() -1);
		List<PayloadSource> result = new ArrayList<>();
		result.add(event);
		return result;
	}

	@Override
	public void run() {
		if (isConnectionDown()) {
			LOG.log('w', "connection is unavailable, can't send events... ");
			if (config.getBoolean("diskBackup", true)) {
				LOG.log('d', "saving events to disk (including crash event");
				LOG.log('i', "%d events were written to the database as part of the app termination flow", saveEvents(events));
			}
		} else {
			// The "reportAllEventsOnCrash" flag in this section chooses between sending the whole
			// list and sending only its last entry.
			Section crashRecording = config.getSection("crashRecording");
			if (crashRecording.getBoolean("reportAllEventsOnCrash", false)) {
				LOG.log('d', "sending all events before terminating application");
				sender.getSender(0).send(events);
			} else {
				LOG.log('d', "sending crash event only...");
				sender.getSender(0).send(removeLastEvent());
				// This is checked after the removal, so with 5 events, 1 is sent and the other 4
				// are saved; with 1 event nothing is left to save.
				if (events.size() > 0 && config.getBoolean("diskBackup", true)) {
					LOG.log('d', "saving remaining of the events to disk");
					LOG.log('i', "%d events were written to the database as part of the app termination flow", saveEvents(events));
				}
			}
		}
	}

}
