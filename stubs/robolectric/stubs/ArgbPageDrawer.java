/*
 * Stand-in for Robolectric only, part of ShadowPdfProcessor: pdfbox-android's PageDrawer, drawing each image of a
 * page as PDF 32000-1 (8.6, 8.9, 11.6.5) defines it. pdfbox-android 2.0.27.0 reads only some images right itself: an
 * 8-bit grey image becomes white with its grey levels as alpha (a black-on-white code vanishes on the white page), a
 * stencil mask is not drawn, 2-, 4- and 16-bit samples and Decode arrays are read as 8-bit samples, and every colour
 * space but DeviceGray and DeviceRGB is taken for DeviceRGB. This drawer works each image out as ARGB pixels (its
 * samples through their Decode array and colour space, less its colour key, stencil or soft mask; a JPEG through
 * Android's decoder) and hands pdfbox that bitmap to place. JPEG 2000 stays with pdfbox (no decoder here).
 */
package stubs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.tom_roush.pdfbox.cos.COSArray;
import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.cos.COSStream;
import com.tom_roush.pdfbox.cos.COSString;
import com.tom_roush.pdfbox.io.IOUtils;
import com.tom_roush.pdfbox.pdmodel.common.function.PDFunction;
import com.tom_roush.pdfbox.pdmodel.documentinterchange.markedcontent.PDPropertyList;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImage;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.rendering.PageDrawer;
import com.tom_roush.pdfbox.rendering.PageDrawerParameters;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

final class ArgbPageDrawer extends PageDrawer {
    ArgbPageDrawer(PageDrawerParameters parameters) throws IOException {
        super(parameters);
    }

    @Override
    public void drawImage(PDImage image) throws IOException {
        if ("jpx".equals(image.getSuffix())) {
            super.drawImage(image);
            return;
        }
        // pdfbox skips an image of hidden optional content only when it is given the image itself
        if (image instanceof PDImageXObject && hidden(((PDImageXObject) image).getOptionalContent())) return;
        Bitmap argb = argb(image);
        super.drawImage((PDImage) Proxy.newProxyInstance(PDImage.class.getClassLoader(), new Class<?>[] {PDImage.class},
            (proxy, method, args) -> method.getName().equals("getImage") ? argb
                : method.getName().equals("isStencil") ? Boolean.FALSE : method.invoke(image, args)));
    }

