/*
 * Applet entry point that opens the editor frame on a properties file in CHM.m_OurHome, with
 * localvar.properties as the default name. A "file" parameter replaces that default only when it
 * resolves inside the same directory. The frame runs in applet mode, without encryption or spaces
 * in names, and uses the non-VPN texts.
 */
package hob.tools.localvarsedit;

import hob.tools.CHM;
import hob.tools.HobContext;

import java.applet.Applet;
import java.awt.Frame;
import java.io.File;
import java.io.IOException;

public
class LocalVarsEdit
	extends Applet
{
	public
	void init()
	{
		HobContext.setFeature("applet",this);
		CHM.setSysParam(null, this);
		String filename = CHM.m_OurHome + File.separator
			+ "localvar.properties";
		String  param = getParameter("file");
		if (param != null)
		{
			String candidate = CHM.m_OurHome + File.separator + param;
			if (isInsideDir(CHM.m_OurHome + File.separator, candidate))
				filename = candidate;
		}
		Frame frame = new FrmVarEditor(filename,true,false,false,false);
		add(new PnlLclVar(frame));
	}

	/**
	 * Compares canonical paths, which resolve "." and "..", so a name like "../x" under the home
	 * directory fails the check. An IOException counts as outside.
	 */
	private static boolean isInsideDir(String dir, String name)
	{
		try
		{
			String base = new File(dir).getCanonicalPath();
			String target = new File(name).getCanonicalPath();
			// The trailing separator keeps a sibling such as home2 from matching home by prefix.
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.equals(base) || target.startsWith(prefix);
		} catch (IOException e)
		{
			return false;
		}
	}
}
