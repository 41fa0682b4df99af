package app.core;

public final class StyleResponse {
    public byte[] bytes;
    public String lastModified;
}
