/*
 * Gives the Spanish texts of the pre-shared key editor under the same keys as the other bundles
 * here, so only the language of the stored strings changes.
 */
package hob.tools.localvarsedit.res;

import hob.tools.HashtableResourceBundle;

public class ResVarsEditVPN_es extends HashtableResourceBundle {
  protected final void getContents() {
    put("\u0100", "Editor de llaves locales precompartidas");
    put("\u0101", "Archivo");
    put("\u0102", "Nuevo");
    put("\u0103", "Abrir...");
    put("\u0104", "Guardar");
    put("\u0105", "Guardar como...");
    put("\u0106", "Salir");
    put("\u0107", "Editar");
    put("\u0108", "Agregar Entrada...");
    put("\u0109", "Editar Entrada...");
    put("\u010a", "Eliminar Entrada");
    put("\u010b", "Ayuda");
    put("\u010c", "Acerca de...");
    put("\u010d", "Esquema IKE");
    put("\u010e", "Llave Precompartida");
    put("\u010f", "Abrir Archivo de Llave");
    put("\u0110", "Guardar Archivo de Llave");
    // Non-ASCII letters and the inverted question mark are kept as Unicode escapes, so the source
    // stays plain ASCII.
    put("\u0111", "Esta acci\u00f3n descartar\u00e1 el archivo actual.\n\n\u00bfEst\u00e1 seguro?");
    put("\u0112", "Ya existe un esquema con el mismo nombre.\n\n\u00bfDesea reemplazarlo?");
    put("\u0113", "Esta acci\u00f3n descartar\u00e1 el archivo actual.\n\n\u00bfDesea guardar?");
    put("\u0114", "Error al abrir el archivo");
    // The surrounding spaces are part of the value, as with the OK label in the other bundles.
    put("\u0130", "  Aceptar  ");
    put("\u0131", "Cancelar");
    put("\u0132", "Esquema IKE:");
    put("\u0133", "Llave Precompartida:");
    put("\u0134", "Editar Llave");
    put("\u0135", "Agregar Llave");
    put("\u0136", "Los esquemas IKE no pueden contener espacios en blanco o los caracteres '[', ']' o '='");
    put("\u0140", "Versi\u00f3n 1.0");
    put("\u0141", "Acerca de");
    put("\u0115", "T\u00f3picos de Ayuda");
    // Both help paths point into the English help tree, the same values the English bundle uses.
    put("HELPBASE", "help/en/JTerm/Content/");
    put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
  }
}
