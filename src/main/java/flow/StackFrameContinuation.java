/*
 * Wraps a continuation so that it reports a given coroutine context, while its results go to the
 * wrapped frame unchanged.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Resumes the caller's frame, under the context the block runs in.
 */
public final class StackFrameContinuation implements Continuation<Object> {
    public final Continuation<Object> frame;
    public final CoroutineContext context;

    public StackFrameContinuation(Continuation frame, CoroutineContext context) {
        this.frame = frame;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        // Success and failure results alike pass straight through.
        frame.resumeWith(result);
    }
}
