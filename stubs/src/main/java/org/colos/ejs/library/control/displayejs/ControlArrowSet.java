// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;

/**
 * A set of segments from (x, y) by (sizex, sizey); it takes the same properties as a particle set.
 */
public class ControlArrowSet extends ControlParticleSet {
  public ControlArrowSet() { super(new ElementSet(true)); }
}
