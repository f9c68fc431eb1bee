/*
 * Maps language names to the two supported languages and back, falling back to ENGLISH in both
 * directions.
 */
package com.telvelia.uhc.enums;

public enum Language
{
    ENGLISH,
    FRENCH;

    /**
     * Matching ignores case, so "french" gives FRENCH, and any other string gives ENGLISH.
     */
    public static Language getLanguage(String value)
    {
        if(value.equalsIgnoreCase("ENGLISH"))
        {
            return ENGLISH;
        }
        else if(value.equalsIgnoreCase("FRENCH"))
        {
            return FRENCH;
        }
        return ENGLISH;
    }

    public static String getName(Language value)
    {
        if(value == ENGLISH)
        {
            return "ENGLISH";
        }
        else if(value == FRENCH)
        {
            return "FRENCH";
        }
        return "ENGLISH";
    }
}
