/*
 * Gathers the app's endpoint strings, mail address, and store and web links in one place, as
 * private constants each with a public static getter. Only five getters pass their value through
 * onServer: those for the three word-list CSV files, the daily words base and the form host. Every
 * other getter returns its literal untouched, so a server override never changes store links, web
 * links or relative paths. Bases end in '/' and paths have no leading slash, so joining
 * DAILY_WORDS with login/v1 gives .../mobileapps/dailywords/login/v1.
 */
package com.welmerix.mobil.util;

/**
 * Holds every endpoint as a constant behind a static getter that returns it unchanged, except
 * that the URLs on the two service hosts go through onServer. Values starting with http are full
 * URLs, and the rest are relative method paths with no leading slash.
 */
public class HttpLink {

    //bilgilendirme & gönderme maili
    private static final String FEED_BACK_MAIL = "info@learnsite.example";

    /**
     * Ends in '/', unlike most paths here, so a segment appended to it nests under version/v1/.
     */
    private static final String APP_VERSION_LINK="version/v1/";

    private static final String VERSION_V2="version/v2";
    /**
     * The v2 form of the mail-change path; unlike CHANGE_MAIL_LINK it has no trailing slash.
     */
    private static final String SEND_EMAILV2="changemail/v2";

    /**
     * Full URL on the service host, so getWordListCsvAz rewrites it when the welmerix.server
     * property is set; WORD_LIST_CSV_AR and WORD_LIST_CSV differ from it only in the file name.
     */
    private static final String WORD_LIST_CSV_AZ ="http://service.learnsite.example/mobileapps/dailywords/files/v1/wordlist_az.csv";

    private static final String WORD_LIST_CSV_AR ="http://service.learnsite.example/mobileapps/dailywords/files/v1/wordlist_ar.csv";


    private static final String FORM_THANK_PHONE = "requestphone/v1";

    //FORM METOD LINK
    private static final String FORM_METOD_LINK = "http://uye.learnsite.example/";
    private static final String FORM_METOD_NAME = "www/scripts/service/register/formregister/v2";

    /**
     * These v2 paths sit beside their v1 forms below, and each has its own getter, so moving a
     * request to v2 means calling the v2 getter.
     */
    private static final String SELECT_LEVEL_LINKV2="selectlevel/v2";
    private static final String CHANGE_LEVEL_LINKV2="changelevel/v2";

    /**
     * Only the audio, mobile and frequency settings have a v2 path here; the mail notification
     * path exists only as v1.
     */
    private static final String CHANGE_AUDIO_NOTIFICATION_LINKV2 ="changeaudionotification/v2";
    private static final String CHANGE_MOBILE_NOTIFICATION_LINKV2 = "changemobilenotification/v2";
    private static final String CHANGE_NOTIFICATION_FREQUENCY_LINKV2 = "changefrequency/v2";

    private static final String DB_VERSION_LINK="db/v1";

    private static final String EMAIL_CONTROL_LINK="email/control/v1";
    private static final String EMAIL_LOGIN_LINK="email/login/v1";


    private static final String CHANGE_MAIL_LINK="changemail/v1/";

    //API LINK
    private static final String DAILY_WORDS= "http://service.learnsite.example/mobileapps/dailywords/";

    //WORD_LIST_CSV_PATH
    private static final String WORD_LIST_CSV="http://service.learnsite.example/mobileapps/dailywords/files/v1/wordlist.csv";

    //API METODS
    private static final String LOGIN_LINK="login/v1";
    private static final String REGISTER_LINK="register/v1";
    private static final String SELECT_LEVEL_LINK="selectlevel/v1";
    private static final String FACE_TWEET_LINK="facetweet/v1";
    private static final String FORGOT_LINK="forgot/v1";
    private static final String CHANGE_PASSWORD_LINK="changepassword/v1";
    private static final String CHANGE_LEVEL_LINK="changelevel/v1";
    private static final String CHANGE_MAIL_NOTIFICATION_LINK="changemailnotification/v1";
    private static final String CHANGE_MOBILE_NOTIFICATION_LINK="changemobilenotification/v1";
    private static final String CHANGE_AUDIO_NOTIFICATION_LINK="changeaudionotification/v1";
    private static final String CHANGE_NOTIFICATION_FREQUENCY_LINK="changefrequency/v1";

    /**
     * Not on either service host, so it is returned as written even when a server override is set.
     */
    private static final String DEEP_LINK="http://vocabapp.example/ingilizce-kelime-ezberleme-programi.html";

    //GOOGLE STORE LINK

    private static final String GOOGLE_STORE_LINK="market://details?id=com.welmerix.mobil";
    /**
     * Carries the package id com.welmerix.mobil_az, not the com.welmerix.mobil of
     * GOOGLE_STORE_LINK, so the two links name different listings.
     */
    private static final String GOOGLE_HTTP_LINK="https://play.google.com/store/apps/details?id=com.welmerix.mobil_az";

