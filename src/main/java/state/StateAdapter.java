/*
 * Asks the same two questions as Slot, but of an object handed in from outside.
 */
package state;

/**
 * Reads the state of a slot passed as an Object.
 */
public interface StateAdapter {
    boolean isSet(Object obj);

    int getSize(Object obj);
}
