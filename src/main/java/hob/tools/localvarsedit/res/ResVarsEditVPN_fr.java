/*
 * Gives the French texts of the pre-shared key editor, one put per key, with the same key set as
 * the other bundles in this package.
 */
package hob.tools.localvarsedit.res;

import hob.tools.HashtableResourceBundle;

public class ResVarsEditVPN_fr extends HashtableResourceBundle {
  protected final void getContents() {
    // Keys from 0100 on hold the window title, menu entries, two labels, file dialog titles and
    // messages.
    put("\u0100", "\u00c9diteur pour secrets partag\u00e9s locaux");
    put("\u0101", "Fichier");
    put("\u0102", "Nouveau");
    put("\u0103", "Ouvrir...");
    put("\u0104", "Enregistrer");
    put("\u0105", "Enregistrer sous...");
    put("\u0106", "Terminer");
    put("\u0107", "Modifier");
    put("\u0108", "Ajouter entr\u00e9e...");
    put("\u0109", "Modifier entr\u00e9e...");
    put("\u010a", "Supprimer entr\u00e9e");
    put("\u010b", "Aide");
    put("\u010c", "Info");
    put("\u010d", "Mod\u00e9le IKE");
    put("\u010e", "Cl\u00e9 partag\u00e9e");
    put("\u010f", "Ouvrir fichier cl\u00e9");
    put("\u0110", "Enregistrer fichier cl\u00e9");
    put("\u0111", "Cette action va \u00e9craser le document actuel.\n\nContinuer?");
    // This prompt asks whether an existing entry of the same name should be overwritten.
    put("\u0112", "Variable avec ce nom existe d\u00e9j\u00e0.\n\n\u00c9craser?");
    put("\u0113", "Cette action va \u00e9craser le document actuel.\n\nEnregistrer?");
    put("\u0114", "Erreur d\u00b4ouverture de fichier");
    put("\u0130", "  OK  ");
    put("\u0131", "Aandonner");
    put("\u0132", "Mod\u00e8le IKE:");
    put("\u0133", "Cl\u00e9 partag\u00e9e:");
    put("\u0134", "Modifier cl\u00e9");
    put("\u0135", "Ajouter cl\u00e9");
    put("\u0136", "Caract\u00e8res interdits: Espace, '[', ']' et '='.");
    put("\u0140", "Version 1.0");
    put("\u0141", "Info");
    put("\u0115", "Sujets d\u00b4aide");
    // Like the Spanish bundle, the French help paths point into the English help tree.
    put("HELPBASE", "help/en/JTerm/Content/");
    put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
  }
}
