/*
 * Passes parameter null checks to Kotlin's Intrinsics, which throws on a null value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
