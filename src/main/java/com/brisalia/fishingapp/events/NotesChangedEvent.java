package com.brisalia.fishingapp.events;

/**
 * Posted on App's bus once a change to the stored notes has been written.
 */
public class NotesChangedEvent {
}
