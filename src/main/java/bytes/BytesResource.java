/*
 * Wraps a byte array as a Resource. get hands back the same array it was given, never a copy.
 */
package bytes;

import resource.Resource;

/**
 * Bytes held as a resource; there is nothing to release.
 */
public final class BytesResource implements Resource {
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
