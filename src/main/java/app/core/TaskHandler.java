package app.core;

/**
 * The handler of one kind of SDK task.
 */
public final class TaskHandler {
    public final int kind;

    public TaskHandler(int kind) {
        this.kind = kind;
    }
}
