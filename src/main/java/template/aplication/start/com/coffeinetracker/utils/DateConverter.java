/*
 * Room type converters that store a Date as its epoch milliseconds in a Long and rebuild it,
 * passing null through both ways.
 */
package template.aplication.start.com.coffeinetracker.utils;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public static Date toDate(Long dateLong){
        return dateLong == null ? null : new Date(dateLong);
    }
    @TypeConverter
    public static Long fromDate(Date date){
        return date == null ? null : date.getTime();
    }
}
