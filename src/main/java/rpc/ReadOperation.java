/*
 * Single-method interface, so each kind of read can be supplied as a lambda.
 */
package rpc;

/**
 * One read operation on a ByteSource: length bytes into obj, starting at offset.
 */
public interface ReadOperation {
    int read(ByteSource source, int length, Object obj, int offset);
}
