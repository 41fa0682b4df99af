package com.airbnb.lottie;

public final class y_2 {
    /**
     * The values 1..count of an enum kept as ints.
     */
    public static int[] d(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * The index of an unboxed enum value among d(count).
     */
    public static int c(int value) {
        return value - 1;
    }
}
