package app.core;

/**
 * The payment result statuses, each held as its index plus one: its status code and memo.
 */
public final class ResultStatus {
    private static final int[] STATUS = {9000, 8000, 4000, 5000, 6001, 6002, 6004};
    private static final String[] MEMO = {"success", "processing", "failed", "repeated request", "cancelled",
            "network error", "unknown result"};

    /** The status of a code; an unknown code is a failure. */
    public static int fromCode(int code) {
        for (int i = 0; i < STATUS.length; i++) {
            if (STATUS[i] == code) {
                return i + 1;
            }
        }
        return 3;
    }

    public static int getStatus(int status) {
        return STATUS[status - 1];
    }

    public static String getMemo(int status) {
        return MEMO[status - 1];
    }
}
