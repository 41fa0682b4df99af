package app.core;

/**
 * Success and failure counts of one kind of request.
 */
public class ResultStat implements Cloneable {
    public int successes;
    public int failures;

    public void count(boolean success) {
        if (success) {
            successes++;
        } else {
            failures++;
        }
    }
}
