/*
 * Gives the Spanish texts of the local variables editor under the same keys as the other bundles,
 * with non-ASCII characters written as Unicode escapes.
 */
package hob.tools.localvarsedit.res;

import hob.tools.HashtableResourceBundle;

public class ResVarsEdit_es extends HashtableResourceBundle {
  protected final void getContents() {
    put("\u0100", "Editor de Variables Locales");
    put("\u0101", "Archivo");
    put("\u0102", "Nuevo");
    put("\u0103", "Abrir...");
    put("\u0104", "Guardar");
    put("\u0105", "Guardar como...");
    put("\u0106", "Salir ");
    put("\u0107", "Editar");
    put("\u0108", "Agregar Variable...");
    put("\u0109", "Editar Variable...");
    put("\u010a", "Eliminar Variable");
    put("\u010b", "Ayuda");
    put("\u010c", "Acerca de...");
    put("\u010d", "Variables");
    put("\u010e", "Contentido");
    put("\u010f", "Abrir Archivo de Variables");
    put("\u0110", "Guardar Archivo de Variables");
    // The two newlines put a blank line before the question.
    put("\u0111", "Esta acci\u00f3n descartar\u00e1 el documento actual.\n\n\u00bfEsta seguro?");
    put("\u0112", "Ya existe una variable con el mismo nombre.\n\n\u00bfDesea reemplazarla?");
    put("\u0113", "Esta acci\u00f3n descartar\u00e1 el documento actual.\n\n\u00bfDesea guardar?");
    put("\u0114", "Error al abrir el archivo");
    // The OK button text here is 'Aceptar', padded with spaces like the OK texts of the other
    // bundles.
    put("\u0130", "  Aceptar  ");
    put("\u0131", "Cancelar");
    put("\u0132", "Nombre:");
    put("\u0133", "Contenido:");
    put("\u0134", "Editar Variable");
    put("\u0135", "Agregar Variable");
    // Spells out the naming rule: no blank spaces, '[', ']' or '='.
    put("\u0136", "El formato de la variable no puede contener espacios en blanco o los caracteres '[', ']' o '='");
    put("\u0140", "Versi\u00f3n 1.0");
    put("\u0141", "Acerca de");
    put("\u0115", "T\u00f3picos de Ayuda");
    // These paths lead to the English help tree, matching the English bundle rather than a Spanish
    // one.
    put("HELPBASE", "help/en/JTerm/Content/");
    put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
  }
}
