/*
 * Bundles the settings of one filter into final fields that the constructor sets once and plain
 * getters read back, with no validation or logic of its own. Collections are kept by reference, so
 * later changes made through the references passed in show through the getters.
 */
package o;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Represent the filters/rules to use when composing events for http request.
 */
public class RequestFilter {
    public final int maxPayloadSize;
    public final int sampleRate;
    public final Collection<Integer> statusCodes;
    public final Collection<String> hosts;
    public final Collection<String> contentTypes;
    /**
     * Regexes are held already compiled, so this class never parses pattern strings.
     */
    public final Collection<Pattern> urlRegexToInclude;
    public final Collection<Pattern> urlRegexToExclude;

    /**
     * Arguments are stored as given, with no null checks or copies; a null collection comes back
     * null from its getter.
     */
    public RequestFilter(int maxPayloadSize, int sampleRate, Collection<Integer> statusCodes, Collection<String> hosts
            , Collection<String> contentTypes, Collection<Pattern> urlRegexToInclude, Collection<Pattern> urlRegexToExclude) {
        this.maxPayloadSize = maxPayloadSize;
        this.sampleRate = sampleRate;
        this.statusCodes = statusCodes;
        this.hosts = hosts;
        this.contentTypes = contentTypes;
        this.urlRegexToInclude = urlRegexToInclude;
        this.urlRegexToExclude = urlRegexToExclude;
    }

    public int getMaxPayloadSize() {
        return maxPayloadSize;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public Collection<Pattern> getUrlRegexToExclude() {
        return urlRegexToExclude;
    }

    public Collection<String> getHosts() {
        return hosts;
    }

    public Collection<String> getContentTypes() {
        return contentTypes;
    }

    public Collection<Pattern> getUrlRegexToInclude() {
        return urlRegexToInclude;
    }

    public Collection<Integer> getStatusCodes() {
        return statusCodes;
    }

    @Override
    public String toString() {
        // The label reads FiltersModel rather than the class name and spells maxPayLoadSize, so
        // log searches must use those exact strings.
        return "FiltersModel{" +
                "maxPayLoadSize=" + maxPayloadSize +
                ", sampleRate=" + sampleRate +
                ", statusCodes=" + statusCodes +
                ", hosts=" + hosts +
                ", contentTypes=" + contentTypes +
                ", urlRegexToInclude=" + urlRegexToInclude +
                ", urlRegexToExclude=" + urlRegexToExclude +
                '}';
    }
}
