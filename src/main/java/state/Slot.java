/*
 * Lets a slot itself report whether it is set and how large it is.
 */
package state;

public interface Slot {
    boolean isSet();

    int getSize();
}
