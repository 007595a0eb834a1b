/*
 * Builds the content of a lazy list of search results when invoked with a ListScope. It may add a
 * count section and a no-results section. It then registers one item entry per element of items,
 * each drawn by an ItemContent that carries all the captured styling, text and callbacks.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class SearchResultsLambda implements Function1 {
  public final PageInfo results;
  public final List items;
  public final ValueSupplier emptyContent;
  public final Layout2 scope;
  public final boolean enabled;
  public final Set keys;
  public final String title;
  public final String subtitle;
  public final MutableState colors;
  public final ShapeSpec shape;
  public final SpacingSpec spacing;
  public final String label;
  public final Function1 leading;
  public final String tag;
  public final Function2 action;
  public final Function1 trailing;
  public final Function1 header;
  public final Function1 footer;
  public final Function1 divider;
  public final SplitConfig modifier;
  public final boolean selectable;
  public final StateContainer style;

  public SearchResultsLambda(PageInfo results, List items, ValueSupplier emptyContent, Layout2 scope, boolean enabled, Set keys, String title, String subtitle, MutableState colors, ShapeSpec shape, SpacingSpec spacing, String label, Function1 leading, String tag, Function2 action, Function1 trailing, Function1 header, Function1 footer, Function1 divider, SplitConfig modifier, boolean selectable, StateContainer style) {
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
    ListScope vs = (ListScope) object;
    // getClass throws NullPointerException when vs is null, so a null scope is rejected before
    // anything is added.
    vs.getClass();
    PageInfo results = this.results;
    List displayed = results.results;
    // The count section appears only when the displayed results and all items differ in size. For
    // example, 3 displayed of 10 adds it, while 10 of 10 does not.
    if (displayed.size() != results.allItems.size()) {
      CountLabel countLabel = new CountLabel(results, (byte) 16);
      ChannelFlowKt.addSection(vs, "count", new ComposableLambda3(-965194455, true, countLabel));
    }
    // An empty displayed list adds the no-results section. Since the count check is independent,
    // both sections can appear together.
    if (displayed.isEmpty()) {
      EmptyLabel emptyLabel = new EmptyLabel(emptyContent, (byte) 0);
      ChannelFlowKt.addSection(vs, "no_results", new ComposableLambda3(502337248, true, emptyLabel));
    }
    KeyChainJni itemsRef = new KeyChainJni((byte) 15);
    List items = this.items;
    // Item entries come from this.items, not from the displayed results, so their number is
    // items.size() whatever the sections above did.
    int count = items.size();
    Callback2 key = new Callback2(itemsRef, items, (byte) 7);
    ItemMapper type = new ItemMapper(items, (byte) 1);
    ItemContent itemContent = new ItemContent(items, scope, enabled, keys, title, subtitle, colors, shape, spacing, label, leading, items, tag, action, trailing, header, footer, divider, modifier, selectable, style);
    ComposableLambda3 itemLambda = new ComposableLambda3(-1942245546, true, itemContent);
    // One KeyValueEntry covering count items is registered, combining the key function, the
    // scope's shared key factory, the type mapper and the composable item lambda.
    vs.entries.addItems(count, new KeyValueEntry(key, ListScope.keyFactory, type, itemLambda));
    return Unit.INSTANCE;
  }
}
