/*
 * Decides whether text is right-to-left. Each FixedDirectionHeuristic holds an optional detection
 * algorithm and a fixed fallback. isRtl checks its arguments, runs the algorithm, and returns true
 * for a right-to-left verdict and false for left-to-right. It returns the fallback when no strong
 * character is found or there is no algorithm. LTR and RTL have no algorithm, so they always
 * return their fallback; the two first-strong variants scan the text.
 */
package unnamed;

public final class TextDirectionHeuristics {
    public static final FixedDirectionHeuristic LTR;
    public static final FixedDirectionHeuristic RTL;
    /**
     * Both first-strong variants share one stateless algorithm and differ only in the fallback
     * used when no strong character appears.
     */
    public static final FixedDirectionHeuristic FIRST_STRONG_LTR = new FixedDirectionHeuristic(FirstStrongAlgorithm.INSTANCE, false);
    public static final FixedDirectionHeuristic FIRST_STRONG_RTL = new FixedDirectionHeuristic(FirstStrongAlgorithm.INSTANCE, true);

    static {
        // With a null algorithm, isRtl never scans and simply returns the fixed flag.
        LTR = new FixedDirectionHeuristic(null, false);
        RTL = new FixedDirectionHeuristic(null, true);
    }

    public interface DirectionAlgorithm {
        int detect(CharSequence charSequence, int i);
    }

    public static final class FirstStrongAlgorithm implements DirectionAlgorithm {
        public static final FirstStrongAlgorithm INSTANCE = new FirstStrongAlgorithm();

        // Returns 0 for right-to-left, 1 for left-to-right, 2 if no strong character was found.
        @Override // unnamed.TextDirectionHeuristics.DirectionAlgorithm
        public final int detect(CharSequence charSequence, int i) {
            // Only the first i characters, starting at index 0, are examined.
            int i2 = i + 0;
            int i3 = 2;
            // The scan stops at the first character that yields a verdict other than 2, so weak
            // and neutral characters keep it going.
            for (int i4 = 0; i4 < i2 && i3 == 2; i4++) {
                char charAt = charSequence.charAt(i4);
                byte directionality = Character.getDirectionality(charAt);
                // Directionality 0 (Character.DIRECTIONALITY_LEFT_TO_RIGHT) skips this block and
                // reaches the left-to-right assignment below. Codes 14 and 15, left-to-right
                // embedding and override, also reach it through the break.
                if (directionality != 0) {
                    // Codes 1 and 2 are the right-to-left and Arabic right-to-left classes.
                    if (directionality == 1 || directionality == 2) {
                        i3 = 0;
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            break;
                        // Codes 16 and 17 are right-to-left embedding and override.
                        case 16:
                        case 17:
                            i3 = 0;
                            continue;
                        // For example, "12a" yields 2 for both digits, which are European numbers,
                        // and then 1 at the letter a.
                        default:
                            i3 = 2;
                            continue;
                    }
                }
                i3 = 1;
            }
            return i3;
        }
    }

    public static abstract class DirectionHeuristic implements DirectionChecker {
        public final DirectionAlgorithm algorithm;

        public DirectionHeuristic(FirstStrongAlgorithm directionAlgorithm) {
            this.algorithm = directionAlgorithm;
        }

        public final boolean isRtl(CharSequence charSequence, int i) {
            // Null text, a negative count, or a count larger than the text length throws
            // IllegalArgumentException before any scanning.
            if (charSequence != null && i >= 0 && charSequence.length() - i >= 0) {
                DirectionAlgorithm directionAlgorithm = this.algorithm;
                if (directionAlgorithm == null) {
                    return DirectionHeuristic.this.resolveDefault();
                }
                int detect = directionAlgorithm.detect(charSequence, i);
                // Maps 0 to true and 1 to false; anything else uses the fallback. For example,
                // FIRST_STRONG_RTL on "123" scans only digits, gets 2 and returns true.
                return detect != 0 ? detect != 1 ? DirectionHeuristic.this.resolveDefault() : false : true;
            }
            throw new IllegalArgumentException();
        }

        public abstract boolean resolveDefault();
    }

    public static final class FixedDirectionHeuristic extends DirectionHeuristic {
        /**
         * The answer used when no algorithm is set or no strong character is found.
         */
        public final boolean resolvedRtl;

        public FixedDirectionHeuristic(FirstStrongAlgorithm directionAlgorithm, boolean z) {
            super(directionAlgorithm);
            this.resolvedRtl = z;
        }

        @Override // unnamed.TextDirectionHeuristics.DirectionHeuristic
        public final boolean resolveDefault() {
            return this.resolvedRtl;
        }
    }
}
