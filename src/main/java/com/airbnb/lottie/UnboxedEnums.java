/*
 * Ints stand in for enum constants, numbered from 1.
 */
package com.airbnb.lottie;

public final class UnboxedEnums {
    /**
     * The values 1..count of an enum kept as ints.
     */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * The index of an unboxed enum value among values(count).
     */
    public static int ordinal(int value) {
        // The inverse of values: values(3) is {1, 2, 3}, and ordinal(3) is 2, its index there.
        return value - 1;
    }
}
