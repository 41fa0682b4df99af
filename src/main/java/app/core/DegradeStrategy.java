/*
 * Each constant carries its declaration index as code.
 */
package app.core;

/**
 * How one send relates to degrading: a non-degraded send goes to the request's fallback URL, a
 * degraded one to its URL.
 */
public enum DegradeStrategy {
    NEVER_GRADE(0),
    DEGRADE_BYERROR(1),
    DEGRADE_ONLY(2),
    FIX_NONDEGRADE(3),
    FIX_DEGRADE_BYERROR(4),
    FIX_DEGRADE_ONLY(5),
    FIRST_NONDEGRADE(6);

    public final int code;

    DegradeStrategy(int code) {
        this.code = code;
    }

    public boolean isDegrade() {
        // Four constants count as degraded; NEVER_GRADE, FIX_NONDEGRADE and FIRST_NONDEGRADE are
        // non-degraded, and isNonDegrade is exactly the complement of this.
        return this == DEGRADE_BYERROR || this == DEGRADE_ONLY || this == FIX_DEGRADE_BYERROR || this == FIX_DEGRADE_ONLY;
    }

    public boolean isNonDegrade() {
        return !isDegrade();
    }
}
