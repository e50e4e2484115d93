package o;

/**
 * Only the requested camera id has a setter. Every other option keeps the default set here for the
 * object's lifetime.
 */
public class CameraSettings {

    public enum FocusMode {
        AUTO,
        CONTINUOUS,
        INFINITY,
        MACRO
    }

    /**
     * Stays -1 until setRequestedCameraId is called.
     */
    private int requestedCameraId = -1;
    private boolean scanInverted = false;
    private boolean barcodeSceneModeEnabled = false;
    private boolean meteringEnabled = false;
    private boolean autoFocusEnabled = true;
    private boolean continuousFocusEnabled = false;
    private boolean exposureEnabled = false;
    private boolean autoTorchEnabled = false;
    /**
     * The focus mode always starts at AUTO and cannot be changed.
     */
    private FocusMode focusMode = FocusMode.AUTO;

    public int getRequestedCameraId() {
        return requestedCameraId;
    }

    public void setRequestedCameraId(int requestedCameraId) {
        this.requestedCameraId = requestedCameraId;
    }

    public boolean isScanInverted() {
        return scanInverted;
    }

    public boolean isBarcodeSceneModeEnabled() {
        return barcodeSceneModeEnabled;
    }

    public boolean isExposureEnabled() {
        return exposureEnabled;
    }

    public boolean isMeteringEnabled() {
        return meteringEnabled;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public FocusMode getFocusMode() {
        return focusMode;
    }

    public boolean isAutoTorchEnabled() {
        return autoTorchEnabled;
    }
}
