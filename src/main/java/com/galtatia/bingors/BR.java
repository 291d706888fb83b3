/*
 * Declares one integer constant, _all, with the value zero.
 */
package com.galtatia.bingors;

public class BR {
  public static final int _all = 0;
}
