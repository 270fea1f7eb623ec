/*
 * Plain mutable holder for five text values (id, scientificqualif, about, healthbenifits,
 * dailyrequirment), each read and written through a matching getter and setter with no validation,
 * so a field stays null until its setter runs.
 */
package com.entity;

public class NaturalEntity {
    /**
     * Fields are package-private, so classes in com.entity can also set them directly without the
     * setters.
     */
    String id;
    public String getScientificqualif() {
        return scientificqualif;
    }

    String scientificqualif;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScientificqualif(String scientificqualif) {
        this.scientificqualif = scientificqualif;
    }

    String about;
    String healthbenifits;
    String dailyrequirment;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getHealthbenifits() {
        return healthbenifits;
    }

    public void setHealthbenifits(String healthbenifits) {
        this.healthbenifits = healthbenifits;
    }

    public String getDailyrequirment() {
        return dailyrequirment;
    }

    public void setDailyrequirment(String dailyrequirment) {
        this.dailyrequirment = dailyrequirment;
    }
}
