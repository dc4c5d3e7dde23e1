/*
 * The user's message translation setting as the core keeps it: whether translation is on and the
 * title of the language messages are translated into, and the languages the user may pick (the
 * chosen one On).
 */
package com.daltadex.scf.commonhead.models;

public class TranslationSettingPreferences {
    public boolean enabled;

    public String currentLanguageTitle = "";

    public java.util.ArrayList<TranslationLanguage> translationLanguages = new java.util.ArrayList<>();
}
