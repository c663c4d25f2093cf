/*
 * Holds the Spanish texts for the same character keys. The three counter keys are MessageFormat
 * patterns with a choice that switches between singular and plural by count.
 */
package hob.tools.macroimport.res;

import hob.tools.HashtableResourceBundle;

public class ResMi_es extends HashtableResourceBundle
{
	@Override
	protected final void getContents()
	{
		put("\u0100", "utilidad de Importación de Macro HOBLink TE/J-Term");
		put("\u0101", "Carpeta:");
		put("\u0102", "Seleccionar Todo");
		put("\u0103", "Desmarcar toda la selección");
		put("\u0104", "Importar");
		put("\u0105", "Cerrar");
		put("\u0106", "{0} {1,choice,1#macro|2#macros} encontrado");
		put("\u0107", "{0} de {1} {2,choice,1#macro|2#macros} importado\n\n{3} Avisos\n\n");
		put("\u010a", "Las siguientes entradas no han sido importadas: \n\n");
		put("\u0108", "{0} {1,choice,1#macro|2#macros} seleccionado");
		put("\u010b", "Linea ");
		put("\u0109", "Ayuda");
		put("\u0200", "El acceso fué cancelado.");
		put("\u0201", "Hobjni no está instalado.");
		// These are relative folder paths for help content, and only the language segment differs
		// between bundles. Here it is es, so help resolves under the Spanish folder.
		put("HELPBASE", "help/es/JTerm/Content/");
		put("SHRHELPBASE", "help/es/JTerm/Content/shared/");
	}
}
