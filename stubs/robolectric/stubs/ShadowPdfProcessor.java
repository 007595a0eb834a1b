/*
 * Stand-in for Robolectric only: android.graphics.pdf.PdfProcessor, the pdfium core behind
 * PdfRenderer on SDK 35, has no native library under Robolectric. This shadow opens the document
 * and draws its pages with pdfbox-android instead (its images through ArgbPageDrawer), so PdfRenderer works in
 * the tests and the start.
 */
package stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.rendering.PageDrawer;
import com.tom_roush.pdfbox.rendering.PageDrawerParameters;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PdfProcessor.class, isInAndroidSdk = false, minSdk = 35)
public class ShadowPdfProcessor {
    static {
        // The native runtime's JniConstants (libnativehelper) fill themselves in on the first call that reads a NIO
        // buffer, keeping the caller's JNIEnv in a global that a second thread calling meanwhile overwrites: the first
        // then looks classes up through the other thread's env, finds none ("Class not found: java/nio/DoubleBuffer")
        // and aborts the JVM. Pages are drawn on several threads at once (bitmaps read and written through buffers),
        // so that first call is made here, once, before any page is drawn.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
    }

    private PDDocument document;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try {
            document = PDDocument.load(new FileInputStream(input.getFileDescriptor()), params == null ? "" : params.getPassword());
        } catch (InvalidPasswordException e) {
            throw new SecurityException("password required or incorrect password");
        }
    }

    @Implementation
    protected int getNumPages() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected int getPageWidth(int pageNum) {
        return (int) document.getPage(pageNum).getCropBox().getWidth();
    }

    @Implementation
    protected int getPageHeight(int pageNum) {
        return (int) document.getPage(pageNum).getCropBox().getHeight();
    }

    @Implementation
    protected void retainPage(int pageNum) {}

    @Implementation
    protected void releasePage(int pageNum) {}

    /** As pdfium: with no transform the page fills the bitmap; the clip limits what is drawn. */
    @Implementation
    protected void renderPage(int pageNum, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean renderFormFields) {
        Canvas canvas = new Canvas(bitmap);
        if (clip != null) canvas.clipRect(clip);
        if (transform != null) {
            canvas.concat(transform);
        } else {
            PDRectangle box = document.getPage(pageNum).getCropBox();
            canvas.scale(bitmap.getWidth() / box.getWidth(), bitmap.getHeight() / box.getHeight());
        }
        try {
            // pdfbox starts from the paint it is given; a default (black) one blackens the whole page.
            Paint paper = new Paint();
            paper.setColor(Color.WHITE);
            new PDFRenderer(document) {
                @Override
                protected PageDrawer createPageDrawer(PageDrawerParameters parameters) throws IOException {
                    return new ArgbPageDrawer(parameters);
                }
            }.renderPageToGraphics(pageNum, paper, canvas);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void ensurePdfDestroyed() {
        try {
            if (document != null) document.close();
        } catch (IOException ignored) {
        }
        document = null;
    }
}
