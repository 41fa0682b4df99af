package app.digest;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] data, Object structuredInfo, MessageDigest messageDigest);
}
