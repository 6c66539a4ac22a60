package com.brisalia.fishingapp.events;

/**
 * Posted on App's bus when the app comes back from the background.
 */
public class OpenedFromBackgroundEvent {
}
