/*
 * Builds a BaseReader around a fresh MultiFormatReader whose hints merge the caller's base hints
 * with the hints, formats and character set stored at construction. The stored decoderType then
 * chooses which wrapper class is returned.
 */
package o;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public class DecoderFactory implements ReaderFactory {
    private Collection<BarcodeFormat> formats;
    private Map<DecodeHintType, ?> hints;
    private String characterSet;
    /**
     * 0 gives a plain BaseReader, 1 a DataMatrixReader and 2 a QrReader. The no-argument
     * constructor leaves it at 0 and leaves formats, hints and characterSet null, so only the base
     * hints apply.
     */
    private int decoderType;

    public DecoderFactory() {
    }

    public DecoderFactory(Collection<BarcodeFormat> formats, Map<DecodeHintType, ?> hints, String characterSet, int decoderType) {
        this.formats = formats;
        this.hints = hints;
        this.characterSet = characterSet;
        this.decoderType = decoderType;
    }

    @Override
    public BaseReader createDecoder(Map<DecodeHintType, ?> baseHints) {
        // Later puts overwrite earlier ones: base hints first, then stored hints, then formats and
        // characterSet. For example, a CHARACTER_SET in baseHints is replaced whenever
        // characterSet is non-null.
        Map<DecodeHintType, Object> mergedHints = new EnumMap<>(DecodeHintType.class);
        mergedHints.putAll(baseHints);
        Map<DecodeHintType, ?> argHints = hints;
        if (argHints != null) {
            mergedHints.putAll(argHints);
        }

        if (formats != null) {
            mergedHints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        if (characterSet != null) {
            mergedHints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // A new reader is built on every call, so each returned decoder has its own hint set.
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(mergedHints);
        // decoderType selects the reader wrapping the configured multi-format reader
        switch (decoderType) {
            case 0:
                return new BaseReader(multiFormatReader);
            case 1:
                return new DataMatrixReader(multiFormatReader);
            case 2:
                return new QrReader(multiFormatReader);
            default:
                return new BaseReader(multiFormatReader);
        }
    }
}
