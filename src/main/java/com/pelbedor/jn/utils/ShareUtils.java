/*
 * Declares an empty class with no members.
 */
package com.pelbedor.jn.utils;

public class ShareUtils {
}
