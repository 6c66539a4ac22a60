package com.brisalia.fishingapp.events;

/**
 * Posted on App's bus once a change to the stored catches has been written.
 */
public class CatchesChangedEvent {
}
