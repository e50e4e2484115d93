/*
 * Model exposing a session's integer code and instance name through read-only getters.
 */
package o;

public class SessionInfo extends BaseModel {
    private int code;
    private String instanceName;

    public String getInstanceName() {
        return this.instanceName;
    }

    public int getCode() {
        return this.code;
    }
}
