/*
 * Acts as a two-argument callback that re-renders content from its captured modifier, offsets,
 * style and items. It ignores the passed change value and instead sends the stored changed value
 * with bit 1 set, after running it through updateChangedFlags.
 */
package unnamed;

import java.util.List;

public final class ContentLambda implements Function2 {
   public final Modifier state;
   public final long startOffset;
   public final long endOffset;
   public final ObjectFactory style;
   public final List items;
   public final int changed;

   public ContentLambda(Modifier state,long startOffset, long endOffset, ObjectFactory style, List items, int changed) {
      this.state = state;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.style = style;
      this.items = items;
      this.changed = changed;
   }
   
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = ComposeFlags.updateChangedFlags(this.changed | 1);
      Async.renderContent(this.state, this.startOffset, this.endOffset, this.style, this.items, composer, flags);
      return Unit.INSTANCE;
   }
}
