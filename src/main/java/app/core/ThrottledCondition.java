/*
 * Chain step that passes at most once per ten-minute window, and only while enabled and while the
 * counter is below the threshold. A triggered flag with the counter at or below the threshold
 * bypasses every other check.
 */
package app.core;

public final class ThrottledCondition extends ChainedStep {
    public boolean triggered;
    public final boolean enabled;
    public long counter;
    public long lastTriggerTime;
    public final int threshold;

    public ThrottledCondition(boolean enabled, StepGroup parent, long counter, int threshold) {
        super(parent);
        this.triggered = false;
        this.enabled = enabled;
        this.counter = counter;
        this.threshold = threshold;
    }

    @Override
    public final int availableCount() {
        return 320000;
    }

    @Override
    public final boolean checkSelf() {
        // This test uses <=, but the later limit uses >=, so a counter exactly at the threshold
        // passes here when triggered and fails below when not.
        if (this.triggered && this.counter <= this.threshold) {
            return true;
        }
        if (!this.enabled) {
            return false;
        }
        if (this.counter >= this.threshold) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // at most one trigger every ten minutes
        if (currentTimeMillis - this.lastTriggerTime < 600000) {
            return false;
        }
        // A pass records its time. Since lastTriggerTime starts at 0, the first enabled check
        // passes; after a pass at t, a check at t+599999 ms fails and one at t+600000 ms passes.
        this.lastTriggerTime = currentTimeMillis;
        return true;
    }
}
