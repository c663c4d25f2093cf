/*
 * Supplies the German texts of the macro import utility through the getContents hook of
 * HashtableResourceBundle, which stores each key and text with put. The keys are single
 * characters, along with two help path keys.
 */
package hob.tools.macroimport.res;

import hob.tools.HashtableResourceBundle;

public class ResMi_de extends HashtableResourceBundle
{
	@Override
	protected final void getContents()
	{
		put("\u0100", "HOBLink TE/J-Term - Makro Import Utility");
		put("\u0101", "Ordner:");
		put("\u0102", "Alle wählen");
		put("\u0103", "Alle rückgängig");
		put("\u0104", "Importieren");
		put("\u0105", "Schließen");
		// Read as a MessageFormat choice, a count of 1 picks "Makro" and 2 or more picks "Makros",
		// so arguments 5, 5 give "5 Makros gefunden".
		put("\u0106", "{0} {1,choice,1#Makro|2#Makros} gefunden");
		put("\u0107", "{0} von {1} {2,choice,1#Makro|2#Makros} importiert\n\n{3} Warnungen\n\n");
		put("\u010a", "Die folgende Einträge wurden nicht importiert:\n\n");
		put("\u0108", "{0} {1,choice,1#Makro|2#Makros} gewählt");
		put("\u010b", "Zeile ");
		put("\u0109", "Hilfe");
		put("\u0200", "Anmeldung abgebrochen.");
		put("\u0201", "Hobjni wurde nicht installiert.");
		put("HELPBASE", "help/de/JTerm/Content/");
		put("SHRHELPBASE", "help/de/JTerm/Content/shared/");
	}
}
