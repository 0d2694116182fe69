// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveText;

/**
 * A text drawn centred at a point.
 */
public class ControlText extends ControlElement {
  private final InteractiveText text = new InteractiveText();

  @Override
  public Object getObject() { return text; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x": text.x = number(value); break;
      case "y": text.y = number(value); break;
      case "text": text.text = (String) value; break;
      case "color": text.color = color(value); break;
      case "font": text.font = font(value); break;
      default: // a text is never dragged here, so "enabled" has nothing to do
    }
  }
}
