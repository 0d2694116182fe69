// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/**
 * One segment: an arrow set of one element.
 */
public class ControlArrow extends ControlParticleSet {
  public ControlArrow() { super(new InteractiveArrow()); }
}
