/*
 * close takes an object that apply returned; both are typed only as Object.
 */
package app.transport;

/**
 * Makes a shared instance and closes it once it is no longer needed.
 */
public interface ManagedExecutorFactory {
    Object apply();

    void close(Object obj);
}
