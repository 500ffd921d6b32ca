/*
 * Immutable pairing of a Glide ResourceEncoder with the data class it accepts, both public and set
 * once.
 */
package encoder;

import com.bumptech.glide.load.ResourceEncoder;

/**
 * One registered encoder and the data class it accepts.
 */
public final class EncoderEntry {
    public final Class dataClass;
    public final ResourceEncoder encoder;

    public EncoderEntry(Class dataClass, ResourceEncoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
