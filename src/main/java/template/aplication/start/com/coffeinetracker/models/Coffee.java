package template.aplication.start.com.coffeinetracker.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.Date;

import template.aplication.start.com.coffeinetracker.utils.DateConverter;

/**
 * A drink: caffeine in mg per serving, neto the serving volume in fl oz. lastConsumed is set each
 * time the drink is consumed, so the list shows the latest drinks first.
 */
@Entity(tableName = "coffee")
@TypeConverters(DateConverter.class)
public class Coffee {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String type;
    private String name;
    private float caffeine;
    private double neto;
    private Date lastConsumed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getCaffeine() {
        return caffeine;
    }

    public void setCaffeine(float caffeine) {
        this.caffeine = caffeine;
    }

    public double getNeto() {
        return neto;
    }

    public void setNeto(double neto) {
        this.neto = neto;
    }

    public Date getLastConsumed() {
        return lastConsumed;
    }

    public void setLastConsumed(Date lastConsumed) {
        this.lastConsumed = lastConsumed;
    }
}
