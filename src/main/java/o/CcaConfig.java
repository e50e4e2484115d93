/*
 * Holds three string fields behind read-only getters; nothing in this class assigns them.
 */
package o;

public class CcaConfig extends BaseModel {
    private String configure;
    private String cca_continue;
    private String getInstance;

    public String getConfigure() {
        return configure;
    }

    public String getCcaContinue() {
        return cca_continue;
    }

    public String getInstanceName() {
        return getInstance;
    }

}
