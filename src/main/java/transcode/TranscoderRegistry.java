/*
 * Holds an ordered list of registrations and answers lookups against it: encoder lookup by data
 * class, and transcoder lookup by source and target class. Each lookup scans in list order and the
 * first match wins, so earlier registrations take priority. Every lookup is synchronized on the
 * instance, and this class only reads the list supplied or created by its constructors.
 */
package transcode;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

import encoder.EncoderEntry;

import unit.UnitTranscoder;

public final class TranscoderRegistry {
    public final List entries;

    /**
     * Every case creates an empty list; case 5 only presizes it for 20 entries.
     */
    public TranscoderRegistry(int i) {
        switch (i) {
            case 1:
                this.entries = new ArrayList();
                return;
            case 2:
                this.entries = new ArrayList();
                return;
            case 3:
                this.entries = new ArrayList();
                return;
            case 5:
                this.entries = new ArrayList(20);
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    /**
     * Treats entries as EncoderEntry items and returns the encoder of the first whose dataClass is
     * a supertype of resourceClass, or null when none matches.
     */
    public final synchronized ResourceEncoder findEncoder(Class resourceClass) {
        // The size is read once before the loop, so the scan covers exactly the entries present at
        // that moment.
        int size = this.entries.size();
        int i = 0;
        synchronized (this) {
            while (i < size) {
                EncoderEntry encoderEntry = (EncoderEntry) this.entries.get(i);
                if (encoderEntry.dataClass.isAssignableFrom(resourceClass)) {
                    return encoderEntry.encoder;
                }
                i++;
            }
            return null;
        }
    }

    public TranscoderRegistry(List list) {
        this.entries = list;
    }

    public final synchronized ResourceTranscoder getTranscoder(Class resourceClass, Class transcodeClass) {
        // When the resource already is the requested type, the shared UnitTranscoder instance is
        // returned without scanning entries.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return UnitTranscoder.INSTANCE;
        }
        for (TranscoderEntry transcoderEntry : (List<TranscoderEntry>) this.entries) {
            boolean matches = false;
            // Example: a Bitmap resource requested as byte[] matches an entry registered from
            // Bitmap to byte[], because Bitmap fits the entry's source and byte[] fits the
            // request.
            if (transcoderEntry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(transcoderEntry.toClass)) {
                matches = true;
            }
            if (matches) {
                return transcoderEntry.transcoder;
            }
        }
        // Unlike getTranscodeTypes, a failed lookup throws rather than returning an empty result.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
    }

    /**
     * Collects each distinct target class reachable with one registered transcoder, in
     * registration order; an empty list means no route exists.
     */
    public final synchronized ArrayList getTranscodeTypes(Class resourceClass, Class transcodeClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            // A direct match yields just the requested class, mirroring the UnitTranscoder
            // shortcut in getTranscoder.
            arrayList.add(transcodeClass);
        } else {
            for (TranscoderEntry transcoderEntry : (List<TranscoderEntry>) this.entries) {
                boolean matches = false;
                if (transcoderEntry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(transcoderEntry.toClass)) {
                    matches = true;
                }
                if (matches && !arrayList.contains(transcoderEntry.toClass)) {
                    arrayList.add(transcoderEntry.toClass);
                }
            }
        }
        return arrayList;
    }
}
