package com.ibm.slaweb.ui.data.util.format;

import java.util.ResourceBundle;

/**
 * Texts of the rule detail view, read from the rule bundle beside the conditional levels. Each
 * text is a MessageFormat pattern that RuleDetailViewFormatter fills.
 */
public final class RuleBundle {

    private static final String RES = "resources/ui/util/format/rule";

    /**
     * Loaded once, when the class initializes. A missing bundle fails that, and getString throws
     * MissingResourceException for an unknown key.
     */
    private static final ResourceBundle bundle = ResourceBundle.getBundle(RES);

    private RuleBundle() {
    }

    public static String getString(String key) {
        return bundle.getString(key);
    }
}
