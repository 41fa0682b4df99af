/*
 * Chain step whose own check just returns the enabled flag its owner sets.
 */
package app.core;

public final class BoolCondition extends ChainedStep {
    public boolean enabled;

    @Override
    public final boolean checkSelf() {
        return this.enabled;
    }
}
