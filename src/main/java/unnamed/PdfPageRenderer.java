/*
 * Turns pages of a PDF file in the app's files directory into bitmaps whose byte size is bounded
 * by maxBitmapBytes. open runs a ReminderTimeFetch on the dispatcher, and close releases the
 * renderer and descriptor, then nulls both fields. renderGuarded checks isActive before and after
 * renderScaled picks a scale and createBitmap allocates the bitmap.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class PdfPageRenderer {
   public final Context context;
   public final CoroutineDispatcher dispatcher;
   public final File file;
   public final int maxBitmapBytes;
   public ParcelFileDescriptor fileDescriptor;
   public PdfRenderer renderer;

   public PdfPageRenderer(Context context, String fileName, CoroutineDispatcher dispatcher) {
      this.context = context;
      this.dispatcher = dispatcher;
      this.file = new File(context.getFilesDir(), fileName);
      // Capped at 100 MiB; before API 26 also at a quarter of the maximum heap.
      int maxBytes;
      if (Build.VERSION.SDK_INT < 26) {
         long memCap = Runtime.getRuntime().maxMemory() / (long)4;
         maxBytes = (int)Math.min(104857600L, memCap);
      } else {
         maxBytes = 104857600;
      }

      this.maxBitmapBytes = maxBytes;
   }

   public final Bitmap createBitmap(PdfRenderer.Page page, double scale) {
      // ARGB_8888 takes 4 bytes per pixel, so the 100 MiB cap gives 26,214,400 pixels. The height
      // limit is that count divided by the chosen width: width 5,000 leaves at most 5,242 rows.
      int maxPixels = this.maxBitmapBytes / 4;
      int width = RangesKt.coerceIn((int)((page.getWidth() * scale)), (int)1, (int)maxPixels);
      int height = RangesKt.coerceIn((int)((page.getHeight() * scale)), (int)1, (int)(maxPixels / width));
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      return bitmap;
   }

   public final Bitmap renderScaled(PdfRenderer.Page page, boolean highQuality, Integer maxWidth) {
      Object service = this.context.getSystemService("activity");
      ActivityManager activityManager;
      if (service instanceof ActivityManager) {
         activityManager = (ActivityManager)service;
      } else {
         activityManager = null;
      }

      boolean lowRam;
      // A missing ActivityManager counts as low RAM, which keeps the scale at 1. Otherwise high
      // quality asks for 4 and normal quality for 2.
      if (activityManager == null || activityManager.isLowRamDevice()) {
         lowRam = true;
      } else {
         lowRam = false;
      }

      int memScale = 1;
      if (!lowRam) {
         if (highQuality) {
            memScale = 4;
         } else {
            memScale = 2;
         }
      }

      double maxBytes = this.maxBitmapBytes;
      double pageWidth = page.getWidth();
      double pageHeight = page.getHeight();
      // Largest scale whose ARGB bitmap still fits into maxBitmapBytes.
      double sizeScale = Math.sqrt(maxBytes / (pageWidth * pageHeight * 4.0));
      double widthScale;
      if (maxWidth != null) {
         widthScale = (double)maxWidth.intValue() / page.getWidth();
      } else {
         widthScale = Double.MAX_VALUE;
      }

      // Example: a 612 by 792 page with 104,857,600 bytes gives a size scale of about 7.35, while
      // maxWidth 1080 gives about 1.76, so 1.76 wins even when 4 was asked for.
      double guardedScale = Math.min(sizeScale, widthScale);
      Bitmap bitmap;
      try {
         bitmap = this.createBitmap(page, Math.min((double)memScale, guardedScale));
      } catch (OutOfMemoryError e) {
         // The retry uses a scale of at most 1; a second OutOfMemoryError propagates.
         bitmap = this.createBitmap(page, Math.min(1.0, guardedScale));
      }

      Canvas canvas = new Canvas(bitmap);
      // -1 is opaque white, so the page is rendered onto a white background.
      canvas.drawColor(-1);
      return bitmap;
   }

   public final void close() {
      try {
         PdfRenderer current = this.renderer;
         if (current != null) {
            AutoCloseableKt.closeFinally(current, null);
         }

         ParcelFileDescriptor fd = this.fileDescriptor;
         if (fd != null) {
            fd.close();
         }
      } catch (Exception e) {
         // Errors while closing are ignored.
      }

      // Nulled even when closing threw, so a later close finds nothing to release.
      this.renderer = null;
      this.fileDescriptor = null;
   }

   public final Bitmap renderGuarded(PdfRenderer.Page page, boolean highQuality, Integer maxWidth, Function0 isActive) {
      Bitmap bmp;
      try {
         if ((Boolean)isActive.invoke()) {
            bmp = this.renderScaled(page, highQuality, maxWidth);
            // Rendering happens only if isActive is still true after allocation; otherwise null is
            // returned, and the page is still closed.
            if ((Boolean)isActive.invoke()) {
               // 1 is PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
               page.render(bmp, null, null, 1);
            } else {
               bmp = null;
            }
         } else {
            bmp = null;
         }
      } catch (Throwable error) {
         // On any Throwable, the page is closed with the error before the error is rethrown.
         try {
            throw error;
         } finally {
            AutoCloseableKt.closeFinally(page, error);
         }
      }

      AutoCloseableKt.closeFinally(page, null);
      return bmp;
   }

   public final Object open(Continuation continuation) {
      Object result = BuildersKt.withContext(this.dispatcher, new ReminderTimeFetch(this, null, (byte) 3), continuation);
      // Returns the suspension marker when withContext suspends; otherwise it returns Unit and
      // drops withContext's value.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
