/*
 * Record of one network request's addressing, timings and error codes. copy makes a field-by-field
 * clone through Object.clone, which works because the class implements Cloneable, and clone
 * delegates to copy. computeKey joins selected fields with '#' and uses '-' for an empty server IP
 * or path. It passes the text's bytes to Encoder.encode and hands the result to
 * Strings.bytesToHex. toString prints every field.
 */
package app.core;

import android.text.TextUtils;

import app.text.StringBuilders;

public final class RequestInfo implements Cloneable {
    public String serverTime;
    public String datasize;
    public String csid;
    public DegradeStrategy degradeType;
    public int errorcode;
    public int errorcodeSub;
    public String serverIp;
    public String hostname;
    public long lookupTime;
    public long writeTime;
    public long readTime;
    public long totalTime;
    public String path;
    public long connectionTime;

    public final RequestInfo copy() {
        try {
            // Object.clone copies fields shallowly, so the strings and degradeType are shared with
            // the original.
            return (RequestInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            // Because the class implements Cloneable, this branch only satisfies the checked
            // exception.
            return null;
        }
    }

    public final String computeKey() {
        // server ip, path, degrade code, connection and read time, then total time, joined by '#'
        String string;
        // With neither IP nor path set, the text starts with "-#-#" before the degrade code is
        // added.
        if (!TextUtils.isEmpty(this.serverIp)) {
            string = StringBuilders.appendText(new StringBuilder(), this.serverIp, "#");
        } else {
            string = "-#";
        }
        String withPath = !TextUtils.isEmpty(this.path)
                ? StringBuilders.appendText(StringBuilders.newBuilder(string), this.path, "#")
                : StringBuilders.concat(string, "-#");
        // degradeType must not be null here, because its code is read directly.
        String withDegrade = StringBuilders.appendValue(StringBuilders.newBuilder(withPath), this.degradeType.code, "#");
        String withConnection = StringBuilders.appendLong(StringBuilders.newBuilder(withDegrade), this.connectionTime, "#");
        String withRead = StringBuilders.appendLong(StringBuilders.newBuilder(withConnection), this.readTime, "#");
        // totalTime ends the text with no separator after it, and getBytes uses the platform's
        // default charset.
        byte[] bytes = StringBuilders.newBuilder(withRead).append(this.totalTime).toString().getBytes();
        byte[] keyBytes = "".getBytes();
        return Strings.bytesToHex(Encoder.encode(bytes, keyBytes));
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RequestInfo{csid='");
        sb.append(this.csid);
        sb.append('\'');
        sb.append(", degradeType=");
        sb.append(this.degradeType);
        sb.append(", serverIp='");
        sb.append(this.serverIp);
        sb.append('\'');
        sb.append(", path='");
        sb.append(this.path);
        sb.append('\'');
        sb.append(", hostname='");
        sb.append(this.hostname);
        sb.append('\'');
        sb.append(", totalTime=");
        sb.append(this.totalTime);
        sb.append(", lookupTime=");
        sb.append(this.lookupTime);
        sb.append(", connectionTime=");
        sb.append(this.connectionTime);
        sb.append(", writeTime=");
        sb.append(this.writeTime);
        sb.append(", readTime=");
        sb.append(this.readTime);
        sb.append(", serverTime='");
        sb.append(this.serverTime);
        sb.append('\'');
        sb.append(", datasize='");
        sb.append(this.datasize);
        sb.append('\'');
        sb.append(", errorcode=");
        sb.append(this.errorcode);
        sb.append(", errorcodeSub=");
        return StringBuilders.appendIntAndClose(sb, this.errorcodeSub, '}');
    }
}
