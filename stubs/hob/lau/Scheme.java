// Stand-in for a scheme of the configuration server: a named list of commands kept by BundleTE.
package hob.lau;

import java.util.Vector;

public class Scheme
{
  protected String name;
  protected int schemeID;
  protected boolean dirty;
  protected Vector cmds = new Vector();

  public void setName(String name)
  {
    this.name = name;
  }

  public void setDirty(boolean dirty)
  {
    this.dirty = dirty;
  }
}
