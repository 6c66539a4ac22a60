/*
 * Connects the note form to three domain interactors. Loading fills the attached view, while
 * adding and editing post a NotesChangedEvent on the app's event bus when they succeed, so
 * listeners such as the notes list can reload. The view is held only between attach and detach,
 * and each callback that touches it checks for null, so work finishing after the form is gone is
 * dropped. Errors from all three calls reach the view as the bundle's message.
 */
package com.brisalia.fishingapp.ui.notes;

import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.models.Note;
import com.brisalia.fishingapp.domain.exception.ErrorBundle;
import com.brisalia.fishingapp.domain.interactor.AddNote;
import com.brisalia.fishingapp.domain.interactor.EditNote;
import com.brisalia.fishingapp.domain.interactor.GetNote;
import com.brisalia.fishingapp.events.NotesChangedEvent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Loads and saves one note; a new note is stamped with the time it is added.
 */
public class AddNotePresenter implements AddNoteContract.ActionsListener {

    private final AddNote addNote;
    private final EditNote editNote;
    private final GetNote getNote;

    AddNoteContract.View view;

    @Inject
    public AddNotePresenter(AddNote addNote, EditNote editNote, GetNote getNote) {
        this.addNote = addNote;
        this.editNote = editNote;
        this.getNote = getNote;
    }

    public void attach(AddNoteContract.View view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    @Override
    public void loadNote(int noteID) {
        getNote.execute(new GetNote.Callback() {
            @Override
            public void onResponse(Note res) {
                // A null note is ignored and leaves the form empty.
                if (view != null && res != null) {
                    view.showNote(res);
                }
            }

            @Override
            public void onError(ErrorBundle bundle) {
                showError(bundle);
            }
        }, noteID);
    }

    @Override
    public void addNote(String header, String body) {
        // The add time is sent as whole seconds since the epoch: 1,700,000,000,123 ms becomes
        // 1,700,000,000, with the fraction dropped.
        addNote.execute(new AddNote.Callback() {
            @Override
            public void onResponse() {
                // Posted whether or not a view is attached, since the event is meant for the list
                // rather than this form.
                App.getEventBus().post(new NotesChangedEvent());
            }

            @Override
            public void onError(ErrorBundle bundle) {
                showError(bundle);
            }
        }, header, body, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
    }

    @Override
    public void editNote(int noteID, String header, String body) {
        editNote.execute(new EditNote.Callback() {
            @Override
            public void onResponse() {
                App.getEventBus().post(new NotesChangedEvent());
            }

            @Override
            public void onError(ErrorBundle bundle) {
                showError(bundle);
            }
        }, noteID, header, body);
    }

    private void showError(ErrorBundle bundle) {
        if (view != null) {
            view.showError(bundle.getErrorMessage());
        }
    }
}
