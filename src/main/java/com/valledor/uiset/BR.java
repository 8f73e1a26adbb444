/*
 * Integer ids for binding variables: _all is 0, location 1, job 2.
 */
package com.valledor.uiset;

public class BR {
  public static final int _all = 0;

  public static final int job = 2;

  public static final int location = 1;
}
