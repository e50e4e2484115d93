package o;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Helper for accessing features in {@link android.app.Person} in a backwards compatible fashion.
 */
public class CompatPerson {
    /**
     * Fields are package-visible and set directly, with no checks; any of the references may be
     * null.
     */
    CharSequence name;
    IconCompat icon;
    String uri;
    String key;
    boolean isBot;
    boolean isImportant;

    /** Return a {@link android.app.Person} corresponding to this object. */
    public android.app.Person toAndroidPerson() {
        return Api28Impl.toAndroidPerson(this);
    }

    public CharSequence getName() {
        return name;
    }

    /**
     * Returns the icon for this person.
     */
    public IconCompat getIcon() {
        return icon;
    }

    /**
     * Returns the Uri for this person.
     */
    public String getUri() {
        return uri;
    }

    /**
     * Returns the key for this person.
     */
    public String getKey() {
        return key;
    }

    /**
     * Returns whether this is an important person.
     */
    public boolean isImportant() {
        return isImportant;
    }

    /**
     * Returns whether this is a bot.
     */
    public boolean isBot() {
        return isBot;
    }

    /**
     * Returns a key for this person that is not guaranteed to be unique to this person,
     * but may be shared between different people depending on what information is available.
     */
    public String getDisplayKey() {
        // Prefers the uri, then the name tagged "name:" to keep name-derived keys apart from plain
        // uris; every person with neither shares the empty key.
        if (uri != null) {
            return uri;
        } else if (name != null) {
            return "name:" + name;
        } else {
            return "";
        }
    }

    static class Api28Impl {
        /**
         * Needs API 28, where android.app.Person exists; copies every field, and a null icon stays
         * null instead of being converted.
         */
        static android.app.Person toAndroidPerson(CompatPerson person) {
            return new android.app.Person.Builder()
                    .setName(person.getName())
                    .setIcon(person.getIcon() != null ? person.getIcon().toIcon() : null)
                    .setUri(person.getUri())
                    .setKey(person.getKey())
                    .setBot(person.isBot())
                    .setImportant(person.isImportant())
                    .build();
        }
    }
}
