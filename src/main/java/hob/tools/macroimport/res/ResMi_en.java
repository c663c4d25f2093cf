/*
 * Holds the English texts for the same character keys. Keys from 0x0100 label the dialog and its
 * counters, and keys from 0x0200 hold two status messages.
 */
package hob.tools.macroimport.res;

import hob.tools.HashtableResourceBundle;

public class ResMi_en extends HashtableResourceBundle
{
	@Override
	protected final void getContents()
	{
		put("\u0100", "HOBLink TE/J-Term - Macro Import Utility");
		put("\u0101", "Folder:");
		put("\u0102", "Select All");
		put("\u0103", "Unselect All");
		put("\u0104", "Import");
		put("\u0105", "Close");
		put("\u0106", "{0} {1,choice,1#macro|2#macros} found");
		// The second count is passed twice, once for the number and once for the plural choice, so
		// arguments 2, 3, 3, 0 yield "2 of 3 macros imported" followed by "0 Warnings".
		put("\u0107", "{0} of {1} {2,choice,1#macro|2#macros} imported\n\n{3} Warnings\n\n");
		put("\u010a", "The following entries are not imported: \n\n");
		put("\u0108", "{0} {1,choice,1#macro|2#macros} selected");
		put("\u010b", "Line ");
		put("\u0109", "Help");
		put("\u0200", "Login was cancelled.");
		put("\u0201", "Hobjni was not installed.");
		put("HELPBASE", "help/en/JTerm/Content/");
		put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
	}
}