    /**
     * The three KO links share one query string and differ only in host and, for KO_LINK_AZ, the
     * https scheme; none of them passes through onServer.
     */
    private static final String KO_LINK_TR = "http://www.learnsite.example/?utm_source=wordly&utm_medium=wordly&utm_content=wordly-android-ayarlar-link&utm_campaign=formdoldurma";
    private static final String KO_LINK_AR = "http://www.arabicsite.example/?utm_source=wordly&utm_medium=wordly&utm_content=wordly-android-ayarlar-link&utm_campaign=formdoldurma";
    private static final String KO_LINK_AZ = "https://www.azerisite.example/?utm_source=wordly&utm_medium=wordly&utm_content=wordly-android-ayarlar-link&utm_campaign=formdoldurma";




    /**
     * When the system property welmerix.server is set (a base URL ending in '/'), it replaces the
     * two hosts of the given link; it is read on every call.
     */
    private static String onServer(String link) {
        // System.getProperty returns null when the property is unset, which leaves the link
        // unchanged. No value is cached, so setting the property later affects only later calls.
        String server = System.getProperty("welmerix.server");
        return server == null ? link : link.replace("http://service.learnsite.example/", server).replace("http://uye.learnsite.example/", server);
    }

    public static String getWordListCsvAr() {
        return onServer(WORD_LIST_CSV_AR);
    }

    public static String getFeedBackMail() {
        return FEED_BACK_MAIL;
    }

    public static String getDeepLink() {
        return DEEP_LINK;
    }

    public static String getWordListCsvAz() {
        return onServer(WORD_LIST_CSV_AZ);
    }

    public static String getSendEmailv2() {
        return SEND_EMAILV2;
    }

    public static String getVersionV2() {
        return VERSION_V2;
    }

    public static String getFormThankPhone() {
        return FORM_THANK_PHONE;
    }

    public static String getFormMetodName() {
        return FORM_METOD_NAME;
    }

    public static String getFormMetodLink() {
        return onServer(FORM_METOD_LINK);
    }

    public static String getAppVersionLink(){
        return APP_VERSION_LINK;
    }

    public static String getSelectLevelLinkv2() {
        return SELECT_LEVEL_LINKV2;
    }

    public static String getChangeLevelLinkv2() {
        return CHANGE_LEVEL_LINKV2;
    }

    public static String getChangeMobileNotificationLinkv2() {
        return CHANGE_MOBILE_NOTIFICATION_LINKV2;
    }

    public static String getChangeAudioNotificationLinkv2() {
        return CHANGE_AUDIO_NOTIFICATION_LINKV2;
    }

    public static String getChangeNotificationFrequencyLinkv2() {
        return CHANGE_NOTIFICATION_FREQUENCY_LINKV2;
    }

    public static String getChangeMailLink(){
        return CHANGE_MAIL_LINK;
    }

    public static String getDailyWords(){
        return onServer(DAILY_WORDS);
    }

    public static String getLoginLink(){
        return LOGIN_LINK;
    }

    public static String getRegisterLink(){
        return REGISTER_LINK;
    }

    public static String getFaceTweetLink(){
        return FACE_TWEET_LINK;
    }

    public static String getForgotLink(){
        return FORGOT_LINK;
    }

    public static String getSelectLevelLink(){
        return SELECT_LEVEL_LINK;
    }

    public static String getChangePasswordLink(){
        return CHANGE_PASSWORD_LINK;
    }

    public static String getChangeLevelLink(){
        return CHANGE_LEVEL_LINK;
    }

    public static String getChangeMailNotificationLink(){
       return  CHANGE_MAIL_NOTIFICATION_LINK;
    }

    public static String getChangeMobileNotificationLink(){
        return  CHANGE_MOBILE_NOTIFICATION_LINK;
    }

    public static String getChangeAudioNotificationLink(){
        return CHANGE_AUDIO_NOTIFICATION_LINK;
    }

    public static String getChangeNotificationFrequencyLink(){
        return CHANGE_NOTIFICATION_FREQUENCY_LINK;
    }

    public static String getWordListCsv(){
        return onServer(WORD_LIST_CSV);
    }

    public static String getGoogleStoreLink() {
        return GOOGLE_STORE_LINK;
    }

    public static String getGoogleHttpLink() {
        return GOOGLE_HTTP_LINK;
    }

    public static String getEmailLoginLink() {
        return EMAIL_LOGIN_LINK;
    }

    public static String getEmailControlLink() {
        return EMAIL_CONTROL_LINK;
    }

    public static String getDbVersionLink(){
        return DB_VERSION_LINK;
    }

    public static String getKoLinkTr() {
        return KO_LINK_TR;
    }

    public static String getKoLinkAr() {
        return KO_LINK_AR;
    }

    public static String getKoLinkAz() {
        return KO_LINK_AZ;
    }
}
