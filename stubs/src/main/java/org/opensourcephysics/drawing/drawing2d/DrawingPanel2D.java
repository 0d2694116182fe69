// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.opensourcephysics.drawing.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that draws its drawables in world coordinates, y upwards, over fixed ranges. Mouse
 * presses and drags go to the drawable that takes the press.
 */
public class DrawingPanel2D extends JPanel {
  public interface Drawable {
    void draw(DrawingPanel2D panel, Graphics2D g);

    /** Whether a press at this pixel grabs the drawable for the drags that follow. */
    default boolean press(DrawingPanel2D panel, int px, int py) { return false; }

    default void drag(DrawingPanel2D panel, int px, int py) {}
  }

  public double minimumX = -1;
  public double maximumX = 1;
  public double minimumY = -1;
  public double maximumY = 1;
  /** One scale on both axes. */
  public boolean square;
  /** Pixels left free at the left, top, right and bottom. */
  public int[] gutters = new int[4];
  private final List<Drawable> drawables = new ArrayList<>();
  private Drawable grabbed;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        grabbed = null;
        for (int i = drawables.size() - 1; i >= 0 && grabbed == null; i--) {
          if (drawables.get(i).press(DrawingPanel2D.this, event.getX(), event.getY())) grabbed = drawables.get(i);
        }
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (grabbed == null) return;
        grabbed.drag(DrawingPanel2D.this, event.getX(), event.getY());
        repaint();
      }

      @Override
      public void mouseReleased(MouseEvent event) { grabbed = null; }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  public double pixelX(double x) {
    double[] frame = frame();
    return frame[2] + (x - minimumX) * frame[0];
  }

  public double pixelY(double y) {
    double[] frame = frame();
    return frame[3] + (maximumY - y) * frame[1];
  }

  public double worldX(int px) {
    double[] frame = frame();
    return minimumX + (px - frame[2]) / frame[0];
  }

  public double worldY(int py) {
    double[] frame = frame();
    return maximumY - (py - frame[3]) / frame[1];
  }

  /** Pixels per unit on x and y, and the pixel of (minimumX, maximumY). */
  private double[] frame() {
    double width = getWidth() - gutters[0] - gutters[2], height = getHeight() - gutters[1] - gutters[3];
    double scaleX = width / (maximumX - minimumX), scaleY = height / (maximumY - minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    return new double[] {scaleX, scaleY, gutters[0] + (width - scaleX * (maximumX - minimumX)) / 2,
        gutters[1] + (height - scaleY * (maximumY - minimumY)) / 2};
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, g2);
    g2.dispose();
  }
}
