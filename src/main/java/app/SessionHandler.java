/*
 * Contract for objects given a session UUID and state, named by tag.
 */
package app;

import java.util.UUID;

public interface SessionHandler {
    void setSessionId(UUID sessionId);
    
    String getTag();
    
    void setState(int state);
}
