// Stand-in for the BorderPanel of a GUI component library that no registry serves: a panel that
// draws a frame with a label and keeps its children inside it.
package symantec.itools.awt;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

public class BorderPanel extends Panel
{
  private String label;
  private int padX, padY;

  /** padX, padY: extra room between the frame and the children. */
  public BorderPanel(String label, int padX, int padY)
  {
    this.label = label;
    this.padX = padX;
    this.padY = padY;
  }

  public Insets getInsets()
  {
    int top = getFontMetrics(getFont()).getHeight();
    return new Insets(top + 4 + padY, 8 + padX, 8 + padY, 8 + padX);
  }

  public void paint(Graphics g)
  {
    FontMetrics fm = g.getFontMetrics();
    Dimension d = getSize();
    int y = fm.getAscent() / 2 + 2;
    g.setColor(getBackground());
    g.draw3DRect(3, y, d.width - 7, d.height - y - 4, false);
    // The label sits on the top line, which is cleared behind it.
    g.fillRect(10, 0, fm.stringWidth(label) + 6, fm.getHeight());
    g.setColor(getForeground());
    g.drawString(label, 13, fm.getAscent());
    super.paint(g);
  }
}
