// Stand-in for the configuration server's store of a member's schemes. It keeps macro schemes
// only, one file per macro with its commands one per line, in the folder macros/<member id> of
// the home folder; a new bundle lists the macros that earlier commits wrote.
package hob.lau;

import hob.te.SchMacro;
import hob.tools.CHM;
import hob.tools.PNode;
import hob.hlc.HlSet;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

public class BundleTE
{
  private static final String EXT = ".mcr";

  private File dir;
  private String member;
  private Vector schemes = new Vector();
  private Vector deleted = new Vector();
  private int lastID = 0;
  private boolean dirty;

  public BundleTE(PNode node, HlSet hlSet, String memberId, char type)
  {
    member = memberId;
    dir = new File(new File(CHM.m_OurHome, "macros"), memberId);
    String[] names = dir.list();
    for (int i = 0; names != null && i < names.length; i++)
    {
      if (!names[i].endsWith(EXT))
        continue;
      Scheme scheme = new SchMacro();
      scheme.setName(names[i].substring(0, names[i].length() - EXT.length()));
      saveScheme(scheme);
    }
  }

  public Scheme createScheme(int type, Object parent, Object template)
  {
    return new SchMacro();
  }

  /** Keeps the scheme; it is listed at once and written by the next commit while dirty. */
  public void saveScheme(Scheme scheme)
  {
    if (!schemes.contains(scheme))
    {
      scheme.schemeID = ++lastID;
      schemes.addElement(scheme);
    }
  }

  public SchemeTag[] getSchemes(int type, int depth, int start, boolean all)
  {
    SchemeTag[] tags = new SchemeTag[schemes.size()];
    for (int i = 0; i < tags.length; i++)
    {
      Scheme scheme = (Scheme) schemes.elementAt(i);
      tags[i] = new SchemeTag();
      tags[i].name = scheme.name;
      tags[i].schemeID = scheme.schemeID;
      tags[i].member = member;
    }
    return tags;
  }

  public Scheme getScheme(int type, int schemeID, String member, Object parent)
  {
    for (int i = 0; i < schemes.size(); i++)
      if (((Scheme) schemes.elementAt(i)).schemeID == schemeID)
        return (Scheme) schemes.elementAt(i);
    return null;
  }

  public void delScheme(Scheme scheme)
  {
    schemes.removeElement(scheme);
    deleted.addElement(scheme.name);
  }

  public void setDirty(boolean dirty)
  {
    this.dirty = dirty;
  }

  /** Writes the store: deleted schemes' files go first, then each dirty scheme's file. */
  public void commit()
  {
    if (!dirty)
      return;
    try
    {
      dir.mkdirs();
      for (int i = 0; i < deleted.size(); i++)
        new File(dir, deleted.elementAt(i) + EXT).delete();
      deleted.removeAllElements();
      for (int i = 0; i < schemes.size(); i++)
      {
        Scheme scheme = (Scheme) schemes.elementAt(i);
        if (scheme.dirty)
        {
          Files.write(new File(dir, scheme.name + EXT).toPath(), scheme.cmds, StandardCharsets.UTF_8);
          scheme.dirty = false;
        }
      }
      dirty = false;
    }
    catch (Exception e)
    {
      System.out.println("Commit failed - " + e);
    }
  }
}
