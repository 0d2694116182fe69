// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/**
 * A button: a press runs its action, then its second action.
 */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();
  private String action;

  public ControlButton() {
    button.addActionListener(event -> {
      runAction(action);
      runAction(secondAction);
    });
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "text": button.setText((String) value); break;
      case "action": action = (String) value; break;
      default: super.set(property, value);
    }
  }
}
