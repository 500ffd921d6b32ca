/*
 * Immutable value pair: both strings are public, final and fixed in the constructor, so an option
 * never changes after creation.
 */
package model;

/**
 * One choice of the danmaku screen's font spinner: the label shown and the typeface key
 * (default, bold, monospace, sans-serif, serif) that the screen maps to a Typeface.
 */
public final class FontOption {
    public final String name;
    public final String value;

    public FontOption(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
