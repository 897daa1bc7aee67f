// Stand-in for the Braze (Appboy) SDK's content card (the SDK is not served): a title, a text and
// the address a click opens (none when null); a click marks the card clicked.
package com.appboy.models.cards;

public class Card {
    public final String title;
    public final String description;
    public final String url;
    public boolean clicked;

    public Card(String title, String description, String url) {
        this.title = title;
        this.description = description;
        this.url = url;
    }
}
