/*
 * Static sign-in settings shared by every session, plus a token that belongs to each instance.
 */
package app.auth;

/**
 * The payment sign-in settings of the app (set by whoever configures the session) and a
 * session's token.
 */
public final class AuthSession {
    public static String secret;
    public static boolean requested;
    public static String clientId;
    public static String clientTag;
    public static String salt;
    public static String appKey;
    /** The server's RSA public key, base64 of its X.509 form. */
    public static String publicKey;

    public String token;

    /**
     * Reads the static key, so every session returns the same text.
     */
    public String publicKeyText() {
        return publicKey;
    }
}
