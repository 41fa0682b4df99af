package app.core;

import android.content.Context;

public final class SdkContext {
    public static Context context;
}
