/*
 * The top bar's title (kind 1: search text, selecting, searching, text change) or its navigation
 * icon (kind 2: navigation, selecting, searching, search close).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * first and last change type with the kind. For kind 1 they are the search text (a String) and its
 * change callback (a Function1). For any other kind they are the navigation and search-close
 * callbacks (both Function0). selecting and searchActive pass through unchanged.
 */
public final class TitleLambda implements Function2<Composer, Integer, Unit> {
    public final Object first;
    public final boolean selecting;
    public final boolean searchActive;
    public final Object last;
    public final byte kind;

    public TitleLambda(Object first, boolean selecting, boolean searchActive, Object last, byte kind) {
        this.first = first;
        this.selecting = selecting;
        this.searchActive = searchActive;
        this.last = last;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Tracing the mask: changed = 2 gives 2 with bit 0 clear, so the whole title or icon may
        // be skipped. Changed = 3 differs from 2, so it is composed.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (kind == 1) {
                DocumentListGlueKt.titleContent((String) first, selecting, searchActive, (Function1) last, composer, 0);
            } else {
                DocumentListGlueKt.navigationContent((Function0) first, selecting, searchActive, (Function0) last, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
