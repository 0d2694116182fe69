// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.opensourcephysics.displayejs;

/**
 * One segment from (x, y) by (sizex, sizey).
 */
public class InteractiveArrow extends ElementSet {
  public InteractiveArrow() { super(true); }
}
