/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.pelbedor.jn.domain.news;

public class test {

}
