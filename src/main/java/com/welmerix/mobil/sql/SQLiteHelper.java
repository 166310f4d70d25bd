/*
 * Stores daily vocabulary entries in a local SQLite file with one table per level or category,
 * each row holding a date, a level, and en_ and tr_ word, sentence and definition text. Callers
 * share one helper from getInstance. insertWordData routes a model to a table by its runtime
 * subclass, and the getXWithDate methods return raw cursors filtered by exact date text.
 * compareSystemDate loads the stored user into the registeredUserV2 field and checks the user's
 * level table for a row dated today. getUserModelWithDate then copies a row into a fresh model,
 * and its non-given-date path needs that field to be set first.
 */
package com.welmerix.mobil.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.welmerix.mobil.sql.model.AdvancedModel;
import com.welmerix.mobil.sql.model.BeginnerModel;
import com.welmerix.mobil.sql.model.BusinessModel;
import com.welmerix.mobil.sql.model.IntermediateModel;
import com.welmerix.mobil.sql.model.WordTableModel;
import com.welmerix.mobil.storage.SinglePreference;
import com.welmerix.mobil.util.DateUtil;
import com.welmerix.mobil.util.model.RegisteredUserV2;
import com.welmerix.mobil.util.model.UserLevel;
import com.welmerix.mobil.util.model.UserType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The constructor is private, so instances come only from getInstance, which keeps a single object
 * in a static field.
 */
