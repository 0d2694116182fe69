// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.opensourcephysics.tools;

public class ResourceLoader {
  // The project loads no resources, so the search path is not kept.
  public static void addSearchPath(String path) {}
}
