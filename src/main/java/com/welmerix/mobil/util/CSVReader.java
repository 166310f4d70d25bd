package com.welmerix.mobil.util;

import android.util.Log;

import com.welmerix.mobil.sql.model.AdvancedModel;
import com.welmerix.mobil.sql.model.BeginnerModel;
import com.welmerix.mobil.sql.model.BusinessModel;
import com.welmerix.mobil.sql.model.IntermediateModel;
import com.welmerix.mobil.sql.model.WordTableModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a word-list CSV: UTF-8, comma-delimited, fields quoted with " (a literal quote written as
 * "") when they hold a comma, quote or line break. Each row is
 * date,level,en_word,tr_word,en_sentence,tr_sentence,en_definition,tr_definition, with the date as
 * yyyy-MM-dd; a first row whose first cell is "date" is the header and is skipped.
 */
public class CSVReader {

    private static final String LOG_TAG = "CSVReader";

    private InputStream inputStream;

    public CSVReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    /**
     * Returns one model per row, its class chosen by the level cell; rows with fewer than eight
     * cells or an unknown level are left out. Read failures are thrown unchecked, and the stream
     * is closed.
     */
    public List<WordTableModel> readAsModel() {
        List<WordTableModel> modelList = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            List<String> row;
            boolean firstRow = true;
            while ((row = readRow(reader)) != null) {
                if (firstRow && row.get(0).equalsIgnoreCase("date")) {
                    firstRow = false;
                    continue;
                }
                firstRow = false;
                WordTableModel model = row.size() < 8 ? null : modelForLevel(row.get(1));
                if (model == null) {
                    Log.v(LOG_TAG, "row skipped: " + row);
                    continue;
                }
                model.setDate(row.get(0));
                model.setLevel(row.get(1));
                model.setEnWord(row.get(2));
                model.setTrWord(row.get(3));
                model.setEnSentence(row.get(4));
                model.setTrSentence(row.get(5));
                model.setEnDefinition(row.get(6));
                model.setTrDefinition(row.get(7));
                modelList.add(model);
            }
        } catch (IOException e) {
            throw new RuntimeException("Error in reading CSV file: " + e);
        }
        return modelList;
    }

    /**
     * The English keys and the tr, az and ar labels of FinalString, compared ignoring case; null
     * for any other level.
     */
    private static WordTableModel modelForLevel(String level) {
        if (isOneOf(level, FinalString.BEGINNER, FinalString.BASLANGIC, FinalString.BASLANGIC_AZ, FinalString.BASLANGIC_AR)) {
            return new BeginnerModel();
        } else if (isOneOf(level, FinalString.INTERMEDIATE, FinalString.ORTA, FinalString.ORTA_AZ, FinalString.ORTA_AR)) {
            return new IntermediateModel();
        } else if (isOneOf(level, FinalString.ADVANCED, FinalString.ILERI, FinalString.YUKSEK_AZ, FinalString.YUKSEK_AR)) {
            return new AdvancedModel();
        } else if (isOneOf(level, FinalString.BUSINESS, FinalString.IS)) {
            return new BusinessModel();
        }
        return null;
    }

    private static boolean isOneOf(String value, String... labels) {
        for (String label : labels) {
            if (label.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the cells of the next row, which may span lines inside quotes; null at the end of
     * the input. A blank line gives a single empty cell.
     */
    private static List<String> readRow(BufferedReader reader) throws IOException {
        int c = reader.read();
        if (c == -1) {
            return null;
        }
        List<String> cells = new ArrayList<>();
        StringBuilder cell = new StringBuilder();
        boolean quoted = false;
        while (c != -1) {
            if (quoted) {
                if (c == '"') {
                    reader.mark(1);
                    if (reader.read() == '"') {
                        cell.append('"');
                    } else {
                        reader.reset();
                        quoted = false;
                    }
                } else {
                    cell.append((char) c);
                }
            } else if (c == '"') {
                quoted = true;
            } else if (c == ',') {
                cells.add(cell.toString());
                cell.setLength(0);
            } else if (c == '\n') {
                break;
            } else if (c != '\r') {
                cell.append((char) c);
            }
            c = reader.read();
        }
        cells.add(cell.toString());
        return cells;
    }
}
