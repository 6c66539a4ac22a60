package com.brisalia.fishingapp.ui.notes;

import com.brisalia.fishingapp.data.models.Note;

/**
 * Pairs the presenter and view used to add or edit one note.
 */
public class AddNoteContract {

    interface ActionsListener {
        void loadNote(int noteID);
        void addNote(String header, String body);
        void editNote(int noteID, String header, String body);
    }

    interface View {
        void showNote(Note note);
        void showError(String message);
    }
}
