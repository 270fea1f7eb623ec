package com.entity;

/**
 * One home remedy: the ailment's name and the remedy text.
 */
public class HomeRemediesEntity {
    String name;
    String homeremedies;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHomeremedies() {
        return homeremedies;
    }

    public void setHomeremedies(String homeremedies) {
        this.homeremedies = homeremedies;
    }
}
