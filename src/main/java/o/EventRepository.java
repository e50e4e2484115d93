/*
 * Keeps the custom events defined in configuration, grouped by type, and resets their completion
 * state when the lifecycle stops. onConfig reads each "custom_events" child and checks name, type,
 * fire rate, label and first trigger rule in turn. It logs and skips any entry that fails a check,
 * and adds the rest as EventRecord objects to a freshly built map that replaces the previous one.
 * clearEvents, called from onStop, keeps the records but resets each one's completed flag.
 * "content" is the only accepted type, so the map has a single entry.
 */
package o;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class EventRepository implements Lifecycle, ConfigProvider.ConfigListener {
    /**
     * Each type listed here gets its own set in createEventMap, and onConfig rejects events of any
     * other type.
     */
    public static final Collection<String> CONTENT_TYPES = Collections.singletonList("content");
    public static final Collection<String> FIRE_RATES = new HashSet<>(Arrays.asList("once", "multiple"));
    public static final Collection<String> RULE_OPERATORS = new HashSet<>(Arrays.asList("contains", "startsWith"));
    public static final ClassLogger LOGGER = Logger.registerClass(EventRepository.class);
    /**
     * These maps turn the configured operator and labelAs text into the numeric ids stored on
     * EventRecord; for example, "startsWith" becomes rule id 2 and "event" becomes label id 2.
     */
    public static Map<String, Integer> RULE_IDS = new HashMap<>();
    public static Map<String, Integer> LABEL_IDS = new HashMap<>();

    public final EventHandler handler;

    /**
     * onConfig replaces this map as a whole rather than clearing it, so code still holding the old
     * map keeps seeing the old records.
     */
    public Map<String, Collection<EventRecord>> eventsByType = createEventMap();

    static {
        RULE_IDS.put("contains", 1);
        RULE_IDS.put("startsWith", 2);

        LABEL_IDS.put("formValidationStruggle", 1);
        LABEL_IDS.put("event", 2);
    }

    public EventRepository(EventHandler handler) {
        this.handler = handler;
    }

    public final boolean isContentType(String str) {
        return str != null && CONTENT_TYPES.contains(str);
    }

    public static Map<String, Collection<EventRecord>> createEventMap() {
        // Concurrent maps and copy-on-write sets let records be added while other threads iterate.
        // EventRecord does not override equals, so two identical config entries are both kept.
        ConcurrentHashMap<String, Collection<EventRecord>> concurrentHashMap = new ConcurrentHashMap<>(CONTENT_TYPES.size());
        for (String str : CONTENT_TYPES) {
            concurrentHashMap.put(str, new CopyOnWriteArraySet<>());
        }
        return concurrentHashMap;
    }

    public final boolean isFireRate(String str) {
        return str != null && FIRE_RATES.contains(str);
    }

    public final boolean isLabelType(String str) {
        // HashMap.containsKey accepts null, so a missing labelAs is rejected here rather than
        // throwing.
        return LABEL_IDS.containsKey(str);
    }

    @Override
    public void onAttach(ServiceProvider serviceProvider) {
    }

    @Override
    public void onStop() {
        clearEvents();
    }

    @Override
    public void onDetach() {
    }

    @Override
    public Collection<Integer> getTypes() {
        return ConfigNode.CONFIG_TYPES;
    }

    @Override
    public void onConfig(ConfigNode configNode) {
        Collection<ConfigNode> customEvents = configNode.getChildren("custom_events");
        // With no custom_events the previous events stay in place; only a non-empty list rebuilds
        // the map.
        if (customEvents.isEmpty()) {
            return;
        }
        this.eventsByType = createEventMap();
        for (ConfigNode eventConfig : customEvents) {
            String name = (String) eventConfig.get("name");
            if (TextUtils.isEmpty(name)) {
                LOGGER.log('s', "Invalid event with no name, discarding");
            } else {
                String type = (String) eventConfig.get("type");
                if (!isContentType(type)) {
                    LOGGER.log('s', "Event type %s is illegal. origin from configuration %s", type, eventConfig);
                } else {
                    // A missing fireRate is read with "once" passed as the fallback.
                    String fireRate = eventConfig.getString("fireRate", "once");
                    if (!isFireRate(fireRate)) {
                        LOGGER.log('s', "Fire rate type %s is illegal. origin from configuration %s", fireRate, eventConfig);
                    } else {
                        String labelAs = (String) eventConfig.get("labelAs");
                        if (!isLabelType(labelAs)) {
                            LOGGER.log('s', "labelAs type %s is illegal. origin from configuration %s", labelAs, eventConfig);
                        } else {
                            Collection<ConfigNode> triggerRules = eventConfig.getChildren("triggerRules");
                            if (triggerRules.isEmpty()) {
                                LOGGER.log('s', "Event %s is illegal as it has no trigger rules", name);
                            } else {
                                ConfigNode triggerRule = RuleUtils.first(triggerRules);
                                if (triggerRule == null) {
                                    LOGGER.log('s', "event %s has to have at least 1 trigger rule", eventConfig);
                                } else {
                                    // the first supported operator present on the rule decides its id and value
                                    String ruleOperator;
                                    // RULE_OPERATORS is a HashSet, so when a rule carries both
                                    // contains and startsWith, the operator chosen depends on hash
                                    // iteration order rather than on the order the operators were
                                    // written.
                                    Iterator<String> it = RULE_OPERATORS.iterator();
                                    while (true) {
                                        if (!it.hasNext()) {
                                            ruleOperator = null;
                                            break;
                                        }
                                        ruleOperator = it.next();
                                        if (triggerRule.has(ruleOperator)) {
                                            break;
                                        }
                                    }
                                    String ruleValue = ruleOperator != null ? (String) triggerRule.get(ruleOperator) : null;
                                    // Rejects both a rule with no supported operator, where
                                    // ruleValue is null, and one whose operator value is empty.
                                    if (TextUtils.isEmpty(ruleValue)) {
                                        LOGGER.log('s', "Trigger %s is invalid due to unsupported rule or value", triggerRule);
                                    } else {
                                        Collection<EventRecord> collection = this.eventsByType.get(type);
                                        if (collection == null) {
                                            LOGGER.log('e', "Unexpected, type map wasn't initialized as expected. missing event %s", type);
                                        } else {
                                            // Example: name "x", type "content", no fireRate,
                                            // labelAs "formValidationStruggle" and a rule
                                            // {contains: "abc"} produce EventRecord(x, once, 1,
                                            // abc, 1).
                                            EventRecord eventRecord = new EventRecord(name, fireRate, RULE_IDS.get(ruleOperator), ruleValue, LABEL_IDS.get(labelAs));
                                            LOGGER.log('d', "Successfully parsed and created event %s", eventRecord);
                                            collection.add(eventRecord);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void clearEvents() {
        LOGGER.log('d', "Event Repository onAgentStopped");
        Map<String, Collection<EventRecord>> map = this.eventsByType;
        // Records are reset in place rather than removed, so configured events remain after a
        // stop.
        if (map == null) {
            return;
        }
        for (String str : CONTENT_TYPES) {
            Collection<EventRecord> collection = this.eventsByType.get(str);
            if (collection != null) {
                for (EventRecord eventRecord : collection) {
                    LOGGER.log('d', "Setting event %s as not completed following clearEvents call", eventRecord);
                    eventRecord.reset();
                }
            }
        }
    }
}
