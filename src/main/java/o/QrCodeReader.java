/*
 * Decodes a QR code from a BinaryBitmap into a DecodeResult. When the hints carry PURE_BARCODE,
 * sampleGrid reads the black matrix directly, using computeModuleSize to size its grid, and no
 * result points are reported. Otherwise a Detector finds the symbol and supplies both the sampled
 * bits and its points. MatrixDecoder then decodes the bits, and decode copies byte segments, error
 * correction level, structured-append data and the symbology identifier into the result's
 * metadata.
 */
package o;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode QR Codes in an image.
 */
public class QrCodeReader implements Decoder2 {
    /**
     * One shared zero-length array is reported as the points on the pure-barcode path, so nothing
     * is allocated per call.
     */
    private static final ScanDot[] EMPTY_POINTS = new ScanDot[0];
    private final MatrixDecoder matrixDecoder = new MatrixDecoder();

    @Override // o.Decoder2
    public DecodeResult decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        // Null hints select the Detector path.
        return decode(image, null);
    }

    @Override // o.Decoder2
    public final DecodeResult decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException,
            ChecksumException, FormatException {
        DecoderResult decoderResult;
        ScanDot[] points;
        // Only the presence of the PURE_BARCODE key is tested, so its mapped value is ignored.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = sampleGrid(image.getBlackMatrix());
            decoderResult = matrixDecoder.decodeMatrix(bits, hints);
            points = EMPTY_POINTS;
        } else {
            Detection detection = new Detector(image.getBlackMatrix()).detect(hints);
            decoderResult = matrixDecoder.decodeMatrix(detection.getBits(), hints);
            points = detection.getPoints();
        }
        // A PointsCallback carried by the decoder result receives the points before the result is
        // built; on the pure path it receives the empty array.
        if (decoderResult.getOther() instanceof PointsCallback) {
            ((PointsCallback) decoderResult.getOther()).accept(points);
        }
        DecodeResult decodeResult = new DecodeResult(decoderResult.getText(), decoderResult.getRawBytes(), points,
                BarcodeFormat.QR_CODE);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            decodeResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            decodeResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Sequence number and parity are added only when the symbol is part of a structured
        // append.
        if (decoderResult.hasStructuredAppend()) {
            decodeResult.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, Integer.valueOf(decoderResult.getStructuredAppendSequenceNumber()));
            decodeResult.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, Integer.valueOf(decoderResult.getStructuredAppendParity()));
        }
        // The identifier is "]Q" followed by the decoder's modifier, for example "]Q1" when the
        // modifier is 1.
        decodeResult.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]Q" + decoderResult.getSymbologyModifier());
        return decodeResult;
    }

    @Override // o.Decoder2
    public void reset() {
    }

    /**
     * Samples an upright symbol bounded by its outermost set pixels. The box is squared and split
     * into modules of computeModuleSize pixels, and the centre pixel of each module is copied into
     * a new matrix. Any inconsistency throws NotFoundException.
     */
    private static BitMatrix sampleGrid(BitMatrix image) throws NotFoundException {
        int[] topLeft = image.getTopLeftOnBit();
        int[] bottomRight = image.getBottomRightOnBit();
        if (topLeft == null || bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float computeModuleSize = computeModuleSize(topLeft, image);
        int i = topLeft[1];
        int i2 = bottomRight[1];
        int i3 = topLeft[0];
        int i4 = bottomRight[0];
        if (i3 >= i4 || i >= i2) {
            throw NotFoundException.getNotFoundInstance();
        }
        int i5 = i2 - i;
        // A non-square box gets its right edge moved to match the height, failing if that reaches
        // the image width; e.g. left 10, top 10, right 108, bottom 110 gives height 100, so right
        // becomes 110.
        if (i5 != i4 - i3 && (i4 = i3 + i5) >= image.getWidth()) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Module counts round box size over module size, e.g. left 10, right 219, module 10 gives
        // (209 + 1) / 10 = 21; differing counts are rejected because the symbol must be square.
        int round = Math.round(((i4 - i3) + 1) / computeModuleSize);
        int round2 = Math.round((i5 + 1) / computeModuleSize);
        if (round <= 0 || round2 <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (round2 != round) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Half a module moves sampling from the box edge to module centres.
        int i6 = (int) (computeModuleSize / 2.0f);
        int i7 = i + i6;
        int i8 = i3 + i6;
        // This is the distance the last column's sample would fall past the right edge. Up to half
        // a module is absorbed by shifting every column left, and more is rejected. With module
        // 10, 21 columns and left 10 it is 200 + 15 - 219 = -4, so there is no shift.
        int i9 = ((int) ((round - 1) * computeModuleSize)) + i8 - i4;
        if (i9 > 0) {
            if (i9 > i6) {
                throw NotFoundException.getNotFoundInstance();
            }
            i8 -= i9;
        }
        // The same overshoot check applies to the last row against the bottom edge.
        int i10 = ((int) ((round2 - 1) * computeModuleSize)) + i7 - i2;
        if (i10 > 0) {
            if (i10 > i6) {
                throw NotFoundException.getNotFoundInstance();
            }
            i7 -= i10;
        }
        BitMatrix bitMatrix = new BitMatrix(round, round2);
        for (int i11 = 0; i11 < round2; i11++) {
            int i12 = (int) (i11 * computeModuleSize);
            for (int i13 = 0; i13 < round; i13++) {
                if (image.get(((int) (i13 * computeModuleSize)) + i8, i12 + i7)) {
                    bitMatrix.set(i13, i11);
                }
            }
        }
        return bitMatrix;
    }

    /**
     * Walks diagonally from the top-left on-bit across the finder pattern, whose 1:1:3:1:1 dark
     * and light runs span seven modules. The walk stops at the fifth colour change and divides the
     * distance by 7. For example, 3-pixel modules give 21 steps, which returns 3.0.
     */
    private static float computeModuleSize(int[] topLeft, BitMatrix image) throws NotFoundException {
        int height = image.getHeight();
        int width = image.getWidth();
        int i = topLeft[0];
        int i2 = topLeft[1];
        int i3 = 0;
        int i4 = i;
        boolean z = true;
        while (i < width && i2 < height) {
            if (z != image.get(i, i2)) {
                i3++;
                if (i3 == 5) {
                    break;
                }
                z = !z;
            }
            i++;
            i2++;
        }
        // Reaching the image edge first means the pattern was not fully crossed.
        if (i == width || i2 == height) {
            throw NotFoundException.getNotFoundInstance();
        }
        return (i - i4) / 7.0f;
    }
}
