// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.opensourcephysics.display;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /**
   * Sets the look and feel by its installed name, such as Metal or Nimbus, or by its class name;
   * decorated frames get their title bar from it instead of from the system.
   */
  public static void setLookAndFeel(boolean decorated, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
      JFrame.setDefaultLookAndFeelDecorated(decorated);
    } catch (Exception exc) {
      System.err.println("No look and feel " + name + ": " + exc);
    }
  }
}
