package app.core;

/**
 * A step that only groups the steps chained after it.
 */
public class StepGroup extends ChainedStep {
    public StepGroup(ChainedStep next) {
        super(next);
    }

    @Override
    public boolean checkSelf() {
        return true;
    }
}
