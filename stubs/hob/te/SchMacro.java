// Stand-in for the terminal's macro scheme: its name and its commands in order.
package hob.te;

import hob.lau.Scheme;

public class SchMacro extends Scheme
{
  public void addCmd(String cmd)
  {
    cmds.addElement(cmd);
  }
}
