package o;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Boot operation provider.
 */
public class ConfigInstance$ConfigSerializationProxy$RequestProcessor {

    /**
     * Main logger instance.
     */
    public static final SdkLogger logger = LogProvider.getLogger(ConfigInstance$ConfigSerializationProxy$RequestProcessor.class);

    /**
     * Weak reference to the context.
     */
    public WeakReference<Context> contextRef;

    /**
     * Cached event store.
     */
    public EventStore dataProvider;

    /**
     * Main session helper instance.
     */
    public HttpException sessionHelper;

    /**
     * Whether init completed successfully.
     */
    public boolean initialized = false;

    /**
     * Result of the boot handler during init.
     */
    public boolean hasResult = false;

    /**
     * The class of the context.
     */
    public Class contextClass;

    /**
     * Initialize provider.
     *
     * @param appContext application context.
     */
    public ConfigInstance$ConfigSerializationProxy$RequestProcessor(Context appContext) {
        // With a null context, contextRef, sessionHelper and contextClass all stay null. init then
        // ends in its catch with initialized false.
        if (appContext != null) {
            this.contextRef = new WeakReference<>(appContext);
            this.sessionHelper = new HttpException(appContext);
            this.contextClass = appContext.getClass();
        }
    }

    /**
     * Tries to parse {@link FilterConfigurable} from the provided event.
     *
     * @param event the event.
     * @return the parsed {@link FilterConfigurable} or {@code null} if failed.
     */
    public static FilterConfigurable asFilterConfigurable(Parcelable event) {
        // A FilterConfigurable is returned directly, and a ParcelableEvent is unwrapped. Anything
        // else, including null, gives null.
        if (event instanceof FilterConfigurable) {
            return (FilterConfigurable)event;
        } if (event instanceof ParcelableEvent) {
            return ((ParcelableEvent)event).unwrap();
        }

        return null;
    }

    /**
     * Loads the configuration from the corresponding storage.
     */
    public final void loadConfigFromStorage() {
        // Every failure here is logged and swallowed, so callers continue with the default
        // configuration.
        logger.log('i', "Creating user configuration from storage");
        try {
            Context context = contextRef.get();
            if (context != null) {
                // get stored configuration
                String storedConfig = new PreferenceStore(context).getString("soltefen_configuration");
                // check if has content..
                if (!TextUtils.isEmpty(storedConfig)) {
                    // use it
                    KeyAgreementSpi$CDHwithSHA224KDFAndSharedInfo UC = new KeyAgreementSpi$CDHwithSHA224KDFAndSharedInfo();
                    UC.parseConfig(storedConfig, 1);
                } else {
                    logger.log('w', "No Configuration on preference storage, using default.");
                }
            } else {
                logger.log('w', "context is null, using default config.");
            }

        } catch (Exception e) {
            logger.log('e', "Exception %s when building configuration, using default config", e.getMessage());
        }
    }

    /**
     * Returns the payloads in the session id for the given event list.
     *
     * @param sessionId session id.
     * @param eventIds event list.
     * @return payload source list.
     */
    public final List<PayloadSource> getPayloads(String sessionId, List<Integer> eventIds) {
        // get event store instance
        EventStore eventStore = getEventStore();
        // Null when no event store could be opened. The caller treats that as no payloads.
        if (eventStore != null) {
            // get ids.
            return (List<PayloadSource>) eventStore.getEventsByIds(sessionId, eventIds);
        }

        return null;
    }

    /**
     * Returns the event store instance, creating it on first use.
     *
     * @return event store instance.
     */
    public final EventStore getEventStore() {
        // The store is opened lazily and cached. If the context is gone before the first call,
        // null is returned and the open is retried on the next call.
        Context context = contextRef.get();
        if ((dataProvider == null) && (context != null)) {
            dataProvider = new EventDatabase(context).openEventStore();
        }

        return dataProvider;
    }

