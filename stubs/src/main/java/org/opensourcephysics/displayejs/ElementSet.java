// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * A set of particles, or of segments from (x, y) by (sizex, sizey). Each of x, y, sizex and sizey
 * is a double[] with one value for each element, or a Double for all of them.
 */
public class ElementSet implements DrawingPanel2D.Drawable {
  private final boolean segments;
  public int number = 1;
  public Object x = 0.0;
  public Object y = 0.0;
  public Object sizex = 0.1;
  public Object sizey = 0.1;
  /** A rectangle, or else an ellipse; segments have no style but a line here. */
  public boolean rectangle;
  public boolean enabled;
  public Color color = Color.black;
  public Color secondaryColor = Color.black;
  public float stroke = 1;
  /** Runs after the mouse has moved an element. */
  public Runnable onDrag;
  private int grabbed;

  public ElementSet(boolean segments) { this.segments = segments; }

  private static double at(Object values, int i) {
    return values instanceof double[] ? ((double[]) values)[i] : (Double) values;
  }

  /** The element's pixel box, centred on its position. */
  private Rectangle2D box(DrawingPanel2D panel, int i) {
    double px = panel.pixelX(at(x, i)), py = panel.pixelY(at(y, i));
    double width = Math.abs(panel.pixelX(at(x, i) + at(sizex, i)) - px);
    double height = Math.abs(panel.pixelY(at(y, i) + at(sizey, i)) - py);
    return new Rectangle2D.Double(px - width / 2, py - height / 2, width, height);
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    g.setStroke(new BasicStroke(stroke));
    for (int i = 0; i < number; i++) {
      if (segments) {
        g.setColor(color);
        g.draw(new Line2D.Double(panel.pixelX(at(x, i)), panel.pixelY(at(y, i)),
            panel.pixelX(at(x, i) + at(sizex, i)), panel.pixelY(at(y, i) + at(sizey, i))));
        continue;
      }
      Rectangle2D box = box(panel, i);
      Shape shape = rectangle ? box : new Ellipse2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight());
      g.setColor(secondaryColor);
      g.fill(shape);
      g.setColor(color);
      g.draw(shape);
    }
  }

  /** An enabled set takes a press within two pixels of one of its elements. */
  @Override
  public boolean press(DrawingPanel2D panel, int px, int py) {
    if (!enabled) return false;
    for (int i = 0; i < number; i++) {
      Rectangle2D box = box(panel, i);
      box.setRect(box.getX() - 2, box.getY() - 2, box.getWidth() + 4, box.getHeight() + 4);
      if (box.contains(px, py)) {
        grabbed = i;
        return true;
      }
    }
    return false;
  }

  @Override
  public void drag(DrawingPanel2D panel, int px, int py) {
    if (x instanceof double[]) ((double[]) x)[grabbed] = panel.worldX(px);
    if (y instanceof double[]) ((double[]) y)[grabbed] = panel.worldY(py);
    if (onDrag != null) onDrag.run();
  }
}
