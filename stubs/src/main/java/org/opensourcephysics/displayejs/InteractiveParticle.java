// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.opensourcephysics.displayejs;

/**
 * One particle.
 */
public class InteractiveParticle extends ElementSet {
  public InteractiveParticle() { super(false); }
}
