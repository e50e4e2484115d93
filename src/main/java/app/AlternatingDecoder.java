package app;

public class AlternatingDecoder extends BitmapDecoder {
    private boolean toggle = true;

    public AlternatingDecoder(Decoder2 delegate) {
        super(delegate);
    }

    // Alternates between the inverted and the plain source on each call
    @Override
    protected BinaryBitmap toBitmap(PixelSource source) {
        // Because toggle starts true, the first call after construction uses the inverted source.
        if (toggle) {
            toggle = false;
            return new BinaryBitmap(new PixelBinarizer(source.inverted()));
        } else {
            toggle = true;
            return new BinaryBitmap(new PixelBinarizer(source));
        }
    }
}
