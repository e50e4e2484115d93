/*
 * Finds PDF417 symbols in a binarized image with PdfDetector, then decodes each found symbol with
 * PdfScanningDecoder. The decoder is given four corner points and a range of module widths
 * estimated from the detector's eight vertices. Each decoded symbol becomes a DecodeResult
 * carrying its text, raw bytes, points, error-correction level, orientation, symbology identifier
 * and any PDF417 extra metadata. The public decode asks for single-symbol detection and returns
 * only the first result. No state is kept between calls, so reset has nothing to clear.
 */
package o;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 */
public final class PdfDecoder implements Decoder2 {

	/**
	 * Shared zero-length target for toArray, so an empty result list needs no new allocation.
	 */
	private static final DecodeResult[] EMPTY_RESULTS = new DecodeResult[0];

	@Override
	public DecodeResult decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
		return decode(image, null);
	}

	@Override
	public DecodeResult decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
			throws NotFoundException, FormatException, ChecksumException {
		DecodeResult[] result = decodeInternal(image, hints, false);
		// An empty array means the detector found no symbol, which is reported as
		// NotFoundException rather than as a null result.
		if (result.length == 0 || result[0] == null) {
			throw NotFoundException.getNotFoundInstance();
		}
		return result[0];
	}

	@Override
	public void reset() {
		// nothing needs to be done
	}

	/**
	 * Detects codes in the image and decodes each one that was found.
	 */
	private static DecodeResult[] decodeInternal(BinaryBitmap image,
														 Map<DecodeHintType, ?> hints,
														 boolean multiple)
			throws NotFoundException, FormatException, ChecksumException {

		List<DecodeResult> results = new ArrayList<>();
		PdfDetectorResult detectorResult = PdfDetector.detect(image, hints, multiple);
		for (ResultPoint[] points : detectorResult.getPoints()) {
			// Only the vertices at indices 4 to 7 go to the scanning decoder as bounds, while the
			// module-width range is computed from all eight.
			DetectorResult bits = PdfScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7], minModuleSize(points), maxModuleSize(points));
			DecodeResult result = new DecodeResult(bits.getText(),
												   bits.getRawBytes(),
												   points,
												   BarcodeFormat.PDF_417);
			result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, bits.getECLevel());
			// The decoder's extra object is null when the symbol carried no extra metadata, so
			// that key is only added when present.
			PdfResultMetadata pdf417ResultMetadata = (PdfResultMetadata) bits.getOther();
			if (pdf417ResultMetadata != null) {
				result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
			}
			result.putMetadata(ResultMetadataType.ORIENTATION, Integer.valueOf(detectorResult.getRotation()));
			// The modifier from the decoder is prefixed with "]L" to form the symbology
			// identifier.
			result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]L" + bits.getSymbologyModifier());
			results.add(result);
		}
		return results.toArray(EMPTY_RESULTS);
	}

	/**
	 * Only the horizontal gap counts, truncated to int. A missing point gives 0, so that pair adds
	 * nothing to the maximum.
	 */
	private static int distance(ResultPoint a, ResultPoint b) {
		return a == null || b == null ? 0 : (int) Math.abs(a.getX() - b.getX());
	}

	/**
	 * Unlike distance, a missing point yields Integer.MAX_VALUE instead of 0.
	 */
	private static int distanceOrMax(ResultPoint a, ResultPoint b) {
		return a == null || b == null ? Integer.MAX_VALUE : (int) Math.abs(a.getX() - b.getX());
	}

	/**
	 * Pairs (0,4) and (1,5) are taken as is, while pairs (6,2) and (7,3) are scaled by 17/18.
	 * Multiplying before dividing keeps precision: a gap of 36 gives 36*17/18 = 34.
	 */
	private static int maxModuleSize(ResultPoint[] vertices) {
		return Math.max(
				Math.max(distance(vertices[0], vertices[4]), distance(vertices[6], vertices[2]) * 17 / 18),
				Math.max(distance(vertices[1], vertices[5]), distance(vertices[7], vertices[3]) * 17 / 18));
	}

	private static int minModuleSize(ResultPoint[] vertices) {
		return Math.min(
				Math.min(distanceOrMax(vertices[0], vertices[4]), distanceOrMax(vertices[6], vertices[2]) * 17 / 18),
				Math.min(distanceOrMax(vertices[1], vertices[5]), distanceOrMax(vertices[7], vertices[3]) * 17 / 18));
	}
}
