package app.json;

public interface ObjectFactory {
    Object construct();
}
