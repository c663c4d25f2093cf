/*
 * Supplies the German texts of the local variables editor, stored key by key with the inherited
 * put. The keys match the pre-shared key bundles, while the texts speak of variables, names and
 * content.
 */
package hob.tools.localvarsedit.res;

import hob.tools.HashtableResourceBundle;

public class ResVarsEdit_de extends HashtableResourceBundle {
  protected final void getContents() {
    put("\u0100", "Lokaler Variablen-Editor");
    put("\u0101", "Datei");
    put("\u0102", "Neu");
    put("\u0103", "\u00d6ffnen...");
    put("\u0104", "Speichern");
    put("\u0105", "Speichern unter...");
    put("\u0106", "Beenden");
    put("\u0107", "Bearbeiten");
    put("\u0108", "Variable hinzuf\u00fcgen...");
    put("\u0109", "Variable bearbeiten...");
    put("\u010a", "Variable l\u00f6schen");
    put("\u010b", "Hilfe");
    put("\u010c", "Info");
    put("\u010d", "Variablen");
    put("\u010e", "Inhalt");
    put("\u010f", "Variablen-Datei \u00f6ffnen");
    put("\u0110", "Variablen-Datei speichern");
    // Of the three prompts from here on, this one and the third warn that the current document
    // will be discarded; the middle one asks about a name already in use.
    put("\u0111", "Vorgang verwirft das aktuelle Dokument.\n\nFortsetzen?");
    put("\u0112", "Variable gleichen Namens ist bereits vorhanden.\n\nAktualisieren?");
    put("\u0113", "Dieser Vorgang verwirft das aktuelle Dokument.\n\nM\u00f6chten Sie speichern?");
    put("\u0114", "Fehler beim \u00d6ffnen der Datei");
    put("\u0130", "  OK  ");
    put("\u0131", "Abbrechen");
    put("\u0132", "Name:");
    put("\u0133", "Inhalt:");
    put("\u0134", "Variable bearbeiten");
    put("\u0135", "Variable hinzuf\u00fcgen");
    put("\u0136", "Leerzeichen sowie '[', ']' oder '=' sind in Variablen unzul\u00e4ssig.");
    put("\u0140", "Version 1.0");
    put("\u0141", "Info");
    put("\u0115", "Hilfethemen");
    // Only the German bundles point their help paths to the German help tree.
    put("HELPBASE", "help/de/JTerm/Content/");
    put("SHRHELPBASE", "help/de/JTerm/Content/shared/");
  }
}
