// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A panel that holds other elements in its layout.
 */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void set(String property, Object value) {
    if (!property.equals("border")) {
      super.set(property, value);
      return;
    }
    int[] border = ints(value);
    panel.setBorder(new EmptyBorder(border[0], border[1], border[2], border[3]));
  }
}
