/*
 * Converts between packed ARGB ints and a color appearance representation (hue, chroma, J and
 * values derived from them) under given viewing conditions, and solves for an ARGB color that has
 * a requested hue, chroma and L*. fromIntInViewing runs the model forward from XYZ, and toArgb
 * runs it backward to XYZ. fromJchInViewingConditions builds an instance from J, chroma and hue
 * alone. solveToInt bisects chroma, and for each chroma bisectFromLstar bisects J, sending every
 * candidate through toInt and fromInt to check its L* and how far it drifted. Each overload that
 * takes no conditions uses ViewingConditions.DEFAULT.
 */
package o;

class CamColor {
    private final float hue;
    private final float chroma;
    private final float j;
    private final float brightness;
    private final float colorfulness;
    private final float s;
    /**
     * jstar, a and b are the space that distance() measures in: jstar = 1.7J/(1 + 0.007J), and a,
     * b are M* = 43.86·ln(1 + 0.0228M) projected onto the hue angle.
     */
    private final float jstar;
    private final float a;
    private final float b;

    float getHue() {
        return this.hue;
    }

    float getChroma() {
        return this.chroma;
    }

    float getJ() {
        return this.j;
    }

    float getJstar() {
        return this.jstar;
    }

    float getA() {
        return this.a;
    }

    float getB() {
        return this.b;
    }

