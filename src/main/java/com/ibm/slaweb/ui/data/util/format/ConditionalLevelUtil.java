/*
 * Loads all conditional levels once, while the class initialises, from a resource bundle and
 * serves them by ordinal. The bundle's level.list entry names level ids separated by whitespace.
 * For each id, the constructor reads the description, text, implicit, ordinal and colour entries
 * under keys formed by appending a suffix to the id. It then builds a ConditionalLevel and stores
 * it in a map keyed by its ordinal. Callers reach the map only through the shared instance.
 */
package com.ibm.slaweb.ui.data.util.format;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * This class is used to retreive and/or manipulate Conditional Levels
 * 
 */
public final class ConditionalLevelUtil {
    //resouce strings. 
    private static final String RES = "resources/ui/util/format/conditionalLevel";
    /**
     * The constants below are suffixes appended to each id from this list; for example, id x gives
     * the key x.level.text.
     */
    private static final String LIST = "level.list";
    private static final String DESCRIPTION = ".level.description";
    private static final String TEXT = ".level.text";
    private static final String LEVEL = ".level.ordinal";
    private static final String COLOR = ".level.color";
    private static final String IMPLICIT = ".level.implicit";

    /**
     * Built eagerly during class initialisation, so a missing bundle or key surfaces as soon as
     * the class is first used.
     */
    private static final ConditionalLevelUtil instance = new ConditionalLevelUtil();

    private Map conditionalLevels = new HashMap();

    private ConditionalLevelUtil() {
        ResourceBundle res = ResourceBundle
                .getBundle(RES);
        String names = res.getString(LIST);
        StringTokenizer tok = new StringTokenizer(names);
        while (tok.hasMoreTokens()) {
            String levelId = tok.nextToken();
            String desc = res.getString(levelId + DESCRIPTION);
            String text = res.getString(levelId + TEXT);
            String implicit = res.getString(levelId + IMPLICIT);
            
            // The ordinal and colour entries must parse as decimal integers; otherwise the
            // constructor throws NumberFormatException.
            int ordinal = new Integer(res.getString(levelId + LEVEL))
                    .intValue();
            int colorValue = new Integer(res.getString(levelId
                    + COLOR)).intValue();

            if ((desc != null) && (text != null) && (implicit != null)) {
                ConditionalLevel level = new ConditionalLevel();
                level.setOrdinal(ordinal);
                level.setDescription(desc);
                level.setConditionalText(text);
                // Color(int) reads the low 24 bits as red, green and blue bytes, so 16711680 gives
                // pure red and 255 gives pure blue.
                level.setColor(new Color(colorValue));
                // Boolean.valueOf yields true only for the text true in any case; every other
                // value gives false.
                level.setImplicit(Boolean.valueOf(implicit).booleanValue());
                // Levels that share an ordinal overwrite each other, so the last one listed wins.
                conditionalLevels.put
                    (new Integer(ordinal), level);
            }
        }
    }

    /**
     * @return An iterator of ConditionalLevels ...
     */
    public Iterator getConditionalLevels() {
        // Iteration order follows the HashMap, not the ordinals.
        return conditionalLevels.values().iterator();
    }

    /**
     * Singleton accessor method
     * 
     * @return the ConditionalLevelUtil instance
     */
    public static ConditionalLevelUtil getInstance() {
        return instance;
    }

    /**
     * Returns null when no level was loaded with this ordinal.
     */
    public ConditionalLevel getConditionalLevel(int level) {
        return (ConditionalLevel)conditionalLevels.get
            (new Integer(level));
    }
}
