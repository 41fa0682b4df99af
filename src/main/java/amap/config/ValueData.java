/*
 * Holds a value string with a code and an expiry time, and prints them as ValueData{value='…',
 * code=…, expired=…}, with StringHelper.finish completing the text.
 */
package amap.config;

import app.core.StringHelper;

public final class ValueData {
    public String value;
    public int code;
    public long expired;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ValueData{value='");
        builder.append(value);
        builder.append("', code=");
        builder.append(code);
        builder.append(", expired=");
        return StringHelper.finish(builder, expired, '}');
    }
}
