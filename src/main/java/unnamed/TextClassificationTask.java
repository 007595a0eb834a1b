/*
 * Defers a call to x6.A with the stored context and text classification until a() runs, then
 * returns u94.a.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassification;

public final class TextClassificationTask implements jc1 {
   public final TextClassification classification;
   public final Context context;

   public TextClassificationTask(Context context, TextClassification classification) {
      this.context = context;
      this.classification = classification;
   }

   @Override
   public final Object a() {
      x6.A(this.context, this.classification);
      return u94.a;
   }
}
