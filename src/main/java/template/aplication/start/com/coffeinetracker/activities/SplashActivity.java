/*
 * Launch screen that prepares the database and then hands over to MainActivity. It initialises
 * AppDatabase and passes the work to AsyncHelper. The listener's inProgress fills the coffee table
 * from a bundled JSON asset when the table is empty, and onFinish opens MainActivity and closes
 * the splash.
 */
package template.aplication.start.com.coffeinetracker.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import template.aplication.start.com.coffeinetracker.MainActivity;
import template.aplication.start.com.coffeinetracker.R;
import template.aplication.start.com.coffeinetracker.UIApplication;
import template.aplication.start.com.coffeinetracker.db.AppDatabase;
import template.aplication.start.com.coffeinetracker.models.Coffee;
import template.aplication.start.com.coffeinetracker.utils.async.AsyncHelper;
import template.aplication.start.com.coffeinetracker.utils.async.IOnAsyncTaskListener;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // Must run before the helper starts, because inProgress calls AppDatabase.getInstance.
        AppDatabase.init(SplashActivity.this.getApplicationContext());
        new AsyncHelper(new IOnAsyncTaskListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void inProgress() {
                // Seeding happens only when the table is empty, so repeated launches do not insert
                // the rows again.
                if (AppDatabase.getInstance().caffeDao().count() == 0) {
                    // The anonymous TypeToken keeps the generic type List<Coffee>, which a plain
                    // class literal loses to erasure, so Gson builds Coffee objects.
                    List<Coffee> list = new Gson().fromJson(loadJSONFromAsset("caffeine.json"),
                            new TypeToken<List<Coffee>>() {
                            }.getType());
                    AppDatabase.getInstance().caffeDao().insertAll(list);
                }
                Log.i("TAG", "USPESNO");
            }

            @Override
            public void onFinish() {
                Intent startNew = new Intent(SplashActivity.this, MainActivity.class);
                SplashActivity.this.startActivity(startNew);
                // Finishing the splash keeps Back in MainActivity from returning to it.
                SplashActivity.this.finish();
            }
        });

    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. It
     * returns null when opening or reading throws IOException.
     */
    public String loadJSONFromAsset(String name) {
        String json = null;
        try {
            InputStream is = getAssets().open(name);

            int size = is.available();

            byte[] buffer = new byte[size];
            int n = is.read(buffer);
            Log.i(UIApplication.TAG, String.valueOf(n));
            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

}
