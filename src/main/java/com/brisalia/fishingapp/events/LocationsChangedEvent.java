package com.brisalia.fishingapp.events;

/**
 * Posted on App's bus once a change to the stored locations has been written.
 */
public class LocationsChangedEvent {
}
