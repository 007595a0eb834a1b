/*
 * The parts of the back stack's two entry decorators, as the app's build inlined them: kind 7
 * forgets a popped entry's saved state, ClearLambda kind 6 clears a popped entry's view models,
 * and ContentLambda shows an entry inside its saved state (kind 13) or with its own view-model
 * store (kind 18). ContentLambda lives in this file because unnamed/ContentLambda.java is an
 * unrelated class of the first commit (bundled library code, left out of the build).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.navigation3.runtime.NavEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class RemoveLambda implements Function1<Object, Unit> {
    public final SaveableStateHolder holder;
    public final byte kind;

    public RemoveLambda(SaveableStateHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object contentKey) {
        holder.removeState(contentKey);
        return Unit.INSTANCE;
    }
}

final class ClearLambda implements Function1<Object, Unit> {
    public final ScopedStoreOwner owner;
    public final byte kind;

    ClearLambda(ScopedStoreOwner owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object contentKey) {
        owner.clear(contentKey);
        return Unit.INSTANCE;
    }
}

final class ContentLambda implements Function3<Object, Object, Object, Unit> {
    public final Object target;
    public final byte kind;

    ContentLambda(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object entry, Object composer, Object changed) {
        if (kind == 13) {
            EntryDecorationsKt.SavedStateEntry((SaveableStateHolder) target, (NavEntry) entry, (Composer) composer, 0);
        } else {
            EntryDecorationsKt.ViewModelStoreEntry((ScopedStoreOwner) target, (NavEntry) entry, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
