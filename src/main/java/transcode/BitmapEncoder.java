/*
 * Turns a Bitmap resource into a byte-array resource by compressing it with a stored format and
 * quality. The same class also serves as a holder whose toString prints a count and an
 * ExistenceFilter. The constructor chosen fixes the role through type, and for the compressing
 * role format must be a Bitmap.CompressFormat.
 */
package transcode;

import filter.ExistenceFilter;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import resource.Resource;

import java.io.ByteArrayOutputStream;

import bytes.BytesResource;

public final class BitmapEncoder implements ResourceTranscoder {
    // Selects the role of this instance; type 2 stores a count and an ExistenceFilter
    public int type;
    public int quality;
    public Object format;

    /**
     * Any argument other than 1 becomes type 0 with JPEG at quality 100; an argument of 1 keeps
     * type 1 and leaves format null and quality 0.
     */
    public BitmapEncoder(int i) {
        type = i;
        if (i != 1) {
            type = 0;
            format = Bitmap.CompressFormat.JPEG;
            quality = 100;
        }
    }

    public BitmapEncoder(Bitmap.CompressFormat compressFormat) {
        type = 0;
        format = compressFormat;
        quality = 100;
    }

    public BitmapEncoder(int sizeBytes, ExistenceFilter existenceFilter) {
        type = 2;
        // In this role quality and format hold the count and the filter, not compression settings.
        quality = sizeBytes;
        format = existenceFilter;
    }

    public BitmapEncoder() {
        this(1);
    }

    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        Bitmap bitmap = (Bitmap) toTranscode.get();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress((Bitmap.CompressFormat) format, quality, byteArrayOutputStream);
        // Recycled only after compress has written the pixels into the stream, so the returned
        // bytes do not depend on the input.
        toTranscode.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    @Override
    public final String toString() {
        switch (type) {
            case 2:
                return "ExistenceFilter{count=" + quality + ", unchangedNames=" + ((ExistenceFilter) format) + "}";
            default:
                return super.toString();
        }
    }
}
