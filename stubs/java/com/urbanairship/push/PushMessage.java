// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship.push;

public class PushMessage {
    private final String messageId;

    public PushMessage(String messageId) {
        this.messageId = messageId;
    }

    /** The push's Message Center id (called under its obfuscated name). */
    public String bcc006300630063c() {
        return messageId;
    }
}
