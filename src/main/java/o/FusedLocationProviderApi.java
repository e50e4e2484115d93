package o;

import com.google.zxing.FormatException;

final class FusedLocationProviderApi {

    private final BitMatrix matrix;
    private Version cachedVersion;
    private Geofence cachedGeofence;
    private boolean mirrored;

    FusedLocationProviderApi(BitMatrix matrix) throws FormatException {
        this.matrix = matrix;
        int dimension = matrix.getHeight();
        // Accepts only sizes of the form 4k + 1, at least 21, such as 21, 25 or 29; anything else
        // cannot be a valid symbol.
        if (dimension < 21 || (dimension & 0x03) != 1) {
            throw FormatException.getFormatInstance();
        }
    }

    /**
     * Each copy is 15 bits: 6 + 2 + 1 + 6 here, and 7 + 8 in the second copy. Row and column 6 are
     * passed over because the timing pattern lies there. The decoder gets both copies so it can
     * fall back on the other.
     */
    Geofence readFormatInfo() throws FormatException {
        if (cachedGeofence != null) {
            return cachedGeofence;
        }
        // First copy of the format bits, around the top-left corner
        int formatInfoBits1 = 0;
        for (int i = 0; i < 6; i++) {
            formatInfoBits1 = readBit(i, 8, formatInfoBits1);
        }
        formatInfoBits1 = readBit(7, 8, formatInfoBits1);
        formatInfoBits1 = readBit(8, 8, formatInfoBits1);
        formatInfoBits1 = readBit(8, 7, formatInfoBits1);
        for (int j = 5; j >= 0; j--) {
            formatInfoBits1 = readBit(8, j, formatInfoBits1);
        }

        // Second copy, split between the other two corners
        int dimension = matrix.getHeight();
        int formatInfoBits2 = 0;
        int jMin = dimension - 7;
        for (int j = dimension - 1; j >= jMin; j--) {
            formatInfoBits2 = readBit(8, j, formatInfoBits2);
        }
        for (int i = dimension - 8; i < dimension; i++) {
            formatInfoBits2 = readBit(i, 8, formatInfoBits2);
        }

        // Only a successful decode is cached, so a failed read is retried in full on the next
        // call.
        Geofence geofence = Geofence.decodeFormatInformation(formatInfoBits1, formatInfoBits2);
        if (geofence != null) {
            cachedGeofence = geofence;
            return geofence;
        }
        throw FormatException.getFormatInstance();
    }

    Version readVersion() throws FormatException {
        if (cachedVersion != null) {
            return cachedVersion;
        }
        int dimension = matrix.getHeight();

        // Up to version 6 the version follows from the dimension alone
        int provisionalVersion = (dimension - 17) / 4;
        if (provisionalVersion <= 6) {
            return Version.getVersionForNumber(provisionalVersion);
        }
        // Read top-right version info: 3 wide by 6 tall
        int versionBits = 0;
        int iMin = dimension - 11;
        for (int j = 5; j >= 0; j--) {
            for (int i = dimension - 9; i >= iMin; i--) {
                versionBits = readBit(i, j, versionBits);
            }
        }

        // Accepted only if the decoded version's size matches the matrix, so a misread that
        // decodes to some other version is rejected.
        Version theParsedVersion = Version.decodeVersionInformation(versionBits);
        if (theParsedVersion != null &&
                theParsedVersion.getDimensionForVersion() == dimension) {
            cachedVersion = theParsedVersion;
            return theParsedVersion;
        }

        // Failed; try bottom left: 6 wide by 3 tall
        versionBits = 0;
        for (int i = 5; i >= 0; i--) {
            for (int j = dimension - 9; j >= iMin; j--) {
                versionBits = readBit(i, j, versionBits);
            }
        }

        theParsedVersion = Version.decodeVersionInformation(versionBits);
        if (theParsedVersion != null &&
                theParsedVersion.getDimensionForVersion() == dimension) {
            cachedVersion = theParsedVersion;
            return theParsedVersion;
        }
        throw FormatException.getFormatInstance();
    }

