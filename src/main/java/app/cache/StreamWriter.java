package app.cache;

import java.io.File;

public interface StreamWriter {
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
