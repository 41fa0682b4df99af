/*
 * Mutable response holder that HttpExecutor fills field by field after a successful read.
 */
package app.core;

import java.util.List;
import java.util.Map;

/**
 * One HTTP response: its body, its headers and whether it came over a degraded send.
 */
public final class CachedResult {
    public byte[] data;
    public Map<String, List<String>> headers;
    public boolean encrypted;
}
