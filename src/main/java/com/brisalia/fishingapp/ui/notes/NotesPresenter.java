/*
 * Loads the full note list into an attached NotesFragment and deletes single notes by id. Deletion
 * never updates the view directly: on success it posts a NotesChangedEvent, and the fragment's
 * subscription to that event calls loadNotes, so the refresh runs through the event bus. The view
 * is held only between attach and detach, and results or errors arriving while detached are
 * dropped.
 */
package com.brisalia.fishingapp.ui.notes;

import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.models.Note;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.interactor.DeleteNote;
import com.brisalia.fishingapp.domain.interactor.GetNotes;
import com.brisalia.fishingapp.events.NotesChangedEvent;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the note list and deletes notes.
 */
public class NotesPresenter {

    private final GetNotes getNotes;
    private final DeleteNote deleteNote;

    NotesFragment view;

    @Inject
    public NotesPresenter(GetNotes getNotes, DeleteNote deleteNote) {
        this.getNotes = getNotes;
        this.deleteNote = deleteNote;
    }

    public void attach(NotesFragment view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void loadNotes() {
        getNotes.execute(new GetNotes.Callback() {
            @Override
            public void onResponse(List<Note> res) {
                if (view != null) {
                    view.showNotes(res);
                }
            }

            @Override
            public void onError(ErrorBundle bundle) {
                showError(bundle);
            }
        });
    }

    /**
     * Only the note's id goes to the interactor, so the note passed in must not be null; the list
     * itself is changed only by the reload the event triggers.
     */
    public void deleteNote(Note note) {
        deleteNote.execute(new DeleteNote.Callback() {
            @Override
            public void onResponse() {
                App.getEventBus().post(new NotesChangedEvent());
            }

            @Override
            public void onError(ErrorBundle bundle) {
                showError(bundle);
            }
        }, note.getNoteID());
    }

    private void showError(ErrorBundle bundle) {
        if (view != null) {
            view.showError(bundle.getErrorMessage());
        }
    }
}