    CamColor(float hue, float chroma, float j, float q, float m, float s, float jstar, float a, float b) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.brightness = q;
        this.colorfulness = m;
        this.s = s;
        this.jstar = jstar;
        this.a = a;
        this.b = b;
    }

    static int solveToInt(float hueDegrees, float chroma, float lstar) {
        return solveToInt(hueDegrees, chroma, lstar, ViewingConditions.DEFAULT);
    }

    static CamColor fromInt(int argb) {
        return fromIntInViewing(argb, ViewingConditions.DEFAULT);
    }

    /**
     * Forward model: ARGB goes to XYZ, then to cone responses through rgbToCone, is scaled per
     * channel by getRgbD() and compressed, and becomes opponent signals from which hue, J, chroma
     * and the other attributes are derived.
     */
    static CamColor fromIntInViewing(int argb, ViewingConditions viewingConditions) {
        float[] xyz = ColorConversions.argbToXyz(argb);
        float[][] matrix = ColorConversions.rgbToCone;
        float x = xyz[0];
        float y = xyz[1];
        float z = xyz[2];
        float rT = (matrix[0][0] * x) + (matrix[0][1] * y) + (matrix[0][2] * z);
        float gT = (matrix[1][0] * x) + (matrix[1][1] * y) + (matrix[1][2] * z);
        float bT = (matrix[2][0] * x) + (matrix[2][1] * y) + (matrix[2][2] * z);
        float rD = viewingConditions.getRgbD()[0] * rT;
        float gD = viewingConditions.getRgbD()[1] * gT;
        float bD = viewingConditions.getRgbD()[2] * bT;
        // The power is taken of the absolute value and the sign is restored below, because
        // Math.pow with a negative base and exponent 0.42 returns NaN.
        float rAF = (float) Math.pow((viewingConditions.getFl() * Math.abs(rD)) / 100.0d, 0.42d);
        float gAF = (float) Math.pow((viewingConditions.getFl() * Math.abs(gD)) / 100.0d, 0.42d);
        float bAF = (float) Math.pow((viewingConditions.getFl() * Math.abs(bD)) / 100.0d, 0.42d);
        // Each response is squashed to 400·x/(x + 27.13), so its magnitude stays below 400; toArgb
        // inverts this step.
        float rA = (Math.signum(rD) * 400.0f) * rAF / (rAF + 27.13f);
        float gA = (Math.signum(gD) * 400.0f) * gAF / (gAF + 27.13f);
        float bA = (Math.signum(bD) * 400.0f) * bAF / (bAF + 27.13f);
        float a = ((float) ((rA * 11.0d) + (gA * -12.0d) + bA)) / 11.0f;
        float b = ((float) ((rA + gA) - (bA * 2.0d))) / 9.0f;
        float u = ((rA * 20.0f) + (gA * 20.0f) + (21.0f * bA)) / 20.0f;
        float p2 = ((rA * 40.0f) + (gA * 20.0f) + bA) / 20.0f;
        // atan2 yields -180 to 180 degrees, so negative hues are wrapped, for example -90 becomes
        // 270, which keeps hue in [0, 360).
        float hue = (float) Math.atan2(b, a) * 180.0f / 3.1415927f;
        if (hue < 0.0f) {
            hue += 360.0f;
        } else if (hue >= 360.0f) {
            hue -= 360.0f;
        }
        float hueRadians = (3.1415927f * hue) / 180.0f;
        // J grows with the achromatic signal p2 relative to getAw(); when p2·Nbb equals Aw the
        // power base is 1 and J is 100.
        float j = ((float) Math.pow(p2 * viewingConditions.getNbb() / viewingConditions.getAw(), viewingConditions.getC() * viewingConditions.getZ())) * 100.0f;
        float q = viewingConditions.getFlRoot() * ((4.0f / viewingConditions.getC()) * ((float) Math.sqrt(j / 100.0f)) * (viewingConditions.getAw() + 4.0f));
        float t = ((float) (Math.cos(((hue < 20.14d ? 360.0f + hue : hue) * 3.141592653589793d / 180.0d) + 2.0d) + 3.8d)) * 0.25f * 3846.1538f * viewingConditions.getNc() * viewingConditions.getNcb() * ((float) Math.sqrt((a * a) + (b * b))) / (u + 0.305f);
        float alpha = ((float) Math.pow(1.64d - Math.pow(0.29d, viewingConditions.getN()), 0.73d)) * ((float) Math.pow(t, 0.9d));
        float chroma = alpha * ((float) Math.sqrt(j / 100.0d));
        float m = chroma * viewingConditions.getFlRoot();
        float s = 50.0f * ((float) Math.sqrt((alpha * viewingConditions.getC()) / (viewingConditions.getAw() + 4.0f)));
        float mstar = ((float) Math.log((0.0228f * m) + 1.0f)) * 43.85965f;
        return new CamColor(hue, chroma, j, q, m, s, (1.7f * j) / ((0.007f * j) + 1.0f), mstar * ((float) Math.cos(hueRadians)), mstar * ((float) Math.sin(hueRadians)));
    }

    private static CamColor fromJch(float j, float chroma, float hue) {
        return fromJchInViewingConditions(j, chroma, hue, ViewingConditions.DEFAULT);
    }

    /**
     * Builds an instance straight from J, chroma and hue with no ARGB round trip, using the same
     * formulas as fromIntInViewing for Q, M, s, jstar, a and b, so distance() between the two
     * kinds of instance compares like with like.
     */
    private static CamColor fromJchInViewingConditions(float j, float chroma, float hue, ViewingConditions viewingConditions) {
        double jRatio = j / 100.0d;
        float q = (4.0f / viewingConditions.getC()) * ((float) Math.sqrt(jRatio)) * (viewingConditions.getAw() + 4.0f) * viewingConditions.getFlRoot();
        float m = viewingConditions.getFlRoot() * chroma;
        float s = 50.0f * ((float) Math.sqrt(chroma / ((float) Math.sqrt(jRatio)) * viewingConditions.getC() / (viewingConditions.getAw() + 4.0f)));
        float mstar = ((float) Math.log((m * 0.0228d) + 1.0d)) * 43.85965f;
        double hueRadians = (3.1415927f * hue) / 180.0f;
        return new CamColor(hue, chroma, j, q, m, s, (1.7f * j) / ((0.007f * j) + 1.0f), mstar * ((float) Math.cos(hueRadians)), mstar * ((float) Math.sin(hueRadians)));
    }

    /**
     * Binary search on J in [0, 100] for a color of the given hue and chroma whose ARGB form has
     * the target L*. It stops once the interval is 0.01 wide, which takes 14 halvings (100/2^13 ≈
     * 0.012, 100/2^14 ≈ 0.006). It returns null if no step met both tolerances.
     */
    private static CamColor bisectFromLstar(float hueDegrees, float chroma, float lstar) {
        float bestDiff = 1000.0f;
        float maxJ = 100.0f;
        float minJ = 0.0f;
        CamColor bestCandidate = null;
        float bestDiffInternal = 1000.0f;
        while (Math.abs(minJ - maxJ) > 0.01f) {
            float bisectJ = ((maxJ - minJ) / 2.0f) + minJ;
            int inGamut = fromJch(bisectJ, chroma, hueDegrees).toInt();
            float inGamutLstar = ColorConversions.argbToLstar(inGamut);
            float diff = Math.abs(lstar - inGamutLstar);
            // Within 0.2 of the target L*, the produced color is read back and compared with the
            // ideal color at its own J and chroma but the requested hue, and a distance of at most
            // 1 accepts it. A later accepted candidate replaces an earlier one even if its L*
            // difference is larger.
            if (diff < 0.2f) {
                CamColor candidate = fromInt(inGamut);
                float proposedHdiff = candidate.distance(fromJch(candidate.getJ(), candidate.getChroma(), hueDegrees));
                if (proposedHdiff <= 1.0f) {
                    bestCandidate = candidate;
                    bestDiff = diff;
                    bestDiffInternal = proposedHdiff;
                }
            }
            if (bestDiff == 0.0f && bestDiffInternal == 0.0f) {
                break;
            } else if (inGamutLstar < lstar) {
                // The search steers by the L* of the color toInt actually produced, and it moves
                // minJ up on the assumption that L* rises with J.
                minJ = bisectJ;
            } else {
                maxJ = bisectJ;
            }
        }
        return bestCandidate;
    }

    /**
     * Euclidean distance in (jstar, a, b), compressed as 1.41·d^0.63: d = 1 gives 1.41, and
     * identical colors give 0.
     */
    float distance(CamColor other) {
        float dJ = getJstar() - other.getJstar();
        float dA = getA() - other.getA();
        return (float) (Math.pow(Math.sqrt((dA * dA) + (dJ * dJ) + ((getB() - other.getB()) * (getB() - other.getB()))), 0.63d) * 1.41d);
    }

    int toInt() {
        return toArgb(ViewingConditions.DEFAULT);
    }

    /**
     * Inverse of fromIntInViewing: recovers alpha and the hue eccentricity, rebuilds the
     * achromatic signal from J, solves for the opponent a and b, undoes the compression and
     * per-channel scaling, and maps the cone responses to XYZ with coneToRgb.
     */
    int toArgb(ViewingConditions viewingConditions) {
        float chroma = 0.0f;
        // A chroma or J of zero leaves alpha at 0 and skips the division by sqrt(J/100), which
        // would divide by zero when J is 0.
        if (!(getChroma() == 0.0f)) {
            if (!(getJ() == 0.0f)) {
                chroma = getChroma() / ((float) Math.sqrt(getJ() / 100.0d));
            }
        }
        // The exponent 1.111… is 1/0.9, which undoes the t^0.9 used in the forward direction.
        float t = (float) Math.pow(chroma / Math.pow(1.64d - Math.pow(0.29d, viewingConditions.getN()), 0.73d), 1.1111111111111112d);
        float hRad = (getHue() * 3.1415927f) / 180.0f;
        float eHue = (float) (Math.cos(2.0d + hRad) + 3.8d);
        float ac = viewingConditions.getAw() * ((float) Math.pow(getJ() / 100.0d, (1.0d / viewingConditions.getC()) / viewingConditions.getZ()));
        float p1 = ac / viewingConditions.getNbb();
        float p2 = eHue * 0.25f * 3846.1538f * viewingConditions.getNc() * viewingConditions.getNcb();
        float gamma = ((0.305f + p1) * 23.0f * t) / ((p2 * 23.0f) + (11.0f * t * ((float) Math.cos(hRad))) + ((t * 108.0f) * ((float) Math.sin(hRad))));
        float a = ((float) Math.cos(hRad)) * gamma;
        float b = gamma * ((float) Math.sin(hRad));
        float scaledP1 = p1 * 460.0f;
        float rA = ((451.0f * a) + scaledP1 + (288.0f * b)) / 1403.0f;
        float gA = ((scaledP1 - (891.0f * a)) - (261.0f * b)) / 1403.0f;
        float bA = ((scaledP1 - (220.0f * a)) - (6300.0f * b)) / 1403.0f;
        // Undoes x → 400x/(x + 27.13) and then the 0.42 power (2.381 = 1/0.42). max clamps a
        // negative ratio to 0, and signum restores the sign.
        float rCScaled = (float) Math.max(0.0d, (Math.abs(rA) * 27.13d) / (400.0d - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / viewingConditions.getFl()) * ((float) Math.pow(rCScaled, 2.380952380952381d));
        float gCScaled = (float) Math.max(0.0d, (Math.abs(gA) * 27.13d) / (400.0d - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / viewingConditions.getFl()) * ((float) Math.pow(gCScaled, 2.380952380952381d));
        float bCScaled = (float) Math.max(0.0d, (Math.abs(bA) * 27.13d) / (400.0d - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / viewingConditions.getFl()) * ((float) Math.pow(bCScaled, 2.380952380952381d));
        float rF = rC / viewingConditions.getRgbD()[0];
        float gF = gC / viewingConditions.getRgbD()[1];
        float bF = bC / viewingConditions.getRgbD()[2];
        return ColorMath.xyzToInt((ColorConversions.coneToRgb[0][0] * rF) + (ColorConversions.coneToRgb[0][1] * gF) + (ColorConversions.coneToRgb[0][2] * bF), (ColorConversions.coneToRgb[1][0] * rF) + (ColorConversions.coneToRgb[1][1] * gF) + (ColorConversions.coneToRgb[1][2] * bF), (rF * ColorConversions.coneToRgb[2][0]) + (gF * ColorConversions.coneToRgb[2][1]) + (bF * ColorConversions.coneToRgb[2][2]));
    }

    /**
     * Returns the ARGB color nearest the requested hue, chroma and L*, lowering chroma when the
     * requested one can't be reached. A chroma under 1, or an L* that rounds to 0 or 100 (for
     * example 99.6), goes straight to lstarToInt. Hue is clamped into [0, 360].
     */
    static int solveToInt(float hueDegrees, float chroma, float lstar, ViewingConditions viewingConditions) {
        if (chroma < 1.0f || Math.round(lstar) <= 0.0f || Math.round(lstar) >= 100.0f) {
            return ColorConversions.lstarToInt(lstar);
        }
        float hueDegrees2 = hueDegrees < 0.0f ? 0.0f : Math.min(360.0f, hueDegrees);
        float high = chroma;
        float mid = chroma;
        float low = 0.0f;
        boolean isFirstLoop = true;
        CamColor answer = null;
        // The requested chroma is tried first; only if that fails is the chroma bisected.
        while (Math.abs(low - high) >= 0.4f) {
            CamColor possibleAnswer = bisectFromLstar(hueDegrees2, mid, lstar);
            if (!isFirstLoop) {
                if (possibleAnswer == null) {
                    high = mid;
                } else {
                    low = mid;
                    answer = possibleAnswer;
                }
            } else if (possibleAnswer != null) {
                return possibleAnswer.toArgb(viewingConditions);
            } else {
                isFirstLoop = false;
            }
            // After a failed first try, mid becomes half the request (40 → 20). Each success
            // raises low and each failure lowers high, so the highest chroma that worked is kept.
            mid = ((high - low) / 2.0f) + low;
        }
        if (answer == null) {
            return ColorConversions.lstarToInt(lstar);
        }
        return answer.toArgb(viewingConditions);
    }
}
