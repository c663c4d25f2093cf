/*
 * Holds the French texts for the same character keys. Keys whose value is a pattern expect numeric
 * arguments in the order of their placeholders.
 */
package hob.tools.macroimport.res;

import hob.tools.HashtableResourceBundle;

public class ResMi_fr extends HashtableResourceBundle
{
	@Override
	protected final void getContents()
	{
		put("\u0100", "HOBLink TE/J-Term - Utilitaire d´importation de macros");
		put("\u0101", "Répertoire:");
		put("\u0102", "Choisir tous");
		put("\u0103", "Annuler choix");
		put("\u0104", "Importer");
		put("\u0105", "Fermer");
		put("\u0106", "{0} {1,choice,1#macro|2#macros} trouvée(s)");
		put("\u0107", "{0} de {1} {2,choice,1#macro|2#macros} importée(s)\n\n{3} Warnings\n\n");
		put("\u010a", "The following entries are not imported:\n\n");
		put("\u0108", "{0} {1,choice,1#macro|2#macros} choisi(s)");
		put("\u010b", "Line ");
		put("\u0109", "Aide");
		put("\u0200", "Login a été abandonné.");
		put("\u0201", "Hobjni n´a pas été installé.");
		// Both help base paths use the en segment, so in this bundle help pages resolve under the
		// English content folder rather than a French one.
		put("HELPBASE", "help/en/JTerm/Content/");
		put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
	}
}
