/*
 * Encodes a string as a PDF417 barcode in a BitMatrix scaled to fit a requested width and height.
 * encode reads the hint map into a PDF417 encoder, along with a margin (default 30), an
 * error-correction level (default 2) and an auto-ECI flag, and passes them to encodeMatrix.
 * encodeMatrix generates the symbol, rotates it when its shape does not match the target's shape,
 * and picks the largest whole scale that fits. buildResultMatrix then copies the result into a
 * BitMatrix with the margin on every side.
 */
package o;

import com.google.zxing.WriterException;

import java.nio.charset.Charset;
import java.util.Map;

public final class PDF417Writer implements Writer {
    @Override
    public BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map<EncodeHintType, ?> map) throws WriterException {
        if (barcodeFormat == BarcodeFormat.PDF_417) {
            PDF417 encoder = new PDF417();
            boolean z = false;
            int margin = 30;
            int errorCorrection = 2;
            if (map != null) {
                if (map.containsKey(EncodeHintType.PDF417_COMPACT)) {
                    // The hint is read through toString and parseBoolean, so a Boolean or the text
                    // "true" in any letter case enables it, and any other text gives false.
                    encoder.setCompact(Boolean.parseBoolean(map.get(EncodeHintType.PDF417_COMPACT).toString()));
                }
                EncodeHintType encodeHintType = EncodeHintType.PDF417_COMPACTION;
                if (map.containsKey(encodeHintType)) {
                    // The hint's text must match a Compaction constant name exactly, or valueOf
                    // throws IllegalArgumentException.
                    encoder.setCompaction(Compaction.valueOf(map.get(encodeHintType).toString()));
                }
                EncodeHintType encodeHintType2 = EncodeHintType.PDF417_DIMENSIONS;
                if (map.containsKey(encodeHintType2)) {
                    Dimensions dimensions = (Dimensions) map.get(encodeHintType2);
                    encoder.setDimensions(dimensions.IPackageStatsObserver$Stub(), dimensions.onGetStatsCompleted(), dimensions.b006300630063c0063c(), dimensions.IPackageStatsObserver());
                }
                if (map.containsKey(EncodeHintType.MARGIN)) {
                    // The margin and error-correction hints go through Integer.parseInt, so text
                    // that is not an integer throws NumberFormatException.
                    margin = Integer.parseInt(map.get(EncodeHintType.MARGIN).toString());
                }
                if (map.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                    errorCorrection = Integer.parseInt(map.get(EncodeHintType.ERROR_CORRECTION).toString());
                }
                if (map.containsKey(EncodeHintType.CHARACTER_SET)) {
                    encoder.setEncoding(Charset.forName(map.get(EncodeHintType.CHARACTER_SET).toString()));
                }
                if (map.containsKey(EncodeHintType.PDF417_AUTO_ECI) && Boolean.parseBoolean(map.get(EncodeHintType.PDF417_AUTO_ECI).toString())) {
                    z = true;
                }
            }
            return encodeMatrix(encoder, str, errorCorrection, i, i2, margin, z);
        }
        throw new IllegalArgumentException("Can only encode PDF_417, but got ".concat(String.valueOf(barcodeFormat)));
    }

    private static BitMatrix encodeMatrix(PDF417 encoder, String str, int i, int i2, int i3, int i4, boolean z) throws WriterException {
        int min;
        encoder.generateBarcodeLogic(str, i, z);
        // This 1-by-4 matrix only sets the orientation and the scale; the final output is taken
        // from it only when no larger scale fits.
        byte[][] matrix = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
        boolean z3 = false;
        // The output is portrait when the height (i3) is greater than the width (i2). Example:
        // width 400 and height 100 with a matrix 50 wide and 120 tall gives false versus true, so
        // the matrix is rotated to 120 wide and 50 tall.
        boolean z5 = i3 > i2;
        boolean z4 = matrix[0].length < matrix.length;
        if (z5 != z4) {
            matrix = rotateMatrix(matrix);
            z3 = true;
        }
        // Integer division gives the whole scale per axis, and the smaller one is kept so both
        // axes fit. Continuing the example: 400/120 = 3 and 100/50 = 2, so the scale is 2.
        int length = i2 / matrix[0].length;
        int length2 = i3 / matrix.length;
        if (length < length2) {
            min = length;
        } else {
            min = length2;
        }
        // At a scale of 0 or 1 the 1-by-4 matrix is used as is, even if it is larger than the
        // requested size.
        if (min > 1) {
            // The matrix is scaled again from the unrotated source, so it has to be rotated again
            // to keep the orientation chosen above.
            byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(min, min * 4);
            if (z3) {
                scaledMatrix = rotateMatrix(scaledMatrix);
            }
            return buildResultMatrix(scaledMatrix, i4);
        }
        return buildResultMatrix(matrix, i4);
    }

    private static BitMatrix buildResultMatrix(byte[][] bArr, int i) {
        int length = bArr[0].length;
        int length2 = bArr.length;
        // Each side of the output is the content size plus twice the margin.
        BitMatrix bitMatrix = new BitMatrix((i * 2) + length, (i * 2) + length2);
        bitMatrix.clear();
        // Rows are written from the bottom up, starting one row above the bottom margin, so the
        // first input row ends up lowest.
        int row = bitMatrix.getHeight() - i - 1;
        int i3 = 0;
        while (i3 < bArr.length) {
            byte[] bArr2 = bArr[i3];
            int i4 = 0;
            while (i4 < bArr[0].length) {
                if (bArr2[i4] == 1) {
                    bitMatrix.set(i + i4, row);
                }
                i4++;
            }
            i3++;
            row--;
        }
        return bitMatrix;
    }

    private static byte[][] rotateMatrix(byte[][] bArr) {
        int length = bArr[0].length;
        int length2 = bArr.length;
        byte[][] bArr2 = new byte[length][length2];
        for (int i2 = 0; i2 < bArr.length; i2++) {
            int length3 = bArr.length;
            int i3 = 0;
            while (i3 < bArr[0].length) {
                // Cell (r, c) moves to (c, rows - 1 - r), a clockwise quarter turn; for a 2-by-3
                // input, [0][0] lands at [0][1] of the 3-by-2 result.
                bArr2[i3][(length3 - i2) - 1] = bArr[i2][i3];
                i3++;
            }
        }
        return bArr2;
    }
}
