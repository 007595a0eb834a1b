/*
 * Splits a bitmap's bounds into splitFactor equal Rects along the longer side: side by side for
 * landscape bitmaps, stacked for portrait or square ones.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;

public final class BitmapSplitter {

   public final SplitterDelegate delegate;


   public BitmapSplitter(SplitterDelegate delegate) {
      this.delegate = delegate;
   }

   // Splits the bitmap into splitFactor equal parts along its longer side
   public static ArrayList splitBitmap(int splitFactor, Bitmap bitmap) {
      // A width of 1000 and a height of 400 with splitFactor 4 give parts=4 and elements=1. The
      // rects are 250 pixels wide and 400 high, from (0,0,250,400) to (750,0,1000,400). Integer
      // division drops any remainder pixels at the far edge, and a splitFactor of 0 throws
      // ArithmeticException.
      int parts = bitmap.getWidth() <= bitmap.getHeight() ? 1 : splitFactor;
      int elements = bitmap.getWidth() <= bitmap.getHeight() ? splitFactor : 1;
      int elementWidth = bitmap.getWidth() / parts;
      int elementHeight = bitmap.getHeight() / elements;
      ArrayList result = new ArrayList();

      for (int x = 0; x < parts; ++x) {
         for (int y = 0; y < elements; ++y) {
            Rect rect = new Rect(elementWidth * x, elementHeight * y, elementWidth * (x + 1),
                    elementHeight * (y + 1));
            result.add(rect);
         }
      }
      return result;
   }
}
