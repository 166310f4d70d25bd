package com.welmerix.mobil.sql.model;

/**
 * Kelimeleri ifade eden bir tablonun sınıfı
 * The members mean that  fields of words table.
 */
public abstract class WordTableModel {

    private final static String NAME = "WordTableModel";

    /**
     * eklenme tarihi
     */
    private String date; // word

    /**
     * gelişme durumu
     */
    private String level; // word

    /**
     * ingilizce kelimesi
     */
    private String enWord; // word

    /**
     * türkçe kelimesi
     */
    private String trWord; // word

    /**
     * ingilizce tanım
     */
    private String enDefinition; // definition

    /**
     * türkçe tanım
     */
    private String trDefinition; // definition

    /**
     * ingilizce örnek cümle
     */
    private String enSentence; // sentence

    /**
     * türkçe örnek cümle
     */
    private String trSentence; // sentence

    /**
     * Every field starts null and stays null until its setter is called.
     */
    public WordTableModel() {}

    /**
     * Gets date of words which created.
     *
     * @return {@link #date}
     */
    public String getDate() {
        return date;
    }

    /**
     * Sets date field of table.
     *
     * @param date String whose direction is from SQLite
     * @return WordTableModel
     */
    public WordTableModel setDate(String date) {
        // Kept as the raw SQLite string; no date parsing or format check happens here.
        this.date = date;
        return this;
    }

    /**
     * Gets level of work.
     *
     * @return {@link #level}
     */
    public String getLevel() {
        return level;
    }

    /**
     * Sets level field to beginning, intermediate, or advanced.
     * level direction is from SQLite as String
     *
     * @return WordTableModel
     */
    public WordTableModel setLevel(String level) {
        // Any string is stored as is, null included. Nothing here checks it against EngLevel or
        // maps it to one.
        this.level = level;
        return this;
    }

    /**
     * Gets en-word field.
     *
     * @return {@link #enWord}
     */
    public String getEnWord() {
        return enWord;
    }

    /**
     * Sets en-word field.
     *
     * @param enWord en-wordu set etmeye yarayan parametre
     * @return WordTableModel
     */
    public WordTableModel setEnWord(String enWord) {
        // Setters return this for chaining, but the declared type is WordTableModel, so a chain
        // started on a subclass ends typed as the base class.
        this.enWord = enWord;
        return this;
    }

    /**
     * Gets tr-word field.
     *
     * @return {@link #trWord}
     */
    public String getTrWord() {
        return trWord;
    }

    /**
     * Sets tr-word field.
     *
     * @param trWord tr-wordi set etmeye yarar
     * @return WordTableModel
     */
    public WordTableModel setTrWord(String trWord) {
        this.trWord = trWord;
        return this;
    }

    /**
     * Gets en-definition field.
     *
     * @return {@link #enDefinition}
     */
    public String getEnDefinition() {
        return enDefinition;
    }

    /**
     * Sets en-definition field for definitions.
     *
     * @param enDefinition definition value.
     * @return WordTableModel
     */
    public WordTableModel setEnDefinition(String enDefinition) {
        this.enDefinition = enDefinition;
        return this;
    }

    /**
     * Gets tr-definition field.
     *
     * @return {@link #trDefinition}
     */
    public String getTrDefinition() {
        return trDefinition;
    }

    /**
     * Sets tr-definition field for definitions.
     *
     * @param trDefinition definition value.
     * @return WordTableModel
     */
    public WordTableModel setTrDefinition(String trDefinition) {
        this.trDefinition = trDefinition;
        return this;
    }

    /**
     * Gets en-sentence field.
     *
     * @return {@link #enSentence}
     */
    public String getEnSentence() {
        return enSentence;
    }

    /**
     * Sets en-sentence field for simple sentences.
     *
     * @param enSentence sentence value.
     * @return WordTableModel
     */
    public WordTableModel setEnSentence(String enSentence) {
        this.enSentence = enSentence;
        return this;
    }

    /**
     * Gets tr-sentence field.
     *
     * @return {@link #trSentence}
     */
    public String getTrSentence() {
        return trSentence;
    }

    /**
     * Sets tr-sentence field for simple sentences.
     *
     * @param trSentence sentence value.
     * @return WordTableModel
     */
    public WordTableModel setTrSentence(String trSentence) {
        this.trSentence = trSentence;
        return this;
    }

    /**
     * @return whose format is this word table. Current word
     */
    @Override
    public String toString() {
        // Subclasses put their name and a space in front of this. With only enWord set to "apple",
        // a DoctorModel prints "Doctor Model  : { date='null', level='null', enWord='apple',
        // ...}".
        return " : {" +
                " date='" + date + '\'' +
                ", level='" + level + '\'' +
                ", enWord='" + enWord + '\'' +
                ", trWord='" + trWord + '\'' +
                ", enDefinition='" + enDefinition + '\'' +
                ", trDefinition='" + trDefinition + '\'' +
                ", enSentence='" + enSentence + '\'' +
                ", trSentence='" + trSentence + '\'' +
                '}';
    }
}
