/*
 * Builds the content of the lazy grid of documents when invoked with a LazyGridScope. It may add a
 * count section and a no-results section. It then registers one item entry per element of items,
 * each drawn by an ItemContent that carries all the captured styling, text and callbacks.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import sh.calvin.reorderable.ReorderableLazyGridState;

public final class SearchResultsLambda implements Function1 {
  public final LibraryState results;
  public final List items;
  public final Function0 emptyContent;
  public final ReorderableLazyGridState scope;
  public final boolean enabled;
  public final Set keys;
  public final String title;
  public final String subtitle;
  public final MutableState colors;
  public final HapticFeedback shape;
  public final State spacing;
  public final String label;
  public final Function1 leading;
  public final String tag;
  public final Function2 action;
  public final Function1 trailing;
  public final Function1 header;
  public final Function1 footer;
  public final Function1 divider;
  public final DocumentListViewModel modifier;
  public final boolean selectable;
  public final ReorderState style;

  public SearchResultsLambda(LibraryState results, List items, Function0 emptyContent, ReorderableLazyGridState scope, boolean enabled, Set keys, String title, String subtitle, MutableState colors, HapticFeedback shape, State spacing, String label, Function1 leading, String tag, Function2 action, Function1 trailing, Function1 header, Function1 footer, Function1 divider, DocumentListViewModel modifier, boolean selectable, ReorderState style) {
    this.results = results;
    this.items = items;
    this.emptyContent = emptyContent;
    this.scope = scope;
    this.enabled = enabled;
    this.keys = keys;
    this.title = title;
    this.subtitle = subtitle;
    this.colors = colors;
    this.shape = shape;
    this.spacing = spacing;
    this.label = label;
    this.leading = leading;
    this.tag = tag;
    this.action = action;
    this.trailing = trailing;
    this.header = header;
    this.footer = footer;
    this.divider = divider;
    this.modifier = modifier;
    this.selectable = selectable;
    this.style = style;
  }

  @Override
  public final Object invoke(Object object) {
    LazyGridScope vs = (LazyGridScope) object;
    // getClass throws NullPointerException when vs is null, so a null scope is rejected before
    // anything is added.
    vs.getClass();
    LibraryState results = this.results;
    List displayed = results.documents;
    // The count section appears only when the displayed results and all documents differ in number. For
    // example, 3 displayed of 10 adds it, while 10 of 10 does not.
    if (displayed.size() != results.total) {
      CountLabel countLabel = new CountLabel(results, (byte) 16);
      vs.item("count", null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-965194455, true, countLabel));
    }
    // An empty displayed list adds the no-results section. Since the count check is independent,
    // both sections can appear together.
    if (displayed.isEmpty()) {
      EmptyLabel emptyLabel = new EmptyLabel(emptyContent, (byte) 0);
      vs.item("no_results", null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(502337248, true, emptyLabel));
    }
    KeyChainJni itemsRef = new KeyChainJni((byte) 15);
    List items = this.items;
    // Item entries come from this.items, not from the displayed results, so their number is
    // items.size() whatever the sections above did.
    int count = items.size();
    Callback2 key = new Callback2(itemsRef, items, (byte) 7);
    ItemMapper type = new ItemMapper(items, (byte) 1);
    ItemContent itemContent = new ItemContent(items, scope, enabled, keys, title, subtitle, colors, shape, spacing, label, leading, items, tag, action, trailing, header, footer, divider, modifier, selectable, style);
    ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(-1942245546, true, itemContent);
    // One interval covering count items is registered, combining the key function, the grid's
    // default span, the type mapper and the composable item lambda.
    vs.items(count, key, null, type, (Function4) itemLambda);
    return Unit.INSTANCE;
  }
}
