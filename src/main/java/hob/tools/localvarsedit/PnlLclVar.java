package hob.tools.localvarsedit;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * Panel that hands focus to its owning frame the first time it is painted, so the frame gets
 * keyboard input without waiting for a click.
 */
public class PnlLclVar extends Panel {
  Frame frm;
  
  boolean bFirstTime = true;
  
  public PnlLclVar(Frame frm) {
    this.frm = frm;
  }
  
  public void paint(Graphics g) {
    // Give the owning frame the focus once, on the first paint
    if(bFirstTime) {
      bFirstTime = false;
      frm.requestFocus();
    }
  }
}
