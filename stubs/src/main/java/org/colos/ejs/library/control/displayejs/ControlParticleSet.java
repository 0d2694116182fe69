// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

/**
 * A set of particles. When enabled, the mouse drags one of them: its new position goes into the
 * bound arrays, then the listeners of their variables and the second action run.
 */
public class ControlParticleSet extends ControlElement {
  private final ElementSet set;

  public ControlParticleSet() { this(new ElementSet(false)); }

  /** The other sets and single elements differ only in the drawable they fill. */
  protected ControlParticleSet(ElementSet set) {
    this.set = set;
    set.onDrag = () -> interacted("x", "y");
  }

  @Override
  public Object getObject() { return set; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "elementnumber": set.number = (int) number(value); break;
      case "x": set.x = numbers(value); break;
      case "y": set.y = numbers(value); break;
      case "sizex": set.sizex = numbers(value); break;
      case "sizey": set.sizey = numbers(value); break;
      case "enabled": set.enabled = bool(value); break;
      case "style": set.rectangle = "RECTANGLE".equals(value); break;
      case "color": set.color = color(value); break;
      case "secondaryColor": set.secondaryColor = color(value); break;
      case "stroke": set.stroke = (float) number(value); break;
      default: // a drawable has none of a component's properties
    }
  }
}
