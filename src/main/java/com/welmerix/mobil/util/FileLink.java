/*
 * Holds two fixed file names, one for a text file and one for a CSV file.
 */
package com.welmerix.mobil.util;

public class FileLink {

    public static final String VERSION_TXT_FILENAME = "wordsdbversion.txt";
    public static final String CSV_WORDS_FILENAME = "wordlist95.csv";
}
