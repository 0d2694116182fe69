// Part of the stand-in for the missing simulation library (see README), written from this project's callers.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * A text centred at (x, y).
 */
public class InteractiveText implements DrawingPanel2D.Drawable {
  public double x;
  public double y;
  public String text = "";
  public Color color = Color.black;
  public Font font;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (font != null) g.setFont(font);
    g.setColor(color);
    FontMetrics metrics = g.getFontMetrics();
    g.drawString(text, (float) (panel.pixelX(x) - metrics.stringWidth(text) / 2.0),
        (float) (panel.pixelY(y) + (metrics.getAscent() - metrics.getDescent()) / 2.0));
  }
}
