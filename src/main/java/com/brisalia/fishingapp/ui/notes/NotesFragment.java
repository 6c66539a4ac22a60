/*
 * Lists the notes in a tab built on ListTabFragment, which calls back here to fill each row, open
 * a note, name it and delete it. The list loads once the activity exists. It reloads on every
 * NotesChangedEvent, which the add, edit and delete paths post after success. The bus subscription
 * lasts from onActivityCreated to onDestroyView.
 */
package com.brisalia.fishingapp.ui.notes;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brisalia.fishingapp.MainActivity;
import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.models.Note;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.events.NotesChangedEvent;
import com.brisalia.fishingapp.ui.common.ListTabFragment;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * The notes tab: each note's header, the start of its body and its date.
 */
public class NotesFragment extends ListTabFragment<Note> implements Injectable {

    /**
     * Bodies longer than this many characters are cut in the row subtitle and end with an
     * ellipsis.
     */
    private static final int BODY_PREVIEW_LENGTH = 60;

    @Inject
    NotesPresenter presenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        App.getEventBus().register(this);
        presenter.attach(this);
        presenter.loadNotes();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        App.getEventBus().unregister(this);
        presenter.detach();
    }

    @Subscribe
    public void onNotesChanged(NotesChangedEvent event) {
        presenter.loadNotes();
    }

    void showNotes(List<Note> notes) {
        showItems(notes);
    }

    @Override
    protected void bind(Note item, TextView title, TextView subtitle, ImageView image) {
        // A null body counts as empty; a 75-character body shows its first 60 characters plus an
        // ellipsis, while a 60-character body shows whole.
        String body = item.getBody() != null ? item.getBody() : "";
        title.setText(item.getHeader());
        // The timestamp is in seconds, so it is multiplied by 1000 for Date and shown as a
        // medium-length date in the device locale.
        subtitle.setText(getString(R.string.note_subtitle,
                body.length() > BODY_PREVIEW_LENGTH ? body.substring(0, BODY_PREVIEW_LENGTH) + "…" : body,
                DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(item.getTimestamp() * 1000L))));
    }

    @Override
    protected void open(Note note) {
        ((MainActivity) getActivity()).openScreen(AddNoteFragment.newInstance(note), "NoteFragment");
    }

    @Override
    protected String nameOf(Note item) {
        return item.getHeader();
    }

    @Override
    protected void delete(Note item) {
        presenter.deleteNote(item);
    }
}