    private boolean hidden(PDPropertyList content) {
        try {
            Method hidden = PageDrawer.class.getDeclaredMethod("isHiddenOCG", PDPropertyList.class);
            hidden.setAccessible(true);
            return (Boolean) hidden.invoke(this, content);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Bitmap argb(PDImage image) throws IOException {
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        if (image.isStencil()) {
            // a stencil mask paints the current colour where its sample (after Decode) is 0 and leaves the page elsewhere
            float[] samples = gray(image, w, h);
            int color = getNonStrokingColor();
            for (int i = 0; i < pixels.length; i++) pixels[i] = samples[i] < 0.5f ? color : Color.TRANSPARENT;
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        }
        COSDictionary dictionary = (COSDictionary) image.getCOSObject();
        if ("jpg".equals(image.getSuffix())) {
            BitmapFactory.decodeStream(image.createInputStream()).getPixels(pixels, 0, w, 0, 0, w, h);
        } else {
            Space space = space(dictionary.getDictionaryObject(COSName.COLORSPACE, COSName.CS));
            int n = space.n, bpc = image.getBitsPerComponent(), max = (1 << bpc) - 1;
            float[] decode = decode(image, space.decode(bpc));
            COSBase mask = dictionary.getDictionaryObject(COSName.MASK);
            float[] key = mask instanceof COSArray ? ((COSArray) mask).toFloatArray() : null;
            // the colour of each value of a one-component sample, worked out once
            int[] colors = n == 1 ? new int[max + 1] : null;
            byte[] data = IOUtils.toByteArray(image.createInputStream());
            long row = ((long) w * n * bpc + 7) / 8 * 8;
            int[] samples = new int[n];
            float[] components = new float[n];
            for (int y = 0, i = 0; y < h; y++) {
                for (int x = 0; x < w; x++, i++) {
                    boolean keyed = key != null && key.length >= 2 * n;
                    for (int k = 0; k < n; k++) {
                        samples[k] = sample(data, y * row + ((long) x * n + k) * bpc, bpc);
                        keyed = keyed && samples[k] >= key[2 * k] && samples[k] <= key[2 * k + 1];
                    }
                    if (keyed) continue;
                    if (colors != null && colors[samples[0]] != 0) {
                        pixels[i] = colors[samples[0]];
                        continue;
                    }
                    for (int k = 0; k < n; k++) components[k] = decode[2 * k] + samples[k] * (decode[2 * k + 1] - decode[2 * k]) / max;
                    pixels[i] = 0xFF000000 | space.rgb(components);
                    if (colors != null) colors[samples[0]] = pixels[i];
                }
            }
        }
        PDImageXObject soft = image instanceof PDImageXObject ? ((PDImageXObject) image).getSoftMask() : null;
        PDImageXObject stencil = image instanceof PDImageXObject && soft == null ? ((PDImageXObject) image).getMask() : null;
        if (soft != null || stencil != null) {
            // a soft mask's samples are the alpha; a stencil mask hides the image where its sample is 1
            float[] alpha = gray(soft != null ? soft : stencil, w, h);
            COSArray matte = soft != null ? soft.getCOSObject().getCOSArray(COSName.MATTE) : null;
            int preblended = matte != null ? space(dictionary.getDictionaryObject(COSName.COLORSPACE)).rgb(matte.toFloatArray()) : 0;
            for (int i = 0; i < pixels.length; i++) {
                int a = soft != null ? Math.round(alpha[i] * 255) : alpha[i] < 0.5f ? 255 : 0;
                int pixel = matte != null && a > 0 ? unblend(pixels[i], preblended, a) : pixels[i];
                pixels[i] = (pixel >>> 24) * a / 255 << 24 | pixel & 0xFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** The colour that was blended with the matte colour [matte] at [alpha] (11.6.5.3). */
    private static int unblend(int pixel, int matte, int alpha) {
        int color = pixel & 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8) {
            int c = pixel >> shift & 0xFF, m = matte >> shift & 0xFF;
            color |= Math.max(0, Math.min(255, m + (c - m) * 255 / alpha)) << shift;
        }
        return color;
    }

    /** The one-component samples of [image] (a mask) through its Decode array, at [w] x [h] (the nearest sample each). */
    private static float[] gray(PDImage image, int w, int h) throws IOException {
        int iw = image.getWidth(), ih = image.getHeight(), bpc = image.isStencil() ? 1 : image.getBitsPerComponent();
        byte[] data;
        if ("jpg".equals(image.getSuffix())) {
            Bitmap jpeg = BitmapFactory.decodeStream(image.createInputStream());
            data = new byte[iw * ih];
            for (int i = 0; i < data.length; i++) data[i] = (byte) Color.red(jpeg.getPixel(i % iw, i / iw));
            bpc = 8;
        } else {
            data = IOUtils.toByteArray(image.createInputStream());
        }
        float[] decode = decode(image, new float[] {0, 1}), gray = new float[w * h];
        long row = ((long) iw * bpc + 7) / 8 * 8;
        for (int y = 0, i = 0; y < h; y++) {
            for (int x = 0; x < w; x++, i++) {
                int sample = sample(data, (long) y * ih / h * row + (long) x * iw / w * bpc, bpc);
                gray[i] = decode[0] + sample * (decode[1] - decode[0]) / ((1 << bpc) - 1);
            }
        }
        return gray;
    }

    private static float[] decode(PDImage image, float[] defaults) {
        COSArray decode = image.getDecode();
        return decode != null && decode.size() == defaults.length ? decode.toFloatArray() : defaults;
    }

    /** The [bpc]-bit sample at bit [at] of [data]; 0 past its end. */
    private static int sample(byte[] data, long at, int bpc) {
        int value = 0;
        for (int i = 0; i < bpc; i++, at++) {
            int index = (int) (at >>> 3);
            value = value << 1 | (index < data.length ? data[index] >> (7 - (int) (at & 7)) & 1 : 0);
        }
        return value;
    }

    /** The colour space [cs] (a name, one of the page's named spaces, or an array). */
    private Space space(COSBase cs) throws IOException {
        COSBase named = cs instanceof COSName && getResources() != null ? getResources().getCOSObject().getDictionaryObject(COSName.COLORSPACE) : null;
        if (named instanceof COSDictionary && ((COSDictionary) named).containsKey((COSName) cs)) cs = ((COSDictionary) named).getDictionaryObject((COSName) cs);
        COSArray array = cs instanceof COSArray ? (COSArray) cs : null;
        String family = array != null ? array.getName(0) : cs instanceof COSName ? ((COSName) cs).getName() : "DeviceGray";
        Space space = new Space();
        switch (family) {
            case "DeviceGray": case "G": case "CalGray":
                space.family = "DeviceGray";
                break;
            case "DeviceRGB": case "RGB": case "CalRGB":
                space.family = "DeviceRGB";
                space.n = 3;
                break;
            case "DeviceCMYK": case "CMYK":
                space.family = "DeviceCMYK";
                space.n = 4;
                break;
            case "ICCBased": {
                // drawn in its alternate space, or the device space of as many components
                COSStream profile = (COSStream) array.getObject(1);
                COSBase alternate = profile.getDictionaryObject(COSName.ALTERNATE);
                int n = profile.getInt(COSName.N);
                return space(alternate != null ? alternate : COSName.getPDFName(n == 4 ? "DeviceCMYK" : n == 3 ? "DeviceRGB" : "DeviceGray"));
            }
            case "Indexed": case "I": {
                space.family = "Indexed";
                space.base = space(array.getObject(1));
                COSBase lookup = array.getObject(3);
                space.lookup = lookup instanceof COSString ? ((COSString) lookup).getBytes() : IOUtils.toByteArray(((COSStream) lookup).createInputStream());
                break;
            }
            case "Separation": case "DeviceN":
                space.family = "Separation";
                space.n = family.equals("DeviceN") ? ((COSArray) array.getObject(1)).size() : 1;
                space.base = space(array.getObject(2));
                space.tint = PDFunction.create(array.getObject(3));
                break;
            case "Lab": {
                space.family = "Lab";
                space.n = 3;
                COSArray range = ((COSDictionary) array.getObject(1)).getCOSArray(COSName.RANGE);
                if (range != null && range.size() == 4) space.range = range.toFloatArray();
                break;
            }
            default:
                throw new IOException("image colour space " + family);
        }
        return space;
    }

    /** A colour space's components as an sRGB colour. */
    private static final class Space {
        String family;
        int n = 1;
        Space base;
        byte[] lookup;
        PDFunction tint;
        float[] range = {-100, 100, -100, 100};

        /** Its Decode array when the image gives none: each component's range. */
        float[] decode(int bpc) {
            if (family.equals("Lab")) return new float[] {0, 100, range[0], range[1], range[2], range[3]};
            float[] decode = new float[2 * n];
            for (int k = 0; k < n; k++) decode[2 * k + 1] = family.equals("Indexed") ? (1 << bpc) - 1 : 1;
            return decode;
        }

        int rgb(float[] c) throws IOException {
            switch (family) {
                case "DeviceGray":
                    return rgb(c[0], c[0], c[0]);
                case "DeviceRGB":
                    return rgb(c[0], c[1], c[2]);
                case "DeviceCMYK":
                    return rgb((1 - c[0]) * (1 - c[3]), (1 - c[1]) * (1 - c[3]), (1 - c[2]) * (1 - c[3]));
                case "Indexed": {
                    int entries = lookup.length / base.n, index = Math.max(0, Math.min(entries - 1, Math.round(c[0])));
                    float[] range = base.decode(8), components = new float[base.n];
                    for (int k = 0; k < base.n; k++) {
                        components[k] = range[2 * k] + (lookup[index * base.n + k] & 0xFF) * (range[2 * k + 1] - range[2 * k]) / 255;
                    }
                    return base.rgb(components);
                }
                case "Separation":
                    return base.rgb(tint.eval(c));
                default: {
                    // CIE L*a*b* to XYZ, its white point taken for sRGB's (D65), then to sRGB
                    float fy = (c[0] + 16) / 116, x = 0.9505f * lab(fy + c[1] / 500), y = lab(fy), z = 1.089f * lab(fy - c[2] / 200);
                    return rgb(srgb(3.2406f * x - 1.5372f * y - 0.4986f * z), srgb(-0.9689f * x + 1.8758f * y + 0.0415f * z),
                        srgb(0.0557f * x - 0.2040f * y + 1.0570f * z));
                }
            }
        }

        private static float lab(float f) {
            return f > 6f / 29 ? f * f * f : 3 * (6f / 29) * (6f / 29) * (f - 4f / 29);
        }

        private static float srgb(float linear) {
            return linear <= 0.0031308f ? 12.92f * linear : (float) (1.055 * Math.pow(linear, 1 / 2.4) - 0.055);
        }

        private static int rgb(float r, float g, float b) {
            return Color.rgb(channel(r), channel(g), channel(b)) & 0xFFFFFF;
        }

        private static int channel(float v) {
            return Math.round(Math.max(0, Math.min(1, v)) * 255);
        }
    }
}
