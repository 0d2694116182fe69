// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
  // The project ships no translations, so there is nothing to load.
  public TranslatorUtilClass(Simulation simulation) {}
}
