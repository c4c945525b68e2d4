/*
 * Lists data binding field ids; it holds only the catch-all id 0.
 */
package com.talrodex.vassar;

public class BR {
  public static final int _all = 0;
}
