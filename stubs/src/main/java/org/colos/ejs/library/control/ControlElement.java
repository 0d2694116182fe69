// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.RootPaneContainer;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * An element of a view. A property value that names a view variable is bound to it and follows it
 * at every update; any other value is a constant.
 */
public abstract class ControlElement {
  EjsControl control;
  private final Map<String, String> bindings = new HashMap<>();
  private String position;
  protected String secondAction;

  /** The Swing component or drawable that this element shows. */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    switch (property) {
      case "parent": addTo(control.getElement(value).getObject()); break;
      case "position": position = value.substring(0, 1).toUpperCase() + value.substring(1); break;
      case "_ejs_SecondAction_": secondAction = value; break;
      default:
        if (control.isVariable(value)) {
          bindings.put(property, value);
          set(property, control.getVariable(value));
        } else {
          bindings.remove(property);
          set(property, value);
        }
    }
    return this;
  }

  /**
   * Sets a property from a constant (a String) or from a view variable's value. These are the
   * properties of a Swing component; subclasses add their own.
   */
  protected void set(String property, Object value) {
    Component component = (Component) getObject();
    Container pane = container(component);
    switch (property) {
      case "background": pane.setBackground(color(value)); break;
      case "foreground": pane.setForeground(color(value)); break;
      case "layout": pane.setLayout(layout(value)); break;
      case "size": component.setPreferredSize(dimension(value)); break;
      case "visible": component.setVisible(bool(value)); break;
      case "enabled": component.setEnabled(bool(value)); break;
      default: // what this stand-in does not show, such as autoscaling (always off here), is left out
    }
  }

  void updateBoundProperties() {
    bindings.forEach((property, variable) -> set(property, control.getVariable(variable)));
  }

  /** Called when the simulation's reset has run. */
  protected void resetDone() {}

  protected void runAction(String action) { control.runAction(action); }

  /** The user changed these properties: the listeners of their variables run, then the second action. */
  protected void interacted(String... properties) {
    List<String> changed = new ArrayList<>();
    for (String property : properties) {
      if (bindings.containsKey(property)) changed.add(bindings.get(property));
    }
    control.interacted(changed, secondAction);
  }

  private void addTo(Object parent) {
    Object child = getObject();
    if (child instanceof DrawingPanel2D.Drawable) ((DrawingPanel2D) parent).addDrawable((DrawingPanel2D.Drawable) child);
    else container(parent).add((Component) child, position);
  }

  /** Where a component's children and colours go: a window's content pane, or the component itself. */
  private static Container container(Object component) {
    return component instanceof RootPaneContainer ? ((RootPaneContainer) component).getContentPane() : (Container) component;
  }

  protected static boolean bool(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean((String) value);
  }

  protected static double number(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
  }

  /** An array, with one value for each element of a set, or one number for all of them. */
  protected static Object numbers(Object value) {
    return value instanceof double[] ? value : (Object) number(value);
  }

  protected static int[] ints(Object value) {
    String[] parts = ((String) value).split(",");
    int[] result = new int[parts.length];
    for (int i = 0; i < parts.length; i++) result[i] = Integer.parseInt(parts[i].trim());
    return result;
  }

  /** A colour by its name in java.awt.Color, such as "lightGray", or as "r,g,b". */
  protected static Color color(Object value) {
    String name = (String) value;
    if (name.contains(",")) {
      int[] rgb = ints(name);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
    try {
      return (Color) Color.class.getField(name).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Unknown colour " + name);
    }
  }

  protected static Dimension dimension(Object value) {
    int[] size = ints(value);
    return new Dimension(size[0], size[1]);
  }

  /** A font as "name,style,size", such as "Dialog,PLAIN,12". */
  protected static Font font(Object value) {
    return Font.decode(((String) value).replace(',', '-'));
  }

  /** "border", "border:hgap,vgap" or "grid:rows,columns,hgap,vgap". */
  private static LayoutManager layout(Object value) {
    String[] parts = ((String) value).split(":");
    int[] gaps = parts.length > 1 ? ints(parts[1]) : new int[4];
    return parts[0].equals("grid") ? new GridLayout(gaps[0], gaps[1], gaps[2], gaps[3]) : new BorderLayout(gaps[0], gaps[1]);
  }
}
