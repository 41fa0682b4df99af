package app.pool;

public interface InstanceFactory {
    Object create();
}
