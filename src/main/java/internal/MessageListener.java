/*
 * Declares a JSON request listener that receives string messages together with their channel.
 */
package internal;

public interface MessageListener extends JsonRequest {
    void onMessage(MessageChannel channel, String message);
}
