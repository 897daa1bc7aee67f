// Stand-in for the Braze (Appboy) SDK's banner image content card (not served); no card is ever
// fetched, so none is ever made.
package com.appboy.models.cards;

public class BannerImageCard {
}
