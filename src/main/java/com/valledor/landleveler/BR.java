/*
 * Integer ids for data-binding variables; the mapper's BR lookup turns them back into names.
 */
package com.valledor.landleveler;

public class BR {
  public static final int _all = 0;

  public static final int location = 1;

  public static final int job = 2;
}
