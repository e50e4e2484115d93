/*
 * Decides whether a character range reads right-to-left by pairing an optional Estimator with a
 * fallback. Estimators map each character's Character.getDirectionality code to 0 (RTL), 1 (LTR)
 * or 2 (undecided). BaseHeuristic.isRtl validates the range, then turns 0 into true, 1 into false
 * and anything else into defaultResult. The constants combine the estimator singletons with fixed
 * fallbacks, use no estimator for LTR and RTL, or fall back to the default locale.
 */
package o;

import java.util.Locale;

public final class TextDirectionHeuristics {
    /**
     * Any RTL character makes the range RTL; otherwise the result is LTR, even when the range has
     * no strong characters.
     */
    public static final TextDirectionHeuristic ANYRTL_LTR = new ConstantHeuristic(AnyStrongEstimator.INSTANCE, false);
    /**
     * The first strong character decides; an empty or all-neutral range falls back to false here
     * and to true on the next line.
     */
    public static final TextDirectionHeuristic FIRSTSTRONG_LTR = new ConstantHeuristic(FirstStrongEstimator.INSTANCE, false);
    public static final TextDirectionHeuristic FIRSTSTRONG_RTL = new ConstantHeuristic(FirstStrongEstimator.INSTANCE, true);
    public static final TextDirectionHeuristic LOCALE = LocaleHeuristic.INSTANCE;
    /**
     * With no estimator, isRtl checks its arguments and returns the fixed fallback without reading
     * the text.
     */
    public static final TextDirectionHeuristic LTR = new ConstantHeuristic(null, false);
    public static final TextDirectionHeuristic RTL = new ConstantHeuristic(null, true);

    interface Estimator {
        int estimate(CharSequence charSequence, int i, int i2);
    }

    // 0 = RTL, 1 = LTR, 2 = neutral
    static int toTrinary(int i) {
        if (i != 0) {
            return (i == 1 || i == 2) ? 0 : 2;
        }
        return 1;
    }

    // Like toTrinary, but also honours embedding and override marks.
    static int toNeutralStatus(int i) {
        if (i != 0) {
            if (!(i == 1 || i == 2)) {
                switch (i) {
                    case 14:
                    case 15:
                        return 1;
                    case 16:
                    case 17:
                        break;
                    default:
                        return 2;
                }
            }
            return 0;
        }
        return 1;
    }

    abstract static class BaseHeuristic implements TextDirectionHeuristic {
        private final Estimator estimator;

        protected abstract boolean defaultResult();

        BaseHeuristic(Estimator estimator2) {
            this.estimator = estimator2;
        }

        @Override // o.TextDirectionHeuristic
        public boolean isRtl(CharSequence charSequence, int i, int i2) {
            // The second int is a length, and comparing length minus it with the start avoids
            // overflowing start plus length. Example: text length 5, start 3, count 3 gives 2 < 3,
            // so it throws.
            if (charSequence == null || i < 0 || i2 < 0 || charSequence.length() - i2 < i) {
                throw new IllegalArgumentException();
            }
            Estimator estimator2 = this.estimator;
            if (estimator2 == null) {
                return defaultResult();
            }
            return estimateWith(charSequence, i, i2);
        }

        private boolean estimateWith(CharSequence charSequence, int i, int i2) {
            int estimate = this.estimator.estimate(charSequence, i, i2);
            if (estimate != 0) {
                if (estimate != 1) {
                    return defaultResult();
                }
                return false;
            }
            return true;
        }
    }

    static class ConstantHeuristic extends BaseHeuristic {
        private final boolean defaultValue;

        @Override // o.TextDirectionHeuristics.BaseHeuristic
        protected boolean defaultResult() {
            return this.defaultValue;
        }

        ConstantHeuristic(Estimator estimator, boolean z) {
            super(estimator);
            this.defaultValue = z;
        }
    }

    static class AnyStrongEstimator implements Estimator {
        static final AnyStrongEstimator INSTANCE = new AnyStrongEstimator(true);
        private final boolean defaultIsRtl;

        private AnyStrongEstimator(boolean z) {
            this.defaultIsRtl = z;
        }

        @Override // o.TextDirectionHeuristics.Estimator
        public int estimate(CharSequence charSequence, int i, int i2) {
            boolean z = false;
            // With defaultIsRtl true, as in the only instance, the first RTL character returns 0
            // at once, while LTR characters only set z.
            for (int i3 = i; i3 < i + i2; i3++) {
                int trinary = TextDirectionHeuristics.toTrinary(Character.getDirectionality(charSequence.charAt(i3)));
                if (trinary != 0) {
                    if (trinary != 1) {
                        continue;
                    }
                    if (!this.defaultIsRtl) {
                        return 1;
                    }
                } else if (this.defaultIsRtl) {
                    return 0;
                }
                z = true;
            }
            // So "ab" with no RTL characters gives 1, and a range of only digits or spaces gives
            // 2.
            if (z) {
                return this.defaultIsRtl ? 1 : 0;
            }
            return 2;
        }
    }

    static class FirstStrongEstimator implements Estimator {
        static final FirstStrongEstimator INSTANCE = new FirstStrongEstimator();

        private FirstStrongEstimator() {
        }

        @Override // o.TextDirectionHeuristics.Estimator
        public int estimate(CharSequence charSequence, int i, int i2) {
            int directionality;
            int i3 = i + i2;
            int i4 = 2;
            // The loop stops at the first character whose status is not 2, so later characters are
            // never read.
            for (int i5 = i; i5 < i3 && i4 == 2; i5++) {
                directionality = Character.getDirectionality(charSequence.charAt(i5));
                i4 = TextDirectionHeuristics.toNeutralStatus(directionality);
            }
            return i4;
        }
    }

    static class LocaleHeuristic extends BaseHeuristic {
        static final LocaleHeuristic INSTANCE = new LocaleHeuristic();

        @Override // o.TextDirectionHeuristics.BaseHeuristic
        protected boolean defaultResult() {
            // Evaluated on every isRtl call, since the null estimator always routes there, so a
            // change to the default locale takes effect on the next call.
            return LayoutDirections.fromLocale(Locale.getDefault()) == 1;
        }

        LocaleHeuristic() {
            super(null);
        }
    }
}
