package amap.config;

import app.core.StringHelper;

public final class ValueData {
    public String value;
    public int code;
    public long expired;

    @Override
    public final String toString() {
        // The closing brace is handed to StringHelper.finish together with expired.
        StringBuilder r = new StringBuilder("ValueData{value='");
        r.append(value);
        r.append("', code=");
        r.append(code);
        r.append(", expired=");
        return StringHelper.finish(r, expired, '}');
    }
}
