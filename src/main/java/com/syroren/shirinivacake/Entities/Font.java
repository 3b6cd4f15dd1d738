package com.syroren.shirinivacake.Entities;

/**
 * A font of assets/FontsName.json: its shown name and its regular and bold files in assets/fonts/.
 */
public class Font {
    private String name;
    private String regularName;
    private String boldName;

    public Font(String name, String regularName, String boldName) {
        this.name = name;
        this.regularName = regularName;
        this.boldName = boldName;
    }

    public String getName() {
        return name;
    }

    public String getRegularName() {
        return regularName;
    }

    public String getBoldName() {
        return boldName;
    }
}
