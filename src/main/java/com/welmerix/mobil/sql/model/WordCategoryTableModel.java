package com.welmerix.mobil.sql.model;

/**
 * This is an pojo class.
 * The members mean that  fields of word category table.
 */
public abstract class WordCategoryTableModel {

    /**
     * eklenme tarihi
     */
    private String date; // word

    /**
     * kategorisi
     */
    private String category; // word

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
    public WordCategoryTableModel() {}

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
     * @return WordCategoryTableModel
     */
    public WordCategoryTableModel setTrWord(String trWord) {
        // Setters store any value without checks, null included, and return this so calls can be
        // chained. The declared return type is this base class, so a chain started on a subclass
        // ends typed as the base class.
        this.trWord = trWord;
        return this;
    }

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
     * @return WordCategoryTableModel
     */
    public WordCategoryTableModel setDate(String date) {
        // Kept as the raw SQLite string; no date parsing or format check happens here.
        this.date = date;
        return this;
    }

    /**
     * Gets category of work.
     *
     * @return {@link #category}
     */
    public String getCategory() {
        return category;
    }

    /**
     * Sets category field.
     *
     * @param category direction is from SQLite as String
     * @return WordCategoryTableModel
     */
    public WordCategoryTableModel setCategory(String category) {
        // A free string. Nothing here ties it to the Category enum, so any text, including null,
        // is stored.
        this.category = category;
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
     * @return WordCategoryTableModel
     */
    public WordCategoryTableModel setEnWord(String enWord) {
        this.enWord = enWord;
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
     * @return WordCategoryTableModel
     */
    public WordCategoryTableModel setEnDefinition(String enDefinition) {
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
     * @return WordCategoryTableModel
     */
    public WordCategoryTableModel setTrDefinition(String trDefinition) {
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
     * @return WordCategoryTableModel
     */
    public WordCategoryTableModel setEnSentence(String enSentence) {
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
     * @return WordCategoryTableModel
     */
    public WordCategoryTableModel setTrSentence(String trSentence) {
        this.trSentence = trSentence;
        return this;
    }

    @Override
    public String toString() {
        // With only enWord set to "apple", this gives " : {, date='null', category='null',
        // enWord='apple', trWord='null', ..." and every other field prints as 'null'.
        return " : {, " +
                "date='" + date + '\'' +
                ", category='" + category + '\'' +
                ", enWord='" + enWord + '\'' +
                ", trWord='" + trWord + '\'' +
                ", enDefinition='" + enDefinition + '\'' +
                ", trDefinition='" + trDefinition + '\'' +
                ", enSentence='" + enSentence + '\'' +
                ", trSentence='" + trSentence + '\'' +
                '}';
    }
}
