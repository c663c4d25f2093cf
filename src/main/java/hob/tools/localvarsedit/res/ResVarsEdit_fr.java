/*
 * Gives the French texts of the local variables editor, with the same keys as the other bundles,
 * so the editor's texts change language while their keys stay fixed.
 */
package hob.tools.localvarsedit.res;

import hob.tools.HashtableResourceBundle;

public class ResVarsEdit_fr extends HashtableResourceBundle {
  protected final void getContents() {
    put("\u0100", "\u00c9diteur de variables locales");
    put("\u0101", "Fichier");
    put("\u0102", "Nouveau");
    put("\u0103", "Ouvrir...");
    put("\u0104", "Enregistrer");
    put("\u0105", "Enregistrer sous...");
    put("\u0106", "Terminer");
    put("\u0107", "Modifier");
    put("\u0108", "Ajouter variable...");
    put("\u0109", "Modifier variable...");
    put("\u010a", "Supprimer Variable");
    put("\u010b", "Aide");
    put("\u010c", "Info");
    put("\u010d", "Variables");
    // The content of a variable is labelled 'Valeur' here and at key 0133.
    put("\u010e", "Valeur");
    put("\u010f", "Ouvrir fichier de variables");
    put("\u0110", "Enregistrer fichier de variables");
    put("\u0111", "Cette action va \u00e9craser le document actuel.\n\nContinuer?");
    put("\u0112", "Variable avec ce nom existe d\u00e9j\u00e0.\n\n\u00c9craser?");
    put("\u0113", "Cette action va \u00e9craser le document actuel.\n\nEnregistrer?");
    // The mark in this text and in the help topics text is the acute accent character U+00B4, not
    // an apostrophe.
    put("\u0114", "Erreur d\u00b4ouverture de fichier");
    put("\u0130", "  OK  ");
    put("\u0131", "Annuler");
    put("\u0132", "Nom:");
    put("\u0133", "Valeur:");
    put("\u0134", "Modifier variable");
    put("\u0135", "Ajouter variable");
    put("\u0136", "Caract\u00e8res interdits: Espace, '[', ']' et '='.");
    put("\u0140", "Version 1.0");
    put("\u0141", "Info");
    put("\u0115", "Sujets d\u00b4aide");
    // Help paths point into the English help tree, as in the Spanish bundle.
    put("HELPBASE", "help/en/JTerm/Content/");
    put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
  }
}
