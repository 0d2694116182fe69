// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * One particle: a particle set of one element.
 */
public class ControlParticle extends ControlParticleSet {
  public ControlParticle() { super(new InteractiveParticle()); }
}