    /**
     * Shifts the accumulator left and appends the module as the low bit. When mirrored, row and
     * column are swapped so the transposed copies are read.
     */
    private int readBit(int i, int j, int bitIndex) {
        return (mirrored ? matrix.get(j, i) : matrix.get(i, j)) ?
                (bitIndex << 1) | 0x1 :
                bitIndex << 1;
    }

    byte[] readCodewords() throws FormatException {

        // Format info must come first, because the data mask it names is XORed into the matrix in
        // place below.
        Geofence formatInfo = readFormatInfo();
        Version version = readVersion();

        // Get the data mask for the format used in this QR Code. This will exclude some bits from reading as we wind through the bit matrix.
        DetectedActivity dataMask = DetectedActivity.values()[formatInfo.getDataMask()];
        int dimension = matrix.getHeight();
        dataMask.unmaskBitMatrix(matrix, dimension);
        BitMatrix functionPattern = version.buildFunctionPattern();

        boolean readingUp = true;
        byte[] result = new byte[version.getTotalCodewords()];
        int resultOffset = 0;
        int currentByte = 0;
        int bitsRead = 0;
        // Read columns in pairs, from right to left
        for (int j = dimension - 1; j > 0; j -= 2) {
            // The vertical timing pattern lies in column 6, so stepping past it keeps the pairs
            // aligned.
            if (j == 6) {
                // Column 6 is skipped
                j--;
            }
            // Read alternatingly from bottom to top then top to bottom
            for (int count = 0; count < dimension; count++) {
                int i = readingUp ? dimension - 1 - count : count;
                for (int col = 0; col < 2; col++) {
                    // Ignore bits covered by the function pattern
                    if (!functionPattern.get(j - col, i)) {
                        // Read a bit
                        bitsRead++;
                        currentByte <<= 1;
                        if (matrix.get(j - col, i)) {
                            currentByte |= 1;
                        }
                        // If we've made a whole byte, save it off
                        if (bitsRead == 8) {
                            result[resultOffset++] = (byte) currentByte;
                            bitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            // The pairs are read in a snake: up one pair, then down the next.
            readingUp ^= true; // switch directions
        }
        // Leftover bits shorter than a byte are dropped. The read fails if the data modules held
        // too few bits for the version's codeword count.
        if (resultOffset != version.getTotalCodewords()) {
            throw FormatException.getFormatInstance();
        }
        return result;
    }

    /**
     * Revert the mask removal done while reading the code words.
     * The bit matrix should revert to its original state.
     */
    void applyMask() {
        // Does nothing until readFormatInfo has cached a format. Unmasking twice restores the
        // matrix, since the mask is an XOR.
        if (cachedGeofence == null) {
            return;
        }
        DetectedActivity dataMask = DetectedActivity.values()[cachedGeofence.getDataMask()];
        int dimension = matrix.getHeight();
        dataMask.unmaskBitMatrix(matrix, dimension);
    }

    /**
     * Prepare the parser for a mirrored operation.
     * Clears the cached format and version information.
     *
     * @param mirror Whether to read version and format information mirrored.
     */
    void reset(boolean mirror) {
        // The cached values come from the unmirrored orientation and would be wrong once reads are
        // mirrored.
        cachedVersion = null;
        cachedGeofence = null;
        mirrored = mirror;
    }

    /**
     * Mirrors the bit matrix along its diagonal.
     */
    void transpose() {
        // Walks only the upper triangle, so each off-diagonal pair is swapped once. Only differing
        // pairs are flipped, and this assumes a square matrix.
        for (int listSize = 0; listSize < matrix.getWidth(); listSize++) {
            for (int size = listSize + 1; size < matrix.getHeight(); size++) {
                if (matrix.get(listSize, size) != matrix.get(size, listSize)) {
                    matrix.flip(size, listSize);
                    matrix.flip(listSize, size);
                }
            }
        }
    }

}
