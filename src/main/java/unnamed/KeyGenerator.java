package unnamed;

import android.util.SparseIntArray;

import java.util.Random;

public final class KeyGenerator {
    public static final SparseIntArray valueCounts = new SparseIntArray();

    public static final Random random = new Random();

    // Derives three keys deterministically from the registered values.
    public static synchronized void generateKeys() {
        String first = "";
        String second = first;
        String third = second;
        int firstHash = 1;
        int secondHash = 1;
        int thirdHash = 1;
        random.setSeed(0);
        // An entry adds one character for each divisor from 2 to 59 that divides its value. A
        // value of 12 adds five characters, and 0 adds fifty-eight. Keys must not be -1, or the
        // bucket division fails.
        for (int index = 0; index < valueCounts.size(); index++) {
            for (int divisor = 2; divisor < 60; divisor++) {
                SparseIntArray counts = valueCounts;
                if (counts.valueAt(index) % divisor == 0) {
                    // The bucket does not depend on the divisor, so one entry feeds a single key.
                    // For key 3 and value 12: 12/4 = 3, and 3 % 3 = 0 selects the first key. A
                    // negative result matches no branch.
                    int bucket = counts.valueAt(index) / (counts.keyAt(index) + 1) % 3;
                    if (bucket == 0) {
                        Random rng = random;
                        // The seed uses the key's hash so far, so each character depends on every
                        // earlier one.
                        rng.setSeed(counts.valueAt(index) / ((firstHash % 100) + 1));
                        first = first + AppRoot.Errors.alphabet.getValue().charAt(rng.nextInt(AppRoot.Errors.alphabet.getValue().length()));
                        firstHash = Math.abs(first.hashCode());
                    } else if (bucket == 1) {
                        Random rng = random;
                        rng.setSeed(counts.valueAt(index) / ((secondHash % 100) + 1));
                        second = second + AppRoot.Errors.alphabet.getValue().charAt(rng.nextInt(AppRoot.Errors.alphabet.getValue().length()));
                        secondHash = Math.abs(second.hashCode());
                    } else if (bucket == 2) {
                        Random rng = random;
                        rng.setSeed(counts.valueAt(index) / ((thirdHash % 100) + 1));
                        third = third + AppRoot.Errors.alphabet.getValue().charAt(rng.nextInt(AppRoot.Errors.alphabet.getValue().length()));
                        thirdHash = Math.abs(third.hashCode());
                    }
                }
            }
        }
        // The keys are published only after the loop. An empty valueCounts yields three empty
        // strings.
        AppRoot.Scopes errors = AppRoot.scopes;
        errors.firstKey.name = first;
        errors.secondKey.name = second;
        errors.thirdKey.name = third;
    }
}
