// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library.external;

/**
 * An external application that a model may be connected to.
 */
public class ExternalApp {
  // No external application is connected here, so it holds no initial conditions to reset.
  public void resetIC() {}
}