    /**
     * Converts data bundle to a {@link Registry$NoSourceEncoderAvailableException}.
     *
     * @param dataMap bundle data to extract work info.
     * @return work info object, or null if the request can't be worked with.
     */
    public Registry$NoSourceEncoderAvailableException<FilterConfigurable> parseRequest(Map<String, Object> dataMap) {
        // A missing "Request" entry becomes -1, which matches no branch and yields an empty event
        // list. A non-Integer value throws here, and processRequest catches that.
        Integer requestType = (Integer)dataMap.get("Request");
        requestType = (requestType != null) ? requestType : -1;

        // request type 2 carries no events
        if (requestType == 2) {
            // Type 2 carries no events, so it skips event collection entirely.
            return new Registry$NoSourceEncoderAvailableException<>(2);
        }

        // collected events
        List events = new ArrayList<>();

        // check action request
        if (requestType == 0) {
            // load all events
            Object eventsList = dataMap.get("events");
            // A non-list "events" value leaves the list empty. An element that is not convertible
            // is added as null, and an element that is not Parcelable throws ClassCastException.
            if (eventsList instanceof List) {
                // add to main collection
                for (Parcelable parcelableObj : (List<Parcelable>) eventsList) {
                    events.add(ConfigInstance$ConfigSerializationProxy$RequestProcessor.asFilterConfigurable(parcelableObj));
                }
            }
        } else if (requestType == 1) {
            // load all events ids
            Object eventIds = dataMap.get("event_ids");
            // Type 1 needs a non-empty id list and a String session. Any of these missing gives
            // null instead of a work request.
            if (!(eventIds instanceof List)) {
                logger.log('w', "can't work with empty eventIds");
                return null;
            }
            List eventIdsList = (List)eventIds;
            if (eventIdsList.isEmpty()) {
                logger.log('w', "can't work with empty eventIds");
                return null;
            }
            // retrieve session id
            Object session = dataMap.get("session");
            if (session instanceof String) {
                // get events from helper and sessions
                List<?> payloadSources = getPayloads((String)session, eventIdsList);
                // Null payloads, meaning no event store, leave the event list empty instead of
                // failing the request.
                if (payloadSources != null) {
                    events.addAll(payloadSources);
                }
            } else {
                logger.log('w', "can't work with empty sessionId");
                return null;
            }
        } else if (requestType == 5) {
            // The finally clears the shared offline events even if addAll throws. Each batch is
            // therefore handed out at most once.
            try {
                // check for result data
                if (Registry$NoSourceEncoderAvailableException.offlineEvents != null) {
                    events.addAll(Registry$NoSourceEncoderAvailableException.offlineEvents);
                }
            } finally {
                // nullify result
                Registry$NoSourceEncoderAvailableException.offlineEvents = null;
            }
        }

        // Types without a branch (3, 4, -1 and others) produce a request with that type and no
        // events.
        return new Registry$NoSourceEncoderAvailableException<>(requestType, events);
    }

    /**
     * Initializes the provider.
     */
    public void init() {
        // initialized becomes true even when config loading fails, because loadConfigFromStorage
        // swallows its own exceptions. Only a missing context or a throw from the boot step leaves
        // it false.
        try {
            Context context = contextRef.get();
            if (context != null) {
                logger.log('d', "%s Init", getClass().getSimpleName());
                // run the boot handler
                hasResult = new Registry$NoImageHeaderParserException(context, this.contextClass, new HashMap<>()).handleBoot();
                // Config is prepared and loaded when the boot handler reports a result, or when
                // StartupState asks for it.
                if (hasResult || StartupState.shouldLoad()) {
                    StartupState.prepare(context);
                    // then load config
                    loadConfigFromStorage();
                }
                logger.log('d', "%s init successfully", getClass().getSimpleName());
                this.initialized = true;
            } else {
                logger.log('d', "Failed init %s, context is null", getClass().getSimpleName());
                this.initialized = false;
            }
        } catch (Exception e) {
            logger.logException('e', "Failed init %s", e, getClass().getSimpleName());
            this.initialized = false;
        }
    }

