package template.aplication.start.com.coffeinetracker.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import template.aplication.start.com.coffeinetracker.models.Coffee;

@Dao
public interface CaffeDao {

    @Query("SELECT COUNT(*) FROM coffee")
    int count();

    @Insert
    void insertAll(List<Coffee> coffees);

    @Insert
    long insert(Coffee coffee);

    @Update
    void update(Coffee coffee);

    /**
     * Latest consumed first, then in the order the drinks were added.
     */
    @Query("SELECT * FROM coffee ORDER BY lastConsumed DESC, id")
    List<Coffee> getAll();

    /**
     * Each type once, in the order it first appears (CreateCaffeDialog maps positions to types).
     */
    @Query("SELECT type FROM coffee GROUP BY type ORDER BY MIN(id)")
    List<String> getTypes();
}
