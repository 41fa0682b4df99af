package app.loader;

public interface ByteConverter {
    Object convert(byte[] bytes);

    Class getDataClass();
}
