/*
 * Holds integer identifiers for XML resources as static constants, in the layout of Android's
 * generated R classes, so other code can name each resource by field instead of by number.
 */
package com.talvitix.commons;

public final class R$xml {
    /**
     * The private constructor stops instantiation, since the class only holds constants.
     */
    private R$xml() {
    }

    /**
     * These are compile-time constants, so Java inlines them into the code that reads them, and
     * that code must be rebuilt if a value changes.
     */
    public static final int bd_provider_paths = 2131623936;
    public static final int gdt_file_path = 2131623937;
    public static final int mtg_provider_paths = 2131623938;
    public static final int ow_b_file_paths = 2131623939;
    public static final int ow_file_paths = 2131623940;
    public static final int ow_g_file_path = 2131623941;
    public static final int sigmob_provider_paths = 2131623943;
    public static final int tt_file_path = 2131623944;
    public static final int tt_provider_paths = 2131623945;
    public static final int uniplay_file_path = 2131623946;
}
