/*
 * Suspendable call that opens a resource by name from repository.b, runs block on it and always
 * closes it through x42.v, passing the failure if block throws. i builds a fresh instance bound to
 * the given completion and runs it at once with u94.a.
 */
package unnamed;

public final class ResourceBlockCall
        extends mr3
        implements uc1 {
    public final qq2 repository;
    public final String name;
    public final uc1 block;

    public ResourceBlockCall(qq2 repository, String name, uc1 block, ab0 completion) {
        super(1, completion);
        this.repository = repository;
        this.name = name;
        this.block = block;
    }

    @Override
    public final Object i(Object object) {
        ab0 completion = (ab0) object;
        String string = this.name;
        uc1 function1 = this.block;
        return new ResourceBlockCall(this.repository, string, function1, completion).u(u94.a);
    }

    @Override
    public final Object u(Object object) {
        // oa4.S runs on the incoming value before any work.
        oa4.S(object);
        er3 resource = this.repository.b.a(this.name);
        uc1 function1 = this.block;
        Object result;
        // Runs the block on the resource, then closes it, handing any failure to the close
        try {
            result = function1.i(resource);
        } catch (Throwable throwable) {
            try {
                // The finally hands the same throwable to x42.v before it propagates, so the
                // resource is closed exactly once on either path.
                throw throwable;
            } finally {
                x42.v(resource, throwable);
            }
        }
        x42.v(resource, null);
        return result;
    }
}
