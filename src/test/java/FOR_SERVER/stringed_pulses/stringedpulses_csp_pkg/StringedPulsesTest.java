/*
 * Drives the whole program through its real Swing window, its buttons, its mouse drags, main, and
 * the applet running inside AppletHost. The helpers push clicks and mouse events onto the Swing
 * event thread with invokeAndWait, so each action has finished before the test checks the model's
 * fields. Drawing is checked by painting a panel into an image and sampling the pixels around the
 * point where a world coordinate falls.
 */
package FOR_SERVER.stringed_pulses.stringedpulses_csp_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

import applethost.AppletHost;

/**
 * The program's jobs, through its own classes joined as main joins them.
 */
class StringedPulsesTest {

  @AfterEach
  void closeWindows() {
    // Disposes every frame after each test, so that counts of visible frames, like the one in the
    // main test, see only the windows opened by the current test.
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  static void click(JButton button) throws Exception {
    // invokeAndWait runs the click on the event thread and returns only after the button's action
    // has run.
    SwingUtilities.invokeAndWait(button::doClick);
  }

  /** Presses the mouse on the world point (x, y) of the panel and drags to (toX, toY). */
  static void drag(DrawingPanel2D panel, double x, double y, double toX, double toY) throws Exception {
    // Press, drag and release go in a single task on the event thread, so the model has been
    // updated before drag returns.
    SwingUtilities.invokeAndWait(() -> {
      mouse(panel, MouseEvent.MOUSE_PRESSED, x, y);
      mouse(panel, MouseEvent.MOUSE_DRAGGED, toX, toY);
      mouse(panel, MouseEvent.MOUSE_RELEASED, toX, toY);
    });
  }

  static void mouse(DrawingPanel2D panel, int id, double x, double y) {
    // World coordinates are turned into rounded pixels with the panel's own mapping, and button 1
    // is held, as it is in a real drag.
    panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(panel.pixelX(x)), (int) Math.round(panel.pixelY(y)), 1, false, MouseEvent.BUTTON1));
  }

  /** The colours painted within three pixels above or below the world point (x, y). */
  static Set<Integer> coloursAt(DrawingPanel2D panel, double x, double y) throws Exception {
    // Paints the panel into an offscreen image, then samples the seven pixels in the column of x,
    // from three rows above y to three rows below.
    BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait(() -> panel.paint(image.getGraphics()));
    Set<Integer> colours = new HashSet<>();
    int px = (int) Math.round(panel.pixelX(x)), py = (int) Math.round(panel.pixelY(y));
    // Masking off the top byte leaves the colour as 0xRRGGBB, so it can be compared with constants
    // like 0xff0000.
    for (int row = py - 3; row <= py + 3; row++) colours.add(image.getRGB(px, row) & 0xffffff);
    return colours;
  }

  @Test
  void theWindowShowsThreePanelsInTheViewsRanges() throws Exception {
    stringedpulses_csp model = new stringedpulses_csp(new String[0]);
    stringedpulses_cspView view = model._view;
    JFrame frame = (JFrame) view.main;
    assertTrue(frame.isVisible());
    assertEquals("csp_control_frame", frame.getTitle());
    assertEquals(new Dimension(606, 470), frame.getSize());
    assertFalse(frame.isResizable());
    assertTrue(view.right_travelling_wave.getY() < view.left_travelling_wave.getY());
    assertTrue(view.left_travelling_wave.getY() < view.string.getY());
    assertEquals(view.start.getX(), view.restart.getX());
    // A red marker, a blue marker and the wave's green segment, each where its world point falls.
    assertTrue(coloursAt(view.right_travelling_wave, 0.5, 0).contains(0xff0000));
    assertTrue(coloursAt(view.left_travelling_wave, 0.5, 0).contains(0x0000ff));
    assertTrue(coloursAt(view.string, 0.3, 0).contains(0x40c000));
    // The string starts flat, so the green of the wave shows at height 0 but not half a unit above
    // it.
    assertFalse(coloursAt(view.string, 0.3, 0.5).contains(0x40c000));
  }

  @Test
  void startPauseAndRestartDriveTheLoop() throws Exception {
    stringedpulses_csp model = new stringedpulses_csp(new String[0]);
    model.c_y[3] = 0.4;
    click(model._view.start);
    assertTrue(model._simulation.isPlaying());
    double previous = 0;
    for (int i = 0; i < 10; i++) {
      Thread.sleep(100);
      double step = model.tt - previous;
      previous = model.tt;
      // At 20 steps a second, 100 ms should add about 0.04; the bound of 0.12 leaves room for
      // uneven sleeps.
      assertTrue(step >= 0 && step <= 0.12, "20 steps a second, 0.02 each: " + step);
    }
    click(model._view.pause);
    assertTrue(model._simulation.isPaused());
    assertFalse(model._simulation.isPlaying());
    double tt = model.tt;
    assertTrue(tt > 0.15, "a second of steps: " + tt);
    // The time moves only in steps of 0.02, so tt must be a whole multiple of 0.02.
    assertEquals(Math.round(tt / 0.02) * 0.02, tt, 1e-9);
    Thread.sleep(200);
    assertEquals(tt, model.tt);
    // Restart sets the time back to 0 but keeps the shape that was drawn: c_y[3] is still 0.4, and
    // so is spline point 36.
    click(model._view.restart);
    assertEquals(0, model.tt);
    assertEquals(0.4, model.c_y[3]);
    assertEquals(0.4, model.p_y[36], 1e-3);
  }

  @Test
  void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    stringedpulses_csp model = new stringedpulses_csp(new String[0]);
    JFrame frame = (JFrame) model._view.main;
    // Allows everything except exit, which throws instead, so that System.exit(0) in the closing
    // handler can be seen without ending the test JVM.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) {}

      @Override
      public void checkExit(int status) { throw new SecurityException("exit " + status); }
    });
    try {
      // The exception thrown on the event thread comes back as the cause of an
      // InvocationTargetException; its message shows that the exit status was 0.
      InvocationTargetException exit = assertThrows(InvocationTargetException.class, () -> SwingUtilities
          .invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING))));
      assertEquals("exit 0", exit.getCause().getMessage());
    } finally {
      System.setSecurityManager(null);
    }
    assertFalse(frame.isDisplayable());
    // The window was disposed and the model's arrays were freed before the exit was attempted.
    assertNull(model.c_y);
  }

  @Test
  void mainTakesTheLookAndFeelOptionsAndIgnoresABadScreen() throws Exception {
    // The "screen" property names no screen; main must still open its window instead of failing.
    System.setProperty("screen", "none");
    try {
      stringedpulses_csp.main(new String[] {"-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      stringedpulses_csp.main(new String[] {"-_lookAndFeel", "Metal", "-_decorateWindows"});
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      long windows = Arrays.stream(Frame.getFrames())
          .filter(frame -> frame.isVisible() && frame.getTitle().equals("csp_control_frame")).count();
      // Each call to main builds its own model, so two windows with this title are showing.
      assertEquals(2, windows);
    } finally {
      System.clearProperty("screen");
      // Restores the global settings that main changed, so that later tests start from the
      // default.
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  void draggingARedMarkerReshapesTheRightPulse() throws Exception {
    stringedpulses_csp model = new stringedpulses_csp(new String[0]);
    DrawingPanel2D panel = model._view.right_travelling_wave;
    // The drag moves 0.03 to the right, but the marker keeps its x of 0.5 and only its height
    // follows, to about 0.3 within pixel rounding. The wave equals the right pulse because the
    // left pulse is flat and tt is 0.
    drag(panel, 0.5, 0, 0.53, 0.3);
    assertEquals(0.5, model.c_x[3], 1e-6);
    assertEquals(0.3, model.c_y[3], 0.02);
    assertEquals(model.c_y[3], model.p_y[36], 1e-3);
    assertEquals(model.p_y[36], model.wy[36], 1e-9);
    // A drag up to 1.0 is clamped to 0.5, and the spline follows.
    drag(panel, 0.5, model.c_y[3], 0.5, 1.0);
    assertEquals(0.5, model.c_y[3]);
    assertEquals(0.5, model.p_y[36], 1e-3);
  }

  @Test
  void draggingABlueMarkerReshapesTheLeftPulse() throws Exception {
    stringedpulses_csp model = new stringedpulses_csp(new String[0]);
    DrawingPanel2D panel = model._view.left_travelling_wave;
    drag(panel, 2 / 6.0, 0, 2 / 6.0, -0.25);
    assertEquals(-0.25, model.c2_y[2], 0.02);
    assertEquals(model.c2_y[2], model.p2_y[24], 1e-3);
    assertEquals(model.p2_y[24], model.wy[24], 1e-9);
    // The end point at x = 0 is pinned, so dragging it leaves c2_y[0] at 0.
    drag(panel, 0, 0, 0, 0.3);
    assertEquals(0, model.c2_y[0]);
  }

  @Test
  void theAppletRunsTheSimulationInsideItsHost() throws Exception {
    // AppletHost opens a frame titled with the applet's class name, with the applet as its first
    // component.
    AppletHost.main(new String[] {stringedpulses_cspApplet.class.getName()});
    JFrame host = (JFrame) Arrays.stream(Frame.getFrames())
        .filter(frame -> frame.getTitle().equals(stringedpulses_cspApplet.class.getName())).findFirst().get();
    stringedpulses_cspApplet applet = (stringedpulses_cspApplet) host.getContentPane().getComponent(0);
    stringedpulses_csp model = (stringedpulses_csp) applet._model;
    assertTrue(SwingUtilities.isDescendingFrom(model._view.string, applet));
    assertFalse(((JFrame) model._view.main).isVisible());
    click(model._view.start);
    Thread.sleep(300);
    assertTrue(model.tt > 0);
    drag(model._view.right_travelling_wave, 0.5, 0, 0.5, 0.3);
    assertEquals(0.3, model.c_y[3], 0.02);
    // Unlike the restart button, the applet's reset also returns the drawn height to 0, and it
    // leaves the loop paused.
    applet._reset();
    assertEquals(0, model.tt);
    assertEquals(0, model.c_y[3]);
    assertTrue(model._simulation.isPaused());
    // Stopping the applet frees the model's arrays, just as closing the window does.
    applet.stop();
    assertNull(model.c_y);
  }
}
