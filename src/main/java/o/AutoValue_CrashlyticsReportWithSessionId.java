/*
 * Contract for adding, removing and looking up two element types, both singly and by names, with a
 * list of all loggers.
 */
package o;

import java.util.Collection;
import java.util.List;

public interface AutoValue_CrashlyticsReportWithSessionId {
    void add(UnavailableAnalyticsEventLogger unavailableAnalyticsEventLogger);

    void add(DisabledBreadcrumbSource disabledBreadcrumbSource);

    void clearLogger(UnavailableAnalyticsEventLogger unavailableAnalyticsEventLogger);

    List<DisabledBreadcrumbSource> findByName(String str);

    /**
     * Takes a collection of names and returns matching loggers.
     */
    List<UnavailableAnalyticsEventLogger> findByNames(Collection<String> collection);

    List<UnavailableAnalyticsEventLogger> list();

    void remove(UnavailableAnalyticsEventLogger unavailableAnalyticsEventLogger);

    void remove(Collection<String> collection);
}
