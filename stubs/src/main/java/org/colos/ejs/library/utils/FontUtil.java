// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class FontUtil {
  // The fonts of the view are never rescaled here, so there is nothing to keep.
  public FontUtil(Simulation simulation) {}
}
