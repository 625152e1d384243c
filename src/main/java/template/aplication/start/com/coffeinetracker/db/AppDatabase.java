/*
 * Holds one Room database in "caffeine.db" with the Coffee table as its only entity, created by
 * init and read through getInstance.
 */
package template.aplication.start.com.coffeinetracker.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import template.aplication.start.com.coffeinetracker.models.Coffee;

/**
 * init must run before getInstance; SplashActivity calls it at start.
 */
@Database(entities = {Coffee.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Null until init runs; getInstance returns it as is.
    private static AppDatabase instance;

    public abstract CaffeDao caffeDao();

    // The synchronized null check means concurrent calls build the database once, and later calls
    // do nothing.
    public static synchronized void init(Context context) {
        if (instance == null) {
            // The application context keeps the database from holding on to an Activity passed in.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "caffeine.db").build();
        }
    }

    public static AppDatabase getInstance() {
        return instance;
    }
}
