/*
 * Holds a channel and a contact string read from an AttributeReader, either directly or from a
 * nested "attribute_name" reader. It is an immutable value object: equals and hashCode compare
 * both fields, and null fields are allowed.
 */
package o;

public class AttributeName {
    private final String channel;
    private final String contact;

    public AttributeName (String channel, String contact) {
        this.channel = channel;
        this.contact = contact;
    }

    /**
     * "channel" と "contact" を読み取る。どちらも無い場合は null を返す。
     */
    public static AttributeName parse(AttributeReader reader) {
        String channel = reader.getValue("channel").getString();
        String contact = reader.getValue("contact").getString();

        // A result is built when at least one key is present, so the other field may still be
        // null.
        if (channel == null && contact == null) {
            return null;
        }

        return new AttributeName(channel, contact);
    }

    public static AttributeName parseNested(AttributeReader reader) {
        // The nested reader is passed to parse unchanged, so a missing channel and contact there
        // also yields null.
        AttributeReader nested = reader.getValue("attribute_name").readReader();
        return parse(nested);
    }

    public String getChannel() {
        return channel;
    }

    public String getContact() {
        return contact;
    }

    public boolean hasChannel() {
        // This goes through TextChecks.isEmpty rather than a plain null test, so it can be
        // stricter than the check in parse.
        return !TextChecks.isEmpty(channel);
    }

    public boolean hasContact() {
        return !TextChecks.isEmpty(contact);
    }

    @Override
    public String toString() {
        return "AttributeName{" +
                "channel='" + channel + '\'' +
                ", contact='" + contact + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals an AttributeName.
        if (o == null || getClass() != o.getClass()) return false;

        AttributeName that = (AttributeName) o;

        return ObjectHelper.equal(channel, that.channel) &&
                ObjectHelper.equal(contact, that.contact);

    }

    @Override
    public int hashCode() {
        return ObjectHelper.hash(channel, contact);
    }
}
