// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/**
 * The view of a simulation, as the Simulation and the model use it.
 */
public interface View {
  ControlElement getElement(String name);
  void reset();
  void update();
  /** Shows the windows that wait for the simulation's reset. */
  void showWindowsAfterReset();
  void closeWindows();
}
