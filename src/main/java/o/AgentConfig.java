/*
 * Holds the settings an agent runs with (endpoint and config URLs, app id, certificate, session
 * id, auth token, user properties and a per-session metadata map) and carries them across Android
 * process boundaries as a Parcelable. Instances come either from fromMatches, which reads a
 * ConfigMatches lookup, or from CREATOR, which rebuilds one from a Parcel filled by writeToParcel,
 * so those two methods must keep the same field order. Most fields are final. sessionId, authToken
 * and metadata stay mutable, and setSessionId swaps in a fresh empty metadata map, so entries
 * added through addMetadata last for one session only.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parcelable agent configuration.
 */
public class AgentConfig implements Agent.Configuration, Parcelable {

    /**
     * Shared logger that addMetadata and the Parcel creator use to report failures.
     */
    public static final AgentLogger LOG = LoggerProvider.getLogger(Agent.Configuration.class);

    public final String url;
    public final String cert;
    public final JSONObject userProperties;
    public final String configUrl;
    public final boolean isInternalConfig;
    public final String appId;
    public final boolean disableNewSessionizing;
    /**
     * Being a ConcurrentHashMap, it refuses null keys and values. setSessionId replaces this field
     * instead of clearing it, so a reference taken earlier from getMetadata keeps the old entries.
     */
    public ConcurrentHashMap<String, String> metadata = new ConcurrentHashMap<String, String>();
    public String authToken;
    public String sessionId;

    /**
     * Stores the arguments as given. metadata starts empty and is filled afterwards through
     * addMetadata.
     */
    public AgentConfig(String anUrl, String anAppId, String aConfigUrl, boolean isInternalConfig, String aSessionId, String anAuthToken, String aCert, boolean disableNewSessionizing, final JSONObject aUserProperties) {
        url = anUrl;
        userProperties = aUserProperties;
        configUrl = aConfigUrl;
        this.isInternalConfig = isInternalConfig;
        appId = anAppId;
        sessionId = aSessionId;
        authToken = anAuthToken;
        cert = aCert;
        this.disableNewSessionizing = disableNewSessionizing;
    }

    public static Agent.Configuration fromMatches(final ConfigMatches matches, final String sessionId) {
        final String url = (String)matches.get("url");
        // Falls back to url when applicationConfigUrl is absent, so a match set carrying only url
        // yields a configUrl equal to that same string.
        final String configUrl = matches.getOrDefault("applicationConfigUrl", url);
        final boolean isInternalConfig = matches.getOrDefault("isInternalConfig", false);
        final String appId = (String)matches.get("appid");
        final boolean disableNewSessionizing = matches.getOrDefault("disableNewSessionizing", false);
        final String cert = (String)matches.get("cert");
        final JSONObject userProperties = (JSONObject)matches.get("userProperties");

        // The matches supply no auth token, so it starts as null.
        return new AgentConfig(url, appId, configUrl, isInternalConfig, sessionId, null, cert, disableNewSessionizing, userProperties);
    }

    @Override
    public JSONObject getUserProperties() {
        return userProperties;
    }

    @Override
    public String getAuthToken() {
        return authToken;
    }

    @Override
    public boolean isInternalConfig() {
        return isInternalConfig;
    }

    @Override
    public String getConfigUrl() {
        return configUrl;
    }

    public void addMetadata(final Map<String, String> metaData) {
        synchronized (this) {
            try {
                // putAll can throw part way, for example on a null value that ConcurrentHashMap
                // refuses. The catch logs the failure and leaves in place any entries already
                // copied.
                this.metadata.putAll(metaData);
            } catch (Exception e) {
                LOG.log('e', "Exception while appending tokens to agent metadata", e);
            }
        }
    }

    @Override
    public String getCert() {
        return cert;
    }

    @Override
    public Map<String, String> getMetadata() {
        // Returns the live map, not a copy, so changes made by callers show up here until
        // setSessionId replaces the field.
        return metadata;
    }

