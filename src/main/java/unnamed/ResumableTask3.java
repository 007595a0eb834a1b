/*
 * Runnable task that resumes the continuation from getDelegate with the state from takeState. run
 * installs the continuation's context element, resumes with a cancellation, a failure or a success
 * value, and restores the element in a finally block. Exceptions thrown along the way are reported
 * to the delegate's context instead of escaping run.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class ResumableTask3 extends nt3 {
    /**
     * Modes 1 and 2 check the context's job before a successful resume; other modes never do.
     */
    public int resumeMode;

    public ResumableTask3(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public void onCancellation(CancellationException cause) {
    }

    public Throwable extractException(Object state) {
        z50 exception = null;
        if (state instanceof z50) {
            exception = (z50) state;
        }
        // Only a z50 state carries a failure; any other state yields null and counts as success.
        return exception != null ? exception.a : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }

    /**
     * Reports an exception raised inside the dispatching machinery itself.
     */
    public final void handleFatalException(Throwable exception) {
        kc0 error = new kc0("Fatal exception in coroutines machinery for " + this + ". " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
                exception);

        g00.v(getDelegate().f(), error);
    }

    public abstract Object takeState();

    @Override
    public final void run() {
        try {
            // Keeps the catch clause for the checked exception below legal.
            if (false) {
                throw (wn0) null;
            }
            ab0 delegate = getDelegate();
            // The delegate must be an xn0; any other type fails the cast and ends in
            // handleFatalException.
            xn0 xnResumeCont = (xn0) delegate;

            bb0 baseContinuation = xnResumeCont.n;
            Object contextElement = xnResumeCont.p;
            ac0 context = baseContinuation.f();

            Object oldState = h8.O(context, contextElement);
            p94 undispatched;
            // When h8.O returns h8.V, no undispatched record is kept, so the finally block always
            // restores the old state.
            if (oldState != h8.V) {
                undispatched = oz.u0(baseContinuation, context, oldState);
            } else {
                undispatched = null;
            }

            try {
                ac0 delegateContextBase = baseContinuation.f();

                Object value = takeState();

                Throwable exception = extractException(value);

                boolean handleCompleting = resumeMode == 1 || resumeMode == 2;

                vo1 job = null;
                if (exception == null && handleCompleting) {
                    job = (vo1) delegateContextBase.p(a6.u0);
                }

                // A job that is no longer active overrides the state: onCancellation runs, and the
                // continuation resumes with the job's cancellation exception.
                if (job != null && !job.b()) {
                    CancellationException cause = job.r();
                    onCancellation(cause);
                    baseContinuation.h(oa4.r(cause));
                } else if (exception != null) {
                    baseContinuation.h(new o43(exception));
                } else {
                    Object resumeValue = getSuccessfulResult(value);
                    baseContinuation.h(resumeValue);
                }

            } finally {
                // Restores oldState unless an undispatched record exists and its r0 returns false.
                if (undispatched == null || undispatched.r0()) {
                    h8.G(context, oldState);
                }
            }

        } catch (wn0 dispatchException) {
            // A wn0 is reported with its j value instead of being treated as fatal.
            g00.v(getDelegate().f(), dispatchException.j);
        } catch (Throwable e) {
            handleFatalException(e);
        }
    }

    public abstract ab0 getDelegate();
}
