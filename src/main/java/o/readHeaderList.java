/*
 * Declares one no-argument method and four methods that each receive an event with a string, a
 * message, or an error.
 */
package o;

public interface readHeaderList {
    void asInterface();

    void IPackageStatsObserver(rewriteUrl event, String str);

    void logRequest(doGet message);

    void logResponse(doGet message);

    void logError(writeString error);
}