    /**
     * Helps to send a response to the client.
     *
     * @param responseReceiver to push the result.
     * @param result the result of the work.
     * @param tokens tokens resolved during session.
     * @param jobId the job id that was triggered.
     */
    public void sendResponse(ResultReceiver responseReceiver, WorkResult result, Map<String, String> tokens, int jobId) {
        // A null receiver or null result sends nothing. The failure is only logged.
        if (responseReceiver != null && result != null) {
            Bundle resultData = new Bundle();
            resultData.putBoolean("result", result.isSuccessful());
            // "securityBreach" is present only when true, so absence means no breach.
            if (result.isSecurityBreach()) {
                resultData.putBoolean("securityBreach", true);
            }
            resultData.putInt("completedEvents", result.getCompletedEvents());
            resultData.putInt("duration", result.getDuration());
            resultData.putInt("size", result.getSize());
            resultData.putInt("Request", jobId);
            // "token" is added only when at least one token exists.
            if (tokens != null && !tokens.isEmpty()) {
                Bundle tokensBundle = new Bundle();
                // add tokens
                for (Map.Entry<String, String> entry : tokens.entrySet()) {
                    tokensBundle.putString(entry.getKey(), entry.getValue());
                }
                // add to main bundle
                resultData.putBundle("token", tokensBundle);
            }

            String customData = result.getCustomData();
            if (!TextUtils.isEmpty(customData)) {
                // add to main bundle
                resultData.putString("customData", customData);
            }

            // send result..
            responseReceiver.send(85492, resultData);
        } else {
            logger.log('e', "Can't send result response resultReceiver is NULL ");
        }
    }

    /**
     * @return true if init completed successfully, false otherwise.
     */
    public final boolean isInitialized() {
        return initialized;
    }

    /**
     * @return the boot handler result recorded during init.
     */
    public boolean hasResult() {
        return hasResult;
    }

    /**
     * Parses the work request from {@code dataMap}, performs it and sends the result to the receiver.
     *
     * @param dataMap the request data.
     */
    public void processRequest(Map<String, Object> dataMap) {
        // work info.
        Registry$NoSourceEncoderAvailableException<FilterConfigurable> workInfo;
        // create result receiver
        ResultReceiver rs = null;

        // The receiver is read before parsing. If parseRequest throws, the failure can still reach
        // it, reported as request type 4.
        try {
            // build work info result receiver instance
            rs = SDKAlreadyInitializedException.getValue(dataMap, "receiver", null);
            // work info
            workInfo = parseRequest(dataMap);
        } catch (Exception e) {
            logger.logException('e', "Failed parsing work request using dataMap %s", e, SDKRuntimeException.describe(dataMap));
            // send error response to client
            sendResponse(rs, WorkResult.FAILED, sessionHelper.getSessionTokens(), 4);
            return;
        }

        // A request that can't be worked with is reported like a parsing failure.
        if (workInfo == null) {
            logger.log('e', "Can't work with request using dataMap %s", SDKRuntimeException.describe(dataMap));
            sendResponse(rs, WorkResult.FAILED, sessionHelper.getSessionTokens(), 4);
            return;
        }

        // load agent metadata
        GeneratedAppGlideModule.AgentMetadata agentMetadata = null;

        // need to extract metadata
        try {
            // A failure here is only logged. The null check below turns it into a failure
            // response.
            agentMetadata = SDKAlreadyInitializedException.getValue(dataMap, "agentMetadata", null);
        } catch (Exception e) {
            logger.logException('e', "Exception when trying to parse dataMap %s", e, SDKRuntimeException.describe(dataMap));
        }

        // should expect metadata and result receiver to be present
        if ((agentMetadata != null) && (rs != null)) {
            // An uninitialized processor answers with a failure under the parsed request type
            // instead of doing the work.
            try {
                // check if initialized..
                if (!isInitialized()) {
                    logger.log('w', "Glassbox Job initialization process failed aborting service request...");
                    sendResponse(rs, WorkResult.FAILED, sessionHelper.getSessionTokens(), workInfo.getRequestType());
                    // abort
                    return;
                }
                // main result
                WorkResult result = sessionHelper.performWork(workInfo, agentMetadata, WorkOptions.fromConfiguration((X931SignatureSpi$SHA1WithRSAEncryption) sessionHelper.getComponent(11)));
                // send responses
                sendResponse(rs, result, sessionHelper.getSessionTokens(), workInfo.getRequestType());
            } catch (Exception e) {
                logger.logException('e', "Exception when trying to perform action %s", e, workInfo.getRequestType());
                // send responses
                sendResponse(rs, WorkResult.FAILED, sessionHelper.getSessionTokens(), workInfo.getRequestType());
            }
            // Returning here keeps the success path from also sending the failure response below.
            return;
        }

        // logger to report that we did not received agent metadata..
        logger.log('e', "cant parse agent metadata and resultReceiver using dataMap %s", SDKRuntimeException.describe(dataMap));
        // fail this op and send report
        int workType = workInfo.getRequestType();
        // send error response to client
        sendResponse(rs, WorkResult.FAILED, sessionHelper.getSessionTokens(), workType);
    }
}
