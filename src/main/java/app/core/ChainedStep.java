/*
 * Base for a singly linked chain of steps, where the shared operations forward to the next step.
 * isReady requires every later step to be ready before this step's checkSelf is consulted.
 */
package app.core;

public abstract class ChainedStep {
    public ChainedStep next;

    public ChainedStep(ChainedStep head) {
        this.next = head;
    }

    public int availableCount() {
        ChainedStep h = this.next;
        // With no next step the count is Integer.MAX_VALUE, so an empty tail never lowers the
        // result.
        return Math.min(Integer.MAX_VALUE, h != null ? h.availableCount() : Integer.MAX_VALUE);
    }

    public void reset() {
        ChainedStep h = this.next;
        if (h != null) {
            h.reset();
        }
    }

    public void apply(int n) {
        ChainedStep h = this.next;
        if (h != null) {
            h.apply(n);
        }
    }

    public final boolean isReady() {
        ChainedStep h = this.next;
        // A tail that is not ready returns false at once, and this step's checkSelf is not called.
        if (h != null && !h.isReady()) {
            return false;
        }
        return this.checkSelf();
    }

    public abstract boolean checkSelf();

    public ChainedStep() {
    }
}
