/*
 * Reads and writes JPEG 2000 (JPX) images through the JP2 decoder and encoder classes. transcode
 * decodes the input to a Bitmap, records its size in the yw parameters of the xi0 result, and
 * streams the pixels as 8-bit RGB triples with alpha dropped; convert simply calls transcode.
 * encode2 works the other way, decoding the input with BitmapFactory and writing the JP2-encoded
 * bytes. Every failure, checked or not, leaves through rethrowUnchecked.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import com.gemalto.jp2.JP2Decoder;
import com.gemalto.jp2.JP2Encoder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class JpxCodec extends o41 {
    public static Bitmap decodeBitmap(InputStream inputStream, xi0 result) {
        try {
            try {
                // Probing the class by name first turns a missing decoder library into an a40 with
                // a readable message, instead of a class-loading error at first use.
                Class.forName("com.gemalto.jp2.JP2Decoder");
            } catch (ClassNotFoundException e) {
                throw new a40("Cannot read JPX image: JP2Android is not installed.");
            }
            JP2Decoder decoder = new JP2Decoder(inputStream);
            Bitmap decodedBitmap = decoder.decode();
            yw parameters = result.a;
            // C(fx.W) is applied only when fx.w0 is not already present in the parameters.
            if (!parameters.e(fx.w0)) {
                parameters.C(fx.W);
            }
            // Width and height are stored under fx.C1 and fx.r0, taken from the decoded bitmap.
            parameters.D(fx.C1, decodedBitmap.getWidth());
            parameters.D(fx.r0, decodedBitmap.getHeight());
            fx colorSpaceKey = fx.M;
            if (!parameters.k.containsKey(colorSpaceKey) && Build.VERSION.SDK_INT > 26) {
                decodedBitmap.getColorSpace();
            }
            return decodedBitmap;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final xi0 convert(InputStream inputStream, OutputStream outputStream, ox options, int i) {
        return transcode(inputStream, outputStream, options, i);
    }

    @Override
    public final xi0 transcode(InputStream inputStream, OutputStream outputStream, ox options, int i) {
        try {
            yw parameters = new yw();
            xi0 result = new xi0(parameters);
            parameters.d(options);
            Bitmap decodedBitmap = decodeBitmap(inputStream, result);
            // One int per pixel, read row by row with the bitmap width as stride; a 100 x 50 image
            // needs 5000 ints.
            int[] pixels = new int[decodedBitmap.getWidth() * decodedBitmap.getHeight()];
            decodedBitmap.getPixels(pixels, 0, decodedBitmap.getWidth(), 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight());
            // Output is buffered and written before a triple would reach the end: at count 3069
            // the check 3069 + 3 >= 3072 writes 3069 bytes first, so a triple is never split
            // across writes.
            byte[] buffer = new byte[3072];
            int count = 0;
            for (int pixel : pixels) {
                if (count + 3 >= 3072) {
                    outputStream.write(buffer, 0, count);
                    count = 0;
                }
                int argb = pixel;
                buffer[count] = (byte) Color.red(argb);
                buffer[count + 1] = (byte) Color.green(argb);
                buffer[count + 2] = (byte) Color.blue(argb);
                count += 3;
            }
            // Writes the remaining partial buffer; for an image with zero pixels, count is 0 and
            // nothing is written.
            outputStream.write(buffer, 0, count);
            return result;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void encode2(f03 input, OutputStream outputStream, z94 params) {
        try {
            // The whole encoded image is held in memory before Timeouts.D is given it along with
            // outputStream; the stream is then flushed.
            byte[] encode = new JP2Encoder(BitmapFactory.decodeStream(input)).encode();
            Timeouts.D(new ByteArrayInputStream(encode), outputStream);
            outputStream.flush();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
