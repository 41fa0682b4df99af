/*
 * Turns a linear progress fraction into an eased one; any type but 2 returns the fraction
 * unchanged.
 */
package app.animation;

/**
 * How an animation slows down: type 2 eases out with the factor as its power.
 */
public final class EaseParams {
    public int type;
    public float factor;

    public float apply(float fraction) {
        // With type 2 and factor 1, 0.5 maps to 1 - 0.5^2 = 0.75. For any positive factor, 0 stays
        // 0 and 1 stays 1.
        return type == 2 ? (float) (1 - Math.pow(1 - fraction, 2 * factor)) : fraction;
    }
}
