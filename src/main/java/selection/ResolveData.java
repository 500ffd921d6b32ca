/*
 * Plain mutable holder whose three public int fields start at zero.
 */
package selection;

/**
 * The two versions looked up and the choice made from them.
 */
public final class ResolveData {
    public int value;
    public int version;
    public int result;
}
