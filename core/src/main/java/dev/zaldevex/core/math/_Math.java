package dev.zaldevex.core.math;

import java.util.concurrent.ThreadLocalRandom;

public class _Math {
    private _Math() {
    }

    /**
     * The logarithm of value to the given base: log(8, 2) is 3.
     */
    public static float log(double value, double base) {
        return (float) (Math.log(value) / Math.log(base));
    }

    /**
     * The floor of log2 for a positive value: 8 gives 3, 9 gives 3.
     */
    public static int log2Floor(int value) {
        return 31 - Integer.numberOfLeadingZeros(value);
    }

    public static class RD {
        private RD() {
        }

        /**
         * A roll from min to max, both included.
         */
        public static int getIntRandomNumber(int min, int max) {
            return ThreadLocalRandom.current().nextInt(min, max + 1);
        }
    }
}
