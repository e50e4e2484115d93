/*
 * Immutable ContactData whose only constructor sets every string field to "" and the connection
 * type to MOBILE, so every instance is the same empty record and no getter returns null. Fields
 * are final and set once, and each getter returns its field unchanged.
 */
package o;

public final class ContactInfo implements ContactData {
    private final String address;
    private final String avatarUrl;
    private final String company;
    private final String email;
    private final String name;
    private final String notes;
    private final String title;
    private final ConnectionType type;
    private final String website;

    /**
     * Empty strings rather than null let callers read any field without a null check; no
     * constructor here accepts real values.
     */
    public ContactInfo() {
        this.name = "";
        this.email = "";
        this.address = "";
        this.type = ConnectionType.MOBILE;
        this.company = "";
        this.title = "";
        this.website = "";
        this.avatarUrl = "";
        this.notes = "";
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getEmail() {
        return this.email;
    }

    @Override
    public String getWebsite() {
        return this.website;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getNotes() {
        return this.notes;
    }

    @Override
    public String getCompany() {
        return this.company;
    }

    @Override
    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    @Override
    public ConnectionType getType() {
        return this.type;
    }

    @Override
    public String getAddress() {
        return this.address;
    }
}
