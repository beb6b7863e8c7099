// Stand-in for Play Services vision's TextBlock (com.google.android.gms.vision.text), written for this project.
package com.google.android.gms.vision.text;

public class TextBlock {

    private final String value;

    protected TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
