/*
 * Binds a FileEncoder to one model and its options so that a file filter can drive encoding.
 * accept writes the model into the given file and reports the encoder's success as acceptance.
 */
package o;

import java.io.File;

class FileEncoderFilter<DataType> implements ExecutorFactory.Filter {
    private final FileEncoder<DataType> encoder;
    private final DataType model;
    private final ViewPager$SavedState$1 options;

    FileEncoderFilter(FileEncoder<DataType> encoder, DataType model, ViewPager$SavedState$1 options) {
        this.encoder = encoder;
        this.model = model;
        this.options = options;
    }

    @Override // o.ExecutorFactory.Filter
    public boolean accept(File target) {
        return this.encoder.encode(this.model, target, this.options);
    }
}
