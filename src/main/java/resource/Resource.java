/*
 * get returns the held value, and recycle releases it once the reader is done.
 */
package resource;

/**
 * A resource a transcoder reads and then releases.
 */
public interface Resource {
    Object get();

    void recycle();
}
