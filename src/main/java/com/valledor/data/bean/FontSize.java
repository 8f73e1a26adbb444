/*
 * Holds a display name paired with a float scale factor for text; both fields are mutable through
 * setters, and toString prints the two values.
 */
package com.valledor.data.bean;

public class FontSize {
    private String name;
    private float fontScale;

    public FontSize(String name, float fontScale) {
        this.name = name;
        this.fontScale = fontScale;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getFontScale() {
        return fontScale;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public String toString() {
        return "FontSize{" +
                "name='" + name + '\'' +
                ", fontScale=" + fontScale +
                '}';
    }
}
