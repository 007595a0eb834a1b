package unnamed;

public final class TimeoutSpanTransform implements nf {
    public final g51 delegate;
    public final long timeoutMillis;

    public TimeoutSpanTransform(g51 forgetOnFinishTransformer, long duration) {
        this.delegate = forgetOnFinishTransformer;
        this.timeoutMillis = duration;
    }

    @Override
    public final ib4 transform(dm0 callback) {
        ib4 handle = this.delegate.a(callback);
        return new sn3(handle, this.timeoutMillis);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TimeoutSpanTransform)) {
            return false;
        }
        TimeoutSpanTransform other = (TimeoutSpanTransform) obj;
        if (other.timeoutMillis != this.timeoutMillis) {
            return false;
        }
        return ComposeUiHelpers.equalsNullable(other.delegate, this.delegate);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timeoutMillis) + (this.delegate.hashCode() * 31);
    }
}
