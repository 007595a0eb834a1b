/*
 * A CancellationException that also carries a JobHandle; the field is transient, so Java
 * serialization leaves it out.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancelledException extends CancellationException {
    public final transient JobHandle job;

    public JobCancelledException(String str, JobHandle job) {
        super(str);
        this.job = job;
    }
}
