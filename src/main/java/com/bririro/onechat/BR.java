/*
 * Declares one binding variable id, _all, whose value is 0.
 */
package com.bririro.onechat;

public class BR {
  public static final int _all = 0;
}