    @Override
    public boolean isDisableNewSessionizing() {
        return disableNewSessionizing;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AgentConfig that = (AgentConfig)o;

        if (isInternalConfig != that.isInternalConfig) return false;
        if (disableNewSessionizing != that.disableNewSessionizing) return false;
        if (!url.equals(that.url)) return false;
        if (configUrl != null ? !configUrl.equals(that.configUrl) : that.configUrl != null) return false;
        if (!sessionId.equals(that.sessionId)) return false;
        if (authToken != null ? !authToken.equals(that.getAuthToken()) : that.authToken != null) return false;

        // User properties are compared through their JSON text rather than as objects. A null on
        // the other side becomes the string "null", which never matches a real object's text.
        if (userProperties != null ? !userProperties.toString().equals(String.valueOf(that.getUserProperties())) : that.userProperties != null)
            return false;

        if (!appId.equals(that.appId)) return false;
        if (metadata != null ? !metadata.equals(that.metadata) : that.metadata != null)
            return false;
        return cert != null ? cert.equals(that.cert) : that.cert == null;

    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier. userProperties is left out, and equal
        // configs still get equal hashes because every field hashed here is also compared by
        // equals.
        int result = url.hashCode();
        result = 31 * result + (configUrl != null ? configUrl.hashCode() : 0);
        result = 31 * result + (isInternalConfig ? 1 : 0);
        result = 31 * result + (disableNewSessionizing ? 1 : 0);
        result = 31 * result + sessionId.hashCode();
        result = 31 * result + (authToken != null ? authToken.hashCode() : 0);
        result = 31 * result + appId.hashCode();
        result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
        result = 31 * result + (cert != null ? cert.hashCode() : 0);
        return result;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setSessionId(String aSessionId) {
        // Code still holding the previous map keeps its entries, while this object reads and
        // writes the new one from here on.
        sessionId = aSessionId;

        // Metadata is cleared for each new session.
        metadata = new ConcurrentHashMap<String, String>();
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeString(appId);
        // A null userProperties is written as "{}", so the rebuilt copy gets an empty JSONObject
        // rather than null.
        parcel.writeString(userProperties != null ? userProperties.toString() : "{}");
        parcel.writeString(configUrl);
        parcel.writeByte((byte) (isInternalConfig ? 1 : 0));
        parcel.writeString(sessionId);
        parcel.writeString(authToken);
        parcel.writeString(cert);
        parcel.writeByte((byte) (disableNewSessionizing ? 1 : 0));

        // Metadata travels last, as a Bundle of string entries, and CREATOR reads it only after
        // all the other fields.
        final Bundle bundle = new Bundle();
        for ( Map.Entry<String, String> entry : metadata.entrySet() ) {
            bundle.putString(entry.getKey(), entry.getValue());
        }

        parcel.writeBundle(bundle);
    }

    public static AgentLogger getLogger() {
        return LOG;
    }

    public static final Parcelable.Creator<AgentConfig> CREATOR
            = new Parcelable.Creator<AgentConfig>() {

        @Override
        public AgentConfig createFromParcel(Parcel parcel) {
            // Reads in exactly the order writeToParcel wrote: url, appId, user properties,
            // configUrl, the internal flag, sessionId, authToken, cert, the sessionizing flag,
            // then the metadata bundle.
            final String url = parcel.readString();
            final String appId = parcel.readString();
            JSONObject userProperties;
            try {
                userProperties = new JSONObject(parcel.readString());
            } catch (JSONException e) {
                // Malformed JSON does not stop the rebuild. The copy falls back to an empty
                // object.
                LOG.log('e', "can't read user properties", e);
                userProperties = new JSONObject();
            }
            final String configUrl = parcel.readString();
            final boolean isInternalConfig = (parcel.readByte() != 0);
            final String sessionId = parcel.readString();
            final String authToken = parcel.readString();
            final String cert = parcel.readString();
            final boolean disableNewSessionizing = (parcel.readByte() != 0);

            final AgentConfig agentConfig = new AgentConfig(url, appId, configUrl, isInternalConfig, sessionId, authToken, cert, disableNewSessionizing, userProperties);
            // The creator's own class loader is passed so the Bundle can unpack its values.
            final Bundle bundle = parcel.readBundle(getClass().getClassLoader());
            if (bundle != null) {
                final Map<String, String> metaData = new HashMap<String, String>();
                for (String key: bundle.keySet()) {
                    metaData.put(key, bundle.getString(key));
                }

                // Goes through addMetadata so a refused entry is logged instead of aborting the
                // rebuild.
                agentConfig.addMetadata(metaData);
            }

            return agentConfig;
        }

        @Override
        public AgentConfig[] newArray(int i) {
            return new AgentConfig[i];
        }
    };
}
