/*
 * Two operations: advance past a count of bytes, or fill a ByteBuffer.
 */
package rpc;

import java.nio.ByteBuffer;

/**
 * A source of bytes that can skip them or copy them into a buffer up to its limit.
 */
public interface ByteSource {
    void skipBytes(int length);

    void readInto(ByteBuffer dest);
}
