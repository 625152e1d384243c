package template.aplication.start.com.coffeinetracker.helpers;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import template.aplication.start.com.coffeinetracker.R;

public class ResourcesHelper {

    /**
     * The id of the drawable with that name, or 0 when there is none.
     */
    public static int getRes(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * The names of the app's drawables that end with the suffix, e.g. "_icon".
     */
    public static List<String> getNamesForSufix(String suffix) {
        List<String> names = new ArrayList<>();
        for (Field field : R.drawable.class.getFields()) {
            if (field.getName().endsWith(suffix)) {
                names.add(field.getName());
            }
        }
        return names;
    }
}
