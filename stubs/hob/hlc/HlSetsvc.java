// Stand-in for the sign-on service of the configuration server: it signs on without asking, as
// the user who runs the program.
package hob.hlc;

import hob.tools.PNode;

import java.applet.Applet;
import java.awt.Frame;

public class HlSetsvc
{
  /** Sets ret[0] to the new connection and returns the user's node. */
  public static PNode hConnect(Frame frame, Applet applet, String[] args, Object options, HlSet[] ret)
  {
    ret[0] = new HlSet();
    PNode user = new PNode();
    user.setProperty("id", System.getProperty("user.name"));
    return user;
  }

  public static void hDisconnect(HlSet hlSet) {}
}