public class SQLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "db_word.db";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on files created with a lower
     * version, while a fresh install calls onCreate instead.
     */
    private static final int DATABASE_VERSION = 3;

    //TABLE NAME
    private static final String TABLE_BEGINNER = "beginner_table";
    private static final String TABLE_INTERMEDIATE = "intermediate_table";
    private static final String TABLE_ADVANCED = "advanced_table";
    private static final String TABLE_DOCTOR = "doctor_table";
    private static final String TABLE_FINANCE = "finance_table";
    private static final String TABLE_BUSINESS  = "business_table";

    //COLUMN NAME
    private static final String COL_ID = "id";
    private static final String COL_DATE = "date";
    private static final String COL_LEVEL = "level";
    private static final String COL_EN_WORD = "en_word";
    private static final String COL_TR_WORD = "tr_word";
    private static final String COL_CATEGORY = "category";
    private static final String COL_EN_SENTENCE = "en_sentence";
    private static final String COL_TR_SENTENCE = "tr_sentence";
    private static final String COL_EN_DEFINITION = "en_definition";
    private static final String COL_TR_DEFINITION = "tr_definition";

    private static SQLiteHelper mInstance = null;
    private static final String LOG_TAG = "SQL Helper";
    /**
     * Assigned only in databaseDateCompare. getFirstDate dereferences it without a check, so it
     * stays null until compareSystemDate has run on this instance.
     */
    private RegisteredUserV2 registeredUserV2;


    private SQLiteHelper(Context context) {
        super(context, DATABASE_NAME,null,DATABASE_VERSION);
    }


    /**
     * The context passed on the first call is the one the helper is built with; later calls return
     * that same object whatever context they pass.
     */
    public static SQLiteHelper getInstance(Context context){

        if (mInstance == null){
            mInstance = new SQLiteHelper(context);
        }

        return mInstance;
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {




        // Column order here is relied on: getUserModelWithDate and databaseDateCompare read select
        // * results by position, with 0 = date, 1 = level, 4 and 5 the sentences, and 6 and 7 the
        // definitions. No table has an id column, so rows are told apart only by their content.
        sqLiteDatabase.execSQL("CREATE TABLE beginner_table (date text, level text, en_word text, tr_word text,  en_sentence text, tr_sentence text, en_definition text, tr_definition text );");
        sqLiteDatabase.execSQL("CREATE TABLE intermediate_table (date text, level text, en_word text, tr_word text, en_sentence text, tr_sentence text, en_definition text, tr_definition text );");
        sqLiteDatabase.execSQL("CREATE TABLE advanced_table ( date text, level text, en_word text, tr_word text, en_sentence text, tr_sentence text,  en_definition text, tr_definition text );");
        sqLiteDatabase.execSQL("CREATE TABLE doctor_table ( date text, level text, en_word text, tr_word text, en_sentence text, tr_sentence text,  en_definition text, tr_definition text );");
        sqLiteDatabase.execSQL("CREATE TABLE finance_table ( date text, level text, en_word text, tr_word text, en_sentence text, tr_sentence text,  en_definition text, tr_definition text );");
        sqLiteDatabase.execSQL("CREATE TABLE business_table ( date text, level text, en_word text, tr_word text, en_sentence text, tr_sentence text,  en_definition text, tr_definition text );");



    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {



        // Each statement names its table with a db_word. qualifier, which SQLite reads as a schema
        // name, and uses IF EXISTS so that missing tables raise no error.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS db_word."+TABLE_BEGINNER+";");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS db_word."+TABLE_INTERMEDIATE+";");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS db_word."+TABLE_ADVANCED+";");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS db_word."+TABLE_DOCTOR+";");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS db_word."+TABLE_FINANCE+";");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS db_word."+TABLE_BUSINESS+";");


    }

    /**
     * Passing a null where clause removes every row of the beginner table but keeps the table
     * itself; no other table is touched and nothing is inserted.
     */
    public void deleteAndUpdateBeginner(){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABLE_BEGINNER, null, null);
    }

    public void deleteAndUpdateIntermediate(){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABLE_INTERMEDIATE, null, null);
    }


    public void deleteAndUpdateAdvanced(){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABLE_ADVANCED, null, null);
    }

    /**
     * Empties all six tables one after another with no surrounding transaction, so an exception
     * partway through leaves the earlier tables already empty.
     */
    public void deleteAllRow(){

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABLE_BEGINNER,null,null);
        sqLiteDatabase.delete(TABLE_INTERMEDIATE,null,null);
        sqLiteDatabase.delete(TABLE_ADVANCED,null,null);
        sqLiteDatabase.delete(TABLE_DOCTOR,null,null);
        sqLiteDatabase.delete(TABLE_FINANCE,null,null);
        sqLiteDatabase.delete(TABLE_BUSINESS,null,null);

    }


    /**
     * Fills one ContentValues from the model, then picks the table by the model's runtime class:
     * beginner, intermediate, advanced or business. Any other subclass is logged and rejected with
     * false, and nothing is written. Returns true only after an insert yields a row id above zero.
     */
    public boolean insertWordData(WordTableModel wordTableModel){

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            // The transaction opens before the table is chosen, and the finally block ends it on
            // every path. Any path that skips setTransactionSuccessful, such as a rejected model
            // or a failed insert, therefore rolls back.
            db.beginTransaction();

            contentValues.put(SQLiteHelper.COL_DATE, wordTableModel.getDate());
            contentValues.put(SQLiteHelper.COL_LEVEL, wordTableModel.getLevel());
            contentValues.put(SQLiteHelper.COL_EN_WORD, wordTableModel.getEnWord());
            contentValues.put(SQLiteHelper.COL_TR_WORD, wordTableModel.getTrWord());
            contentValues.put(SQLiteHelper.COL_EN_DEFINITION, wordTableModel.getEnDefinition());
            contentValues.put(SQLiteHelper.COL_TR_DEFINITION, wordTableModel.getTrDefinition());
            contentValues.put(SQLiteHelper.COL_EN_SENTENCE, wordTableModel.getEnSentence());
            contentValues.put(SQLiteHelper.COL_TR_SENTENCE, wordTableModel.getTrSentence());

            if (wordTableModel instanceof BeginnerModel) {


                // insert reports failure by returning -1 instead of throwing, so this check
                // detects a failed write. Returning false here still runs the finally block.
                if (db.insert(SQLiteHelper.TABLE_BEGINNER, null, contentValues) > 0) {
                    db.setTransactionSuccessful();
                } else {
                    return false;
                }



            } else if (wordTableModel instanceof IntermediateModel) {


                if (db.insert(SQLiteHelper.TABLE_INTERMEDIATE, null, contentValues) > 0) {
                    db.setTransactionSuccessful();
                } else {
                    return false;
                }


            } else if (wordTableModel instanceof AdvancedModel) {


                if (db.insert(SQLiteHelper.TABLE_ADVANCED, null, contentValues) > 0) {
                    db.setTransactionSuccessful();
                } else {
                    return false;
                }


            }else if (wordTableModel instanceof BusinessModel) {


                if (db.insert(SQLiteHelper.TABLE_BUSINESS,null,contentValues) > 0) {
                    db.setTransactionSuccessful();
                }
                else {
                    return false;
                }



            }
            else {

                Log.v(LOG_TAG,"There is a error in data inserted method.");
                return false;
            }



        }catch (SQLiteException sqLiteException){
            Log.e(LOG_TAG,sqLiteException.getMessage());
            return false;

        }finally {
            // SQLiteOpenHelper hands back the same open database object, so this ends the
            // transaction begun on db above.
            this.getWritableDatabase().endTransaction();
        }

        return true;


    }



    /**
     * Returns an open cursor over doctor_table rows whose date text equals the argument exactly,
     * or null if rawQuery throws. The caller owns the cursor and must close it. String.valueOf
     * turns a null date into the text "null", so no bind error arises; the five other getters
     * below follow this same contract.
     */
    public Cursor getDoctorWithDate(String date){
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("select * from " + SQLiteHelper.TABLE_DOCTOR + " where date = ?;", new String[]{String.valueOf(date)});
            } catch (Exception e) {
                Log.v(LOG_TAG, "category with date exception " + e.getMessage());
            }
            return cursor;
        } finally {
        }

    }

    /**
     *Finance kategori datas
     */
    public Cursor getFinanceWithDate(String date){

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("select * from " + SQLiteHelper.TABLE_FINANCE + " where date = ?;", new String[]{String.valueOf(date)});
            } catch (Exception e) {
                Log.v(LOG_TAG, "category with date exception " + e.getMessage());
            }
            return cursor;
        } finally {
        }




    }

    /**
     * Business datas
     */
    public Cursor getBusinessWithDate(String date){

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("select * from " + SQLiteHelper.TABLE_BUSINESS + " where date = ?;", new String[]{String.valueOf(date)});
            } catch (Exception e) {
                Log.v(LOG_TAG, "category with date exception " + e.getMessage());
            }
            return cursor;
        } finally {
        }
    }

    /**
     * Beginner datas
     */
    public Cursor getBeginnerWithDate(String date){
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            Cursor cursor = null;
            try {
                // Matching is on exact stored text. databaseDateCompare builds today's key with
                // DateUtil.convertDateToString, so inserted dates must use that same format for
                // the daily lookup to find them.
                cursor = db.rawQuery("select * from " + SQLiteHelper.TABLE_BEGINNER + " where date = ?;", new String[]{String.valueOf(date)});
            } catch (Exception e) {
                Log.v(LOG_TAG, "beginner with date exception " + e.getMessage());
            }
            return cursor;
        } finally {
        }
    }

    /**
     * Intermediate datas
     */
    public Cursor getIntermediateWithDate(String date){

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("select * from " + SQLiteHelper.TABLE_INTERMEDIATE + " where date = ?;", new String[]{String.valueOf(date)});
            } catch (Exception e) {
                Log.v(LOG_TAG, "intermediate with date exception " + e.getMessage());
            }
            return cursor;
        } finally {
        }

    }

    /**
     * Advanced datas
     */
    public Cursor getAdvancedWithDate(String date){

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            Cursor cursor = null;
            try {
                cursor = db.rawQuery("select * from " + SQLiteHelper.TABLE_ADVANCED + " where date = ?;", new String[]{String.valueOf(date)});
            } catch (Exception e) {
                Log.v(LOG_TAG, "advanced with date exception " + e.getMessage());
            }
            return cursor;
        } finally {
        }

    }


    /**
     * When useGivenDate is false the date argument is ignored and replaced by the first date for the stored
     * user's level, not for the level argument. That path reads registeredUserV2, which is only
     * set by compareSystemDate, so that method must run first. A level outside the four matched
     * names leaves cursor null and returns null.
     */
    public WordTableModel getUserModelWithDate(UserLevel level, String date, boolean useGivenDate) {

        Cursor cursor = null;
        WordTableModel wordModel = null;

        if (useGivenDate) {

            if (level.name().equalsIgnoreCase("beginner")) {

                cursor = getBeginnerWithDate(date);
                wordModel = new BeginnerModel();

            } else if (level.name().equalsIgnoreCase("intermediate")) {

                cursor = getIntermediateWithDate(date);
                wordModel = new IntermediateModel();


            } else if (level.name().equalsIgnoreCase("advanced")) {

                cursor = getAdvancedWithDate(date);
                wordModel = new AdvancedModel();

            } else if (level.name().equalsIgnoreCase("business")) {

                cursor = getBusinessWithDate(date);
                wordModel = new BusinessModel();

            }


        } else {


            // The start date comes from the stored user's level, but the table is still chosen by
            // the level argument. For example, level beginner for a business user reads
            // beginner_table at the business start date. If getFirstDate returns null, the query
            // binds the text "null".
            date = getFirstDate(registeredUserV2.getUserLevel().getLevelEN());

            if (level.name().equalsIgnoreCase("beginner")) {

                cursor = getBeginnerWithDate(date);
                wordModel = new BeginnerModel();

            } else if (level.name().equalsIgnoreCase("intermediate")) {

                cursor = getIntermediateWithDate(date);
                wordModel = new IntermediateModel();


            } else if (level.name().equalsIgnoreCase("advanced")) {

                cursor = getAdvancedWithDate(date);
                wordModel = new AdvancedModel();

            } else if (level.name().equalsIgnoreCase("business")) {

                cursor = getBusinessWithDate(date);
                wordModel = new BusinessModel();

            }

        }



        // Null here comes either from a rawQuery exception inside a getter or from a level that
        // matched none of the four names.
        if(cursor == null) {
            Log.v(LOG_TAG," cursor is null.");
            return null;
        }
        // The empty cursor is closed before returning so it does not stay open.
        if(cursor.getCount() == 0) {
            Log.v(LOG_TAG," cursor is zero.");
            cursor.close();
            return null;
        }


        // Every row overwrites the same model, so when several rows share one date, the last row
        // read is returned.
        while(cursor.moveToNext()){

            String mDate = cursor.getString(0);
            String mLevel = cursor.getString(1);
            String mEnWord = cursor.getString(2);
            String mTrWord = cursor.getString(3);
            String mEnSentence = cursor.getString(4);
            String mTrSentence = cursor.getString(5);
            String mEnDefinition = cursor.getString(6);
            String mTrDefinition = cursor.getString(7);

            wordModel.setDate(mDate);
            wordModel.setLevel(mLevel);
            wordModel.setEnWord(mEnWord);
            wordModel.setTrWord(mTrWord);
            wordModel.setEnDefinition(mEnDefinition);
            wordModel.setTrDefinition(mTrDefinition);
            wordModel.setEnSentence(mEnSentence);
            wordModel.setTrSentence(mTrSentence);


        }
        cursor.close();

        return wordModel;
    }




    /**
     * Returns true if the table of the user's level has a record for today's date.
     */
    public boolean compareSystemDate(){


        return databaseDateCompare();
    }


    /**
     * Reads the stored user, caches it in registeredUserV2, and queries that user's level table
     * with today's date as text. Each row's level column is copied into slot 0 of foundLevel. Any
     * change from the starting marker means a row exists, and the method returns true. A null
     * cursor or an unhandled level yields false.
     */
    private boolean databaseDateCompare(){

        /*
        * Read users data
         */
        registeredUserV2 = SinglePreference.getInstance().readObjectV2(UserType.UNDEFINED);

        // Calendar.getInstance uses the device's default time zone and locale, so "today" follows
        // the phone's clock.
        Date currentDate = Calendar.getInstance().getTime();
        Cursor cursor = null;

        ArrayList<String> foundLevel = new ArrayList<>();
        foundLevel.clear();
        // The text "null" marks that no row was seen. With no rows it stays "null" and the method
        // returns false; with two rows it ends up holding the second row's level. A row whose
        // level is literally "null", in any case, is also read as no row.
        foundLevel.add(0,"null");

        // Unlike the equalsIgnoreCase checks in getUserModelWithDate, this switch matches level
        // names case-sensitively, so "Beginner" falls through to false.
        switch (registeredUserV2.getUserLevel().getLevelEN()){

            case "beginner":
                cursor = getBeginnerWithDate(DateUtil.convertDateToString(currentDate));
                if(cursor == null)
                    return false;

                while (cursor.moveToNext()){
                    foundLevel.set(0,cursor.getString(1));
                }

                if(!foundLevel.get(0).equalsIgnoreCase("null")){

                    Log.d(LOG_TAG,DateUtil.getSystemDate()+" Kayıt:"+foundLevel.get(0));
                    cursor.close();
                    return true;
                }

                cursor.close();

                break;


            case "intermediate":
                cursor = getIntermediateWithDate(DateUtil.convertDateToString(currentDate));
                if(cursor == null)
                    return false;

                while (cursor.moveToNext()){
                    foundLevel.set(0,cursor.getString(1));
                }

                if(!foundLevel.get(0).equalsIgnoreCase("null")){

                    Log.d(LOG_TAG,DateUtil.getSystemDate()+" Kayıt:"+foundLevel.get(0));
                    cursor.close();
                    return true;
                }

                cursor.close();
                break;

            case "advanced":
                cursor = getAdvancedWithDate(DateUtil.convertDateToString(currentDate));
                if(cursor == null)
                    return false;

                while (cursor.moveToNext()){
                    foundLevel.set(0,cursor.getString(1));
                }

                if(!foundLevel.get(0).equalsIgnoreCase("null")){

                    Log.d(LOG_TAG,DateUtil.getSystemDate()+" Kayıt:"+foundLevel.get(0));
                    cursor.close();
                    return true;
                }

                cursor.close();

                break;

            case "business":
                cursor = getBusinessWithDate(DateUtil.convertDateToString(currentDate));
                if(cursor == null)
                    return false;

                while (cursor.moveToNext()){
                    foundLevel.set(0,cursor.getString(1));
                }

                if(!foundLevel.get(0).equalsIgnoreCase("null")){

                    Log.d(LOG_TAG,DateUtil.getSystemDate()+" Kayıt:"+foundLevel.get(0));
                    cursor.close();
                    return true;
                }

                cursor.close();

                break;

        }

        // Reached when the level table had no row for today or the level matched no case, so the
        // marker logged here is still "null".
        Log.d(LOG_TAG,DateUtil.getSystemDate()+" Kayıt:"+foundLevel.get(0));


        return false;
    }

    /**
     * Maps the stored user's language and a level name to a fixed start-date string. The language
     * check ignores case, but level names must match lowercase exactly. Only "tr" has a business
     * entry, so business under "az" or "ar", and any other language, returns null.
     */
    private String getFirstDate(String levelEN){



        Log.d(LOG_TAG,"Dİl:"+registeredUserV2.getLanguage());

        if(registeredUserV2.getLanguage().equalsIgnoreCase("tr")){

            switch (levelEN) {
                case "beginner":

                    Log.d(LOG_TAG,"BEGINNER:2016-07-04");
                    return "2016-07-04";


                case "intermediate":

                    Log.d(LOG_TAG,"INTERMEDIATE:2016-07-04");
                    return "2016-07-04";


                case "advanced":

                    Log.d(LOG_TAG,"ADVANCED:2016-07-04");
                    return "2016-07-04";

                case "business":
                    Log.d(LOG_TAG,"BUSINESS:2016-11-21");
                    return "2016-11-21";

            }
        }

        if(registeredUserV2.getLanguage().equalsIgnoreCase("az")){
            switch (levelEN){
                case "beginner":
                    Log.d(LOG_TAG,"BEGINNER:2016-11-21");
                    return "2016-11-21";
                case "intermediate":
                    Log.d(LOG_TAG,"INTERMEDIATE:2016-11-21");
                    return "2016-11-21";
                case "advanced":
                    Log.d(LOG_TAG,"ADVANCED:2016-11-21");
                    return "2016-11-21";
            }

        }

        if(registeredUserV2.getLanguage().equalsIgnoreCase("ar")){
            switch (levelEN){
                case "beginner":
                    Log.d(LOG_TAG,"BEGINNER:2017-01-04");
                    return "2017-01-04";
                case "intermediate":
                    Log.d(LOG_TAG,"INTERMEDIATE:2017-01-04");
                    return "2017-01-04";
                case "advanced":
                    Log.d(LOG_TAG,"ADVANCED:2017-01-04");
                    return "2017-01-04";
            }

        }

        // A null return passes into getUserModelWithDate, where String.valueOf turns it into the
        // text "null", and that text is then matched against the date column.
        return null;
    }
}
