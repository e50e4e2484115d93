package app

/**
 * Implements SampleListener by silently discarding every sample value and every error.
 */
public class NoOpSampleListener : SampleListener {
    public override fun onSample(exception: Double) {
    }

    public override fun onError(throwable: SampleError) {
    }
}
