/*
 * Declares an empty class with no fields or methods.
 */
package com.belbenix.im;

public class ConstantUtil {
}
