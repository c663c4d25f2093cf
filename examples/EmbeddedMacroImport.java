// Does the host's part of the embedded start: the terminal program signs on, creates the macro
// import tool with its connection, hands it its frame and shows it; Close hides and disposes that
// frame. Run with: java -cp target/desktop-tools.jar examples/EmbeddedMacroImport.java
import hob.hlc.HlSet;
import hob.hlc.HlSetsvc;
import hob.tools.PNode;
import hob.tools.macroimport.MacroImportApplet;

import java.awt.Frame;

public class EmbeddedMacroImport
{
  public static void main(String[] args)
  {
    Frame frame = new Frame("Macro Import");
    HlSet[] hlSet = new HlSet[1];
    PNode node = HlSetsvc.hConnect(frame, null, args, null, hlSet);
    MacroImportApplet applet = new MacroImportApplet(node, hlSet[0], true);
    // The frame goes to the applet before it is added and initialised, as its test does it, so
    // Close hides and disposes this frame.
    applet.setSpFrame(frame);
    frame.add(applet);
    applet.init();
    frame.setSize(640, 440);
    frame.setVisible(true);
  }
}
