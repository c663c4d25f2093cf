/*
 * Supplies the German texts of the pre-shared key editor, each stored under a fixed key through
 * the inherited put. The same 33 keys appear in every bundle of this package, so a lookup by key
 * yields the matching text in whichever language is in use.
 */
package hob.tools.localvarsedit.res;

import hob.tools.HashtableResourceBundle;

public class ResVarsEditVPN_de extends HashtableResourceBundle {
  protected final void getContents() {
    put("\u0100", "Editor f\u00fcr lokale Pre-Shared Keys");
    put("\u0101", "Datei");
    put("\u0102", "Neu");
    put("\u0103", "\u00d6ffnen...");
    put("\u0104", "Speichern");
    put("\u0105", "Speichern unter...");
    put("\u0106", "Beenden");
    put("\u0107", "Bearbeiten");
    put("\u0108", "Eintrag hinzuf\u00fcgen...");
    put("\u0109", "Eintrag bearbeiten...");
    put("\u010a", "Eintrag l\u00f6schen");
    put("\u010b", "Hilfe");
    put("\u010c", "Info");
    put("\u010d", "IKE-Vorlage");
    put("\u010e", "Pre-Shared Key");
    put("\u010f", "Key-Datei \u00f6ffnen");
    put("\u0110", "Key-Datei speichern");
    // The two newlines leave a blank line between the warning and the question.
    put("\u0111", "Vorgang verwirft das aktuelle Dokument.\n\nFortsetzen?");
    put("\u0112", "Variable gleichen Namens ist bereits vorhanden.\n\nAktualisieren?");
    put("\u0113", "Dieser Vorgang verwirft das aktuelle Dokument.\n\nM\u00f6chten Sie speichern?");
    put("\u0114", "Fehler beim \u00d6ffnen der Datei");
    put("\u0130", "  OK  ");
    put("\u0131", "Abbrechen");
    put("\u0132", "IKE-Vorlage:");
    put("\u0133", "Pre-Shared Key:");
    put("\u0134", "Key bearbeiten");
    put("\u0135", "Key hinzuf\u00fcgen");
    put("\u0136", "Leerzeichen sowie '[', ']' oder '=' sind in Variablen unzul\u00e4ssig.");
    put("\u0140", "Version 1.0");
    put("\u0141", "Info");
    put("\u0115", "Hilfethemen");
    // Help paths are relative and end in '/'; the shared path is this one plus 'shared/'.
    put("HELPBASE", "help/de/JTerm/Content/");
    put("SHRHELPBASE", "help/de/JTerm/Content/shared/");
  }
}
