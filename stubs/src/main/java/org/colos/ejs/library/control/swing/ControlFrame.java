// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A window of the view. With "waitForReset" it shows only once the simulation's reset has run.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame(EjsControl.defaultScreenConfiguration());
  private boolean visible;
  private boolean waitForReset;
  private boolean resetDone;
  private boolean captured;
  private boolean exit;
  private String onExit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        runAction(onExit);
        if (exit) System.exit(0);
        frame.setVisible(false);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle((String) value); break;
      case "size": frame.setSize(dimension(value)); break;
      case "resizable": frame.setResizable(bool(value)); break;
      case "visible": visible = bool(value); show(); break;
      case "waitForReset": waitForReset = bool(value); break;
      case "exit": exit = bool(value); break;
      case "onExit": onExit = (String) value; break;
      default: super.set(property, value);
    }
  }

  @Override
  protected void resetDone() {
    resetDone = true;
    show();
  }

  /** Moves this window's content into the container; the window then never shows. */
  public void captureInto(RootPaneContainer container) {
    captured = true;
    show();
    container.setContentPane(frame.getContentPane());
    frame.setContentPane(new JPanel());
  }

  private void show() {
    frame.setVisible(visible && !captured && (resetDone || !waitForReset));
  }
}
