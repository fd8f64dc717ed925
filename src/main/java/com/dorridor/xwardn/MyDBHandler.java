package com.dorridor.xwardn;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opens a prebuilt SQLite file shipped in assets as db.sqlite, copying it into the databases
 * directory on first use.
 */
public  class MyDBHandler extends SQLiteOpenHelper {


    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "db.sqlite";


      /**
       * checkDataBase and copyDataBase use this path. The constructor sets it to the folder of the
       * helper's own database file, so that both name the file that getReadableDatabase opens.
       */
      private static String DATABASE_PATH = "/data/user/0/com.dorridor.xwardn/databases/";
    private final Context mContext;
    SQLiteDatabase myDataBase;

    /**
     * The name and version arguments are ignored. DATABASE_NAME and DATABASE_VERSION are always
     * used.
     */
    public  MyDBHandler(Context context, String name,
                       SQLiteDatabase.CursorFactory factory, int version) {

        super(context, DATABASE_NAME, factory, DATABASE_VERSION);


        mContext = context;
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }


    /**
     * Copies only when the file is absent. An existing file is never replaced, even if the asset
     * changes, since onUpgrade does nothing.
     */
    public void createDataBase() throws IOException {

        if (checkDataBase()) {
            // db exists
        } else {
            // db doesn't exist, we copy it
            //this will open an empty db,
            //which we later on overwrite with our db from assets
            getReadableDatabase();
            // Closes the helper's handle before the file underneath it is overwritten.
            close();
            try {

                copyDataBase();



            } catch (IOException e) {
                e.printStackTrace();
                throw new Error("Error copying database");
            } finally {
                close();
            }
        }

    }

    private boolean checkDataBase() {
        boolean checkdb = false;
        try {
            String myPath = DATABASE_PATH + DATABASE_NAME;
            File dbfile = new File(myPath);
            // Only existence is checked, so an empty or partly copied file counts as present.
            checkdb = dbfile.exists();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return checkdb;
    }

    private void copyDataBase() throws IOException {

        // Path to the just created empty db
        String outFileName = DATABASE_PATH + DATABASE_NAME;
        //Open your local db as the input stream and the empty db as the output stream; both are
        //closed however the copy ends
        try (InputStream myInput = mContext.getAssets().open(DATABASE_NAME);
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream. Bytes are copied in chunks of up to 1024.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed copy leaves no file behind, so the next start copies again
            new File(outFileName).delete();
            throw e;
        }


    }

    @Override
    public synchronized void close() {

        if (myDataBase != null)
            myDataBase.close();

        // Frees SQLite's spare memory, then lets the helper close its own handle.
        SQLiteDatabase.releaseMemory();
        super.close();

    }


    /**
     * Returns every foodtable row in the category, or an empty list if none match. Columns are
     * read by index as id, name, image, ingredients, process, category, so the table's column order
     * must stay fixed.
     */
    public  ArrayList<Food_Items> loadHandler(String category){
        try {
            createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SQLiteDatabase db = this.getReadableDatabase();




        String query =  "select * from foodtable where category="+category;
        Cursor cursor = db.rawQuery(query, null);
        ArrayList<Food_Items> newArray = new ArrayList<>();
        String name2 = null;

        Log.d("gggg","rrrr "+category);

        while (cursor.moveToNext()) {

             int id = cursor.getInt(0);
             String foodName = cursor.getString(1);
             String imageDrawable = cursor.getString(2);
             String ingredient = cursor.getString(3);
             String process = cursor.getString(4);
             String foodCategory = cursor.getString(5);

            Food_Items foodItem = new Food_Items(id,foodCategory,foodName,imageDrawable,ingredient,process);
            newArray.add(foodItem);
            name2 = imageDrawable;
            Log.d("gggg","rrrr"+name2);

        }
        cursor.close();
        // The database is closed after each call and reopened on the next.
        db.close();

        return newArray;
    }

    /**
     * Empty because the schema and data come from the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }




}
