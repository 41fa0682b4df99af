package app.core;

public final class TaskExecutor {
    public static final TaskPool pool = new TaskPool(1);
}
