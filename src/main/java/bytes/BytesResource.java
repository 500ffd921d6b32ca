package bytes;

import resource.CardClickListener;

/**
 * Bytes held as a resource; there is nothing to release.
 */
public final class BytesResource implements CardClickListener {
    private final byte[] bytes;

    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public void recycle() {
    }
}
