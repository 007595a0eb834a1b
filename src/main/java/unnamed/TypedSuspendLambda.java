/*
 * Base for suspend steps that carry a small type code, narrowed to a byte. A detached instance is
 * rendered as a lambda when printed.
 */
package unnamed;

public abstract class TypedSuspendLambda extends ResumableStep implements HasTypeCode {
    public final byte typeCode;

    public TypedSuspendLambda(int typeCode, Resumable completion) {
        super(completion);
        this.typeCode = (byte) typeCode;
    }

    @Override
    public final int getTypeCode() {
        return this.typeCode;
    }

    @Override
    public final String toString() {
        String text;
        // Without a completion the lambda renderer is used; with one, the parent's text is
        // returned.
        if (this.completion == null) {
            ReflectionBridge.factory.getClass();
            text = LambdaRenderer.render(this);
        } else {
            text = super.toString();
        }
        return text;
    }
}
