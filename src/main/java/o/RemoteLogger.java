/*
 * Keeps a bounded history of recent log lines and turns each 's'-level message into a "logEvent"
 * that carries that history. Settings from the "remoteLog" section set the message size cap, the
 * excluded message hashes, the history capacity and the minimum level, and they decide whether
 * reporting goes live. Until it does, events wait in a queue; they are flushed when reporting goes
 * live, or dropped by clear(). init() must run before events are dispatched or settings arrive,
 * because it supplies the event handler and the feature flags.
 */
package o;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RemoteLogger
   implements Logger,
   LogModule,
   RemoteSettings.Listener {
   public final boolean debug;
   public final Locale locale;
   public final Collection<EventData> pendingEvents;
   public final Set<Character> allowedLevels;
   public EventHandler eventHandler;
   public Set<Integer> excludedHashes;
   public FeatureFlags remoteConfig;
   public boolean enabled;
   public int maxMessageSize;
   /**
    * History of recent entries. applyLogLevel replaces this buffer rather than resizing it.
    */
   public BoundedBuffer<RemoteLogger.LogEntry> logEntries;
   public boolean remoteActive;

   /**
    * The buffer must exist before applyLogLevel runs, because that method copies its old contents.
    * Level 'd' allows d, i, w, e and s, so 'v' messages are ignored by default.
    */
   public RemoteLogger(Locale locale, boolean debug) {
      this.debug = debug;
      this.locale = locale;
      this.maxMessageSize = 1024;
      this.enabled = true;
      this.logEntries = new BoundedBuffer<>(20, RemoteLogger.LogEntry.class);
      this.allowedLevels = new HashSet<>();
      this.excludedHashes = new HashSet<>();
      this.pendingEvents = new ConcurrentLinkedQueue<>();
      this.remoteActive = false;
      this.applyLogLevel(20, 'd');
   }

   @Override
   public String formatBytes(byte[] data) {
      return null;
   }

   @Override
   public void start() {
   }

   @Override
   public void init(ComponentLookup lookup) {
      // handleEvent and onSettingsUpdated read these fields later, so this call has to come first.
      this.remoteConfig = (FeatureFlags)lookup.get(12);
      this.eventHandler = (EventHandler)lookup.get(4);
   }

   // Events are queued until remote reporting has been activated by the settings
   public final void handleEvent(EventData event) {
      if (this.remoteActive) {
         this.eventHandler.dispatch(EventHandler.Level.Debug, event);
      } else {
         this.pendingEvents.add(event);
      }
   }

   /**
    * errorMessage and prev are stored even when null, unlike in LogEntry.toMap. The timestamp
    * records when the event was created.
    */
   public final EventData createEvent(int id, String message, String errorMessage, Collection<Map<String, Object>> previous) {
      HashMap<String, Object> values = new HashMap<>(5);
      values.put("id", id);
      values.put("message", message);
      values.put("errorMessage", errorMessage);
      values.put("timestamp", System.currentTimeMillis());
      values.put("prev", previous);
      return new EventData("logEvent", values);
   }

   /**
    * A message is dropped if its level is not allowed, if it is null or empty, or if the hash of
    * its unformatted text is in the exclude set.
    */
   public final boolean isLoggable(char level, String message) {
      return this.allowedLevels.contains(level) && !TextUtils.isEmpty(message) && !this.excludedHashes.contains(message.hashCode());
   }

   /**
    * Turns logging off until a later settings update enables it again. It also discards queued
    * events, history, exclusions and allowed levels, so nothing passes isLoggable afterwards.
    */
   public final void clear() {
      this.enabled = false;
      this.pendingEvents.clear();
      this.logEntries.clear();
      this.excludedHashes.clear();
      this.allowedLevels.clear();
   }

   @Override
   public boolean isEnabled() {
      return false;
   }

   @Override
   public void log(char level, String message, Object... args) {
      this.logInternal(level, message, null, args);
   }

   @Override
   public void logInternal(char level, String message, Throwable throwable, Object... args) {
      if (this.enabled) {
         RemoteLogger.LogEntry entry = null;

         try {
            try {
               if (this.isLoggable(level, message)) {
                  String errorMessage;
                  if (throwable != null) {
                     errorMessage = throwable.getMessage();
                  } else {
                     errorMessage = null;
                  }

                  // The id is taken from the unformatted message
                  int hashCode = message.hashCode();
                  String formatted = message;
                  if (args != null) {
                     formatted = message;
                     if (args.length > 0) {
                        // Formatting is skipped when there are no arguments, so a message
                        // containing a literal % is kept as it is.
                        formatted = String.format(this.locale, message, args);
                     }
                  }

                  int length = formatted.length();
                  message = formatted;
                  // Example: with the default cap of 1024, a 1500-character message keeps only its
                  // first 1024 characters.
                  if (length > this.maxMessageSize) {
                     message = formatted.substring(0, this.maxMessageSize);
                  }

                  entry = new RemoteLogger.LogEntry(hashCode, message, errorMessage);
                  if ('s' == level) {
                     // The event carries the history as it stood before this message, because the
                     // new entry is added only in the finally block below.
                     EventData event = this.createEvent(hashCode, message, errorMessage, this.drainEntries());
                     this.handleEvent(event);
                  }
               }
            } catch (Exception e) {
               // If formatting fails, entry stays null and nothing is stored. If the event step
               // fails, the entry is still stored.
               this.logInternalError(String.format(this.locale, "Unexpected error when try to store message. level=%c, msg=%s, throwable=%s", level, message, throwable), e);
            }
         } finally {
            if (entry != null) {
               try {
                  this.logEntries.add(entry);
               } catch (Throwable t) {
                  this.logInternalError("Failed to add log message", t);
               }
            }
         }
      }
   }

   public final void logInternalError(String message, Throwable throwable) {
   }

   @Override
   public void stop() {
   }

   @Override
   public void onSettingsUpdated(ConfigSection settings) {
      ConfigSection section = settings.getSection("remoteLog");
      // The second argument of each get is the default: 1024 characters, no exclusions, 20 entries
      // and level 'd'.
      this.maxMessageSize = (Integer)section.get("maxMsgSize", (Object)1024);
      this.excludedHashes = new HashSet(section.get("exclude", Collections.emptyList()));
      int capacity = (Integer)section.get("prevMsgMax", (Object)20);
      String levelName = String.valueOf(section.get("logLevel", Character.valueOf('d')));
      char level;
      // Example: a logLevel of "warn" has four characters and falls back to 'd', while "w" gives
      // 'w'.
      if (TextUtils.isEmpty(levelName) || levelName.length() != 1) {
         level = 'd';
      } else {
         level = levelName.charAt(0);
      }

      // An unknown level makes applyLogLevel clear the allowed set and return false, and a nonzero
      // status also skips this block. In both cases the cap and exclusions above have already been
      // applied.
      if (this.applyLogLevel(capacity, level) && settings.getStatus() == 0) {
         this.enabled = (Boolean)section.get("enabled", Boolean.TRUE);
         // Going live needs both the enabled setting and the batchReporting feature. Otherwise
         // clear() turns logging off and drops the queue.
         if (this.enabled && this.remoteConfig.isEnabled(Feature.batchReporting)) {
            this.remoteActive = true;
            Iterator<EventData> iterator = this.pendingEvents.iterator();

            while (iterator.hasNext()) {
               EventData event = iterator.next();
               // Each queued event is removed before it is dispatched. Events whose id is now
               // excluded are dropped, and the rest go straight to the handler because
               // remoteActive is already true.
               iterator.remove();
               if (!this.excludedHashes.contains(event.get("id"))) {
                  this.handleEvent(event);
               }
            }
         } else {
            this.clear();
         }
      }

   }

   @Override
   public void dumpView(View view) {
   }

   /**
    * Synchronized so that swapping the buffer and rebuilding the levels happen as one step. The
    * old entries are copied into a new buffer of the given capacity.
    */
   public final boolean applyLogLevel(int capacity, char level) {
      synchronized (this) {
         this.allowedLevels.clear();
         BoundedBuffer<RemoteLogger.LogEntry> previous = this.logEntries;
         this.logEntries = new BoundedBuffer<>(capacity, RemoteLogger.LogEntry.class);
         if (!previous.isEmpty()) {
            this.logEntries.addAll(previous);
         }

         // Each level also allows all levels above it; 'e' and 's' are always allowed
         switch (level) {
            // The cases fall through, so 'w' adds only w before e and s are added below. 's' is
            // not a case, so it fails like any unknown character.
            case 'v':
               this.allowedLevels.add('v');
            case 'd':
               this.allowedLevels.add('d');
            case 'i':
               this.allowedLevels.add('i');
            case 'w':
               this.allowedLevels.add('w');
            case 'e':
               break;
            default:
               this.logInternalError("can't mactch log level", null);
               return false;
         }

         this.allowedLevels.add('e');
         this.allowedLevels.add('s');
         return true;
      }
   }

   @Override
   public Collection<Integer> getSettingTypes() {
      return ConfigSection.TYPES;
   }

   /**
    * Copies each non-null entry into a map in the buffer's iteration order. The buffer itself is
    * not emptied.
    */
   public Collection<Map<String, Object>> drainEntries() {
      ArrayList<Map<String, Object>> list = new ArrayList<>();
      Iterator<RemoteLogger.LogEntry> iterator = this.logEntries.iterator();

      while (iterator.hasNext()) {
         RemoteLogger.LogEntry entry = iterator.next();
         if (entry != null) {
            list.add(entry.toMap());
         }
      }

      return list;
   }

   @Override
   public void registerClass(Class<?> type) {
   }

   /**
    * One line of history, stamped when it is created. code is the hash of the unformatted message,
    * so repeated calls with one template share it.
    */
   public static class LogEntry {
      public final int code;
      public final String message;
      public final String errorMessage;
      public final long timestamp;

      public LogEntry(int code, String message, String errorMessage) {
         super();
         this.code = code;
         this.message = message;
         this.errorMessage = errorMessage;
         this.timestamp = System.currentTimeMillis();
      }

      public Map<String, Object> toMap() {
         HashMap<String, Object> map = new HashMap<>(4);
         map.put("id", this.code);
         map.put("message", this.message);
         // A null or empty error message is left out of the map.
         if (!TextUtils.isEmpty(this.errorMessage)) {
            map.put("errorMessage", this.errorMessage);
         }

         map.put("timestamp", this.timestamp);
         return map;
      }
   }
}
