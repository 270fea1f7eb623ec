/*
 * Holds one row of the vitamins and minerals table as eight strings and flattens them into a
 * Parcel and back in one fixed field order. This lets the list be put into an Intent extra and
 * rebuilt on the receiving side through CREATOR.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One vitamin or mineral. Parcelable, so a whole list can travel in an Intent to the detail
 * screen. A favourite of "1" marks a favourite.
 */
public class ShowDataEntity implements Parcelable {
    /**
     * All eight values are kept as text just as the database returned them, favourite included,
     * rather than as a boolean.
     */
    String id, name, function, naturalsource, dailyrequirment, description, content, favourite;

    /**
     * Used by DatabaseHandler, which fills each field through the setters.
     */
    public ShowDataEntity() {
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them; reordering either
     * side alone would shift every value into the wrong field.
     */
    protected ShowDataEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        function = in.readString();
        naturalsource = in.readString();
        dailyrequirment = in.readString();
        description = in.readString();
        content = in.readString();
        favourite = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(function);
        dest.writeString(naturalsource);
        dest.writeString(dailyrequirment);
        dest.writeString(description);
        dest.writeString(content);
        dest.writeString(favourite);
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so no special contents are reported.
        return 0;
    }

    /**
     * The framework looks up this static field to rebuild entries, for example when
     * getParcelableArrayListExtra reads the list back.
     */
    public static final Creator<ShowDataEntity> CREATOR = new Creator<ShowDataEntity>() {
        @Override
        public ShowDataEntity createFromParcel(Parcel in) {
            return new ShowDataEntity(in);
        }

        @Override
        public ShowDataEntity[] newArray(int size) {
            return new ShowDataEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getNaturalsource() {
        return naturalsource;
    }

    public void setNaturalsource(String naturalsource) {
        this.naturalsource = naturalsource;
    }

    public String getDailyrequirment() {
        return dailyrequirment;
    }

    public void setDailyrequirment(String dailyrequirment) {
        this.dailyrequirment = dailyrequirment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }
}
