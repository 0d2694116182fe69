// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

/**
 * A view built of named elements whose properties may be bound to named view variables.
 */
public abstract class EjsControl implements View {
  // An action: target.method() or method(), with at most one quoted string argument.
  private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"([^\"]*)\")?\\)");
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;

  // The name and frame need nothing here: an applet takes the window through LauncherApplet.
  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  /** The default screen's configuration, or null when none is set or it does not exist. */
  public static GraphicsConfiguration defaultScreenConfiguration() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    return defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen].getDefaultConfiguration() : null;
  }

  /** Publishes the model's values as view variables. */
  public abstract void propagateValues();

  /** Copies one view variable back into the model. */
  public abstract void read(String variable);

  public void setValue(String name, Object value) { variables.put(name, value); }
  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }
  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public Value getValue(String name) {
    Object value = variables.get(name);
    return () -> value;
  }

  public interface Value {
    Object getObject();
  }

  boolean isVariable(String name) { return variables.containsKey(name); }
  Object getVariable(String name) { return variables.get(name); }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.updateBoundProperties();
      if (element.getObject() instanceof JComponent) ((JComponent) element.getObject()).repaint();
    }
  }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(action);
  }

  public void apply(String variable) { read(variable); }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  // The project loads no resources from a user code base.
  public void setUserCodebase(URL codebase) {}

  // The variable table fills itself at the first update.
  public void initialize() {}

  // Menus are left out of this stand-in.
  public void addElementsMenuEntries() {}

  // The project's view restores its own fixed properties before it calls this.
  public void reset() {}

  public void showWindowsAfterReset() {
    for (ControlElement element : elements.values()) element.resetDone();
  }

  public void closeWindows() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof Window) ((Window) element.getObject()).dispose();
    }
  }

  /** A user interaction changed these variables: their listeners run, then the element's second action. */
  void interacted(List<String> changed, String secondAction) {
    for (String variable : changed) {
      for (String action : listeners.getOrDefault(variable, List.of())) runAction(action);
    }
    if (updateSimulation) simulation.update();
    runAction(secondAction);
  }

  /** Runs an action on its named target, or, unprefixed, on this view or else the simulation. */
  void runAction(String action) {
    if (action == null) return;
    Matcher matcher = ACTION.matcher(action.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object[] arguments = matcher.group(3) == null ? new Object[0] : new Object[] {matcher.group(3)};
    List<Object> candidates = matcher.group(1) != null ? List.of(targets.get(matcher.group(1))) : List.of(this, simulation);
    for (Object target : candidates) {
      for (Method method : target.getClass().getMethods()) {
        if (!method.getName().equals(matcher.group(2)) || method.getParameterCount() != arguments.length) continue;
        try {
          method.setAccessible(true);
          method.invoke(target, arguments);
          return;
        } catch (InvocationTargetException exc) {
          throw exc.getCause() instanceof RuntimeException ? (RuntimeException) exc.getCause() : new IllegalStateException(exc.getCause());
        } catch (IllegalAccessException exc) {
          throw new IllegalStateException(exc);
        }
      }
    }
    throw new IllegalArgumentException("No method for the action " + action);
  }
}
