/*
 * Enumerates the outcomes of the check, each pairing a numeric code with its message; 0 is the
 * only success.
 */
package app.auth;

/**
 * The outcome of the privacy-compliance and key check.
 */
public enum StatusCode {
    SuccessCode(0, "success"),
    IllegalArgument(1, "illegal argument"),
    ShowUnknowCode(2, "privacy show state unknown"),
    ShowNoShowCode(3, "privacy policy not shown"),
    InfoUnknowCode(4, "privacy info state unknown"),
    InfoNotContainCode(5, "privacy policy does not name the SDK"),
    AgreeUnknowCode(6, "privacy agree state unknown"),
    AgreeNotAgreeCode(7, "privacy policy not agreed"),
    InvaildUserKeyCode(8, "invalid api key");

    /**
     * Codes run 0 to 8 in declaration order, so each errorCode equals its constant's ordinal.
     */
    public final int errorCode;
    public final String message;

    StatusCode(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
