/*
 * Immutable set of four string settings (app id, API key, project id, database URL) assembled
 * through the nested Builder. The setters fill the builder's fields in any order, and build()
 * copies them into a new instance, so changing the builder afterwards leaves options already built
 * untouched. The getters wrap stored values in StringValue, and equality and hashing compare all
 * four fields.
 */
package app;

public class AppOptions {
    private final String appId;
    private final String apiKey;
    private final String projectId;
    private final String databaseUrl;

    public interface OnCompleteListener {
        void onComplete();
    }

    private AppOptions(Builder builder) {
        this.appId = builder.appId;
        this.apiKey = Builder.apiKeyOf(builder);
        this.projectId = builder.projectId;
        this.databaseUrl = builder.databaseUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    public StringValue getAppId() {
        return new StringValue(this.appId);
    }

    public StringValue getApiKey() {
        return new StringValue(this.apiKey);
    }

    public StringValue getRegion() {
        return new StringValue(this.databaseUrl);
    }

    /**
     * A null here means setAppId was never called or was given null, since the builder sets no
     * defaults.
     */
    public boolean hasAppId() {
        return this.appId != null;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AppOptions other = (AppOptions) obj;
        // All four fields must match, the same four fields that hashCode combines, so equal
        // instances always produce equal hashes.
        if (!ObjectUtils.equal(this.apiKey, other.apiKey) || !ObjectUtils.equal(this.appId, other.appId) || !ObjectUtils.equal(this.databaseUrl, other.databaseUrl) || !ObjectUtils.equal(this.projectId, other.projectId)) {
            z = false;
        }
        return z;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return ObjectUtils.hash(this.apiKey, this.appId, this.databaseUrl, this.projectId);
    }

    public static class Builder {
        private String apiKey;
        private String projectId;
        private String appId;
        private String databaseUrl;

        static String apiKeyOf(Builder builder) {
            return builder.apiKey;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDatabaseUrl(String databaseUrl) {
            this.databaseUrl = databaseUrl;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        /**
         * Nothing is validated here, so any field of the result may be null.
         */
        public AppOptions build() {
            return new AppOptions(this);
        }
    }
}
