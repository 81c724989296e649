/*
 * Holds the custom permission name string declared under this package.
 */
package org.alvelia;

public final class Manifest
{
  public static final class permission
  {
    public static final String JPUSH_MESSAGE = "org.alvelia.permission.JPUSH_MESSAGE";
  }
}
