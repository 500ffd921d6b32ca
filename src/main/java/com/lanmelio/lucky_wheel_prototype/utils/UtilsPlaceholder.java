/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.lanmelio.lucky_wheel_prototype.utils;

public final class UtilsPlaceholder {
}
