package resource;

/**
 * A resource a transcoder reads and then releases.
 */
public interface CardClickListener {
    Object get();

    void recycle();
}
