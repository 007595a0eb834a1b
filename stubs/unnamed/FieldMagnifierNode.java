/*
 * Compose foundation's text field magnifier node: z the transformed text field state, A the
 * selection state, B the text layout state, D the magnifier size (a boxed IntSize, BoxedIntSize).
 */
package unnamed;

import androidx.compose.runtime.State;

public final class FieldMagnifierNode {
    public Object z;
    public Object A;
    public Object B;
    public State D;
}
