/*
 * Checks the model's arithmetic on one fresh model per test: the seven control points of each
 * pulse, the splines drawn through them, the clamping that keeps them in range, the wave that sums
 * both pulses with their reflections, the wrap of the time, and how the view copies an array back
 * into the model. Each test writes the model's public arrays directly and then calls update() so
 * that the splines and the wave are rebuilt from them.
 */
package FOR_SERVER.stringed_pulses.stringedpulses_csp_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Frame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules that the jobs rest on: the spline, the constraints on the pulses, the wave and the
 * copy from the view.
 */
class StringedPulsesModelTest {
  stringedpulses_csp model;

  @BeforeEach
  void start() {
    // Every test gets a new model built with no arguments, and its view is built along with it.
    model = new stringedpulses_csp(new String[0]);
  }

  @AfterEach
  void closeWindows() {
    // The model's view opens windows, so they are closed here to keep them from piling up from one
    // test to the next.
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  /**
   * Sets seven heights for each pulse, with the two ends at zero, then calls update() so that p_y,
   * p2_y and wy are recomputed from them.
   */
  void shapePulses() {
    double[] right = {0, 0.2, -0.4, 0.45, 0.1, -0.3, 0};
    double[] left = {0, -0.1, 0.3, 0.2, -0.45, 0.25, 0};
    System.arraycopy(right, 0, model.c_y, 0, 7);
    System.arraycopy(left, 0, model.c2_y, 0, 7);
    model.update();
  }

  @Test
  void theSplinesPassThroughTheirControlPoints() {
    shapePulses();
    // Each segment has 12 spline points, so control point i falls on index 12*i; for example,
    // c_y[3] lands on p_y[36].
    for (int i = 0; i < 6; i++) {
      assertEquals(model.c_y[i], model.p_y[12 * i], 1e-3, "right pulse at point " + i);
      assertEquals(model.c2_y[i], model.p2_y[12 * i], 1e-3, "left pulse at point " + i);
    }
    // The last segment ends on the pinned end at x = 1.
    assertEquals(0, model.p_y[71] + model.p_dy[71], 1e-3);
    assertEquals(0, model.p2_y[71] + model.p2_dy[71], 1e-3);
  }

  @Test
  void heightsAreClampedAndBothEndsPinned() {
    // The two ends are forced to 0 and the inner heights are clamped to the range -0.5 to 0.5, so
    // 0.7 becomes 0.5 and -0.9 becomes -0.5; c_x[2], moved to 0.9, goes back to 2/6.
    double[] heights = {0.3, 0.7, -0.9, 0.2, 0, 0.6, -0.4};
    System.arraycopy(heights, 0, model.c_y, 0, 7);
    System.arraycopy(heights, 0, model.c2_y, 0, 7);
    model.c_x[2] = 0.9;
    model.update();
    double[] expected = {0, 0.5, -0.5, 0.2, 0, 0.5, 0};
    for (int i = 0; i < 7; i++) {
      assertEquals(expected[i], model.c_y[i], "right pulse at point " + i);
      assertEquals(expected[i], model.c2_y[i], "left pulse at point " + i);
    }
    assertEquals(2 / 6.0, model.c_x[2], 1e-6);
  }

  @Test
  void theWaveSumsBothPulsesWithTheirInvertedReflections() {
    shapePulses();
    for (int i = 0; i < 72; i++) assertEquals(model.p_y[i] + model.p2_y[i], model.wy[i], 1e-9);
    // Half a cycle later each pulse has come back from the far end upside down: wy(x) = -f(1-x).
    model.tt = 1.0;
    model.update();
    // At tt = 1, index i mirrors index 72 - i, so wy[1] equals -(p_y[71] + p2_y[71]); index 0 is
    // skipped because index 72 does not exist.
    for (int i = 1; i < 72; i++) assertEquals(-(model.p_y[72 - i] + model.p2_y[72 - i]), model.wy[i], 1e-9);
    for (int i = 0; i < 71; i++) assertEquals(model.wy[i + 1] - model.wy[i], model.wdy[i], 1e-9);
  }

  @Test
  void timeWrapsAtTwo() {
    // A step adds 0.02, which takes 1.97 to 1.99. The next step passes 2, and tt becomes exactly
    // 0, not 0.01.
    model.tt = 1.97;
    model.step();
    model.update();
    assertEquals(1.99, model.tt, 1e-9);
    model.step();
    model.update();
    assertEquals(0, model.tt);
  }

  @Test
  void readCopiesAtMostTheModelArrayLength() {
    stringedpulses_cspView view = model._view;
    double[] heights = model.c_y;
    // read() fills the model's existing array with at most its seven elements, so the extra values
    // are dropped. The later two-element array overwrites only c_y[0] and c_y[1].
    view.setValue("c_y", new double[] {0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9});
    view.read("c_y");
    assertSame(heights, model.c_y);
    assertEquals(0.7, model.c_y[6]);
    view.setValue("c_y", new double[] {-0.1, -0.2});
    view.read("c_y");
    assertEquals(-0.2, model.c_y[1]);
    assertEquals(0.3, model.c_y[2]);
  }
}
