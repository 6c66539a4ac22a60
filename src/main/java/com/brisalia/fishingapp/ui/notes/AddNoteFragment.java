/*
 * Shows a header-and-body form that either creates a note or edits one, depending only on whether
 * the arguments hold a note id. Creating the view sets the action bar title and up arrow. Once the
 * activity exists, the presenter is attached and, when editing, asked for the note, which returns
 * through showNote. Saving checks the header, hands the text to the presenter and leaves the
 * screen without waiting for the result. Destroying the view detaches the presenter and restores
 * the notes list's action bar.
 */
package com.brisalia.fishingapp.ui.notes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.data.models.Note;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.utils.AppUtils;

import javax.inject.Inject;

/**
 * Form for a new note or for editing one; the arguments carry the note's id when editing.
 */
public class AddNoteFragment extends Fragment implements Injectable, AddNoteContract.View {

    /**
     * Argument key for the edited note's id; its presence alone puts the form into edit mode.
     */
    private static final String TAG_NOTE_ID = "noteID";

    @Inject
    AddNotePresenter presenter;

    private EditText headerEditText;
    private EditText bodyEditText;

    /**
     * A null note leaves the bundle empty, giving the new-note form; otherwise only the note's id
     * is stored, and the note itself is fetched again through the presenter.
     */
    public static AddNoteFragment newInstance(Note noteToEdit) {
        Bundle arguments = new Bundle();
        if (noteToEdit != null) {
            arguments.putInt(TAG_NOTE_ID, noteToEdit.getNoteID());
        }
        AddNoteFragment fragment = new AddNoteFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_note, container, false);
        headerEditText = view.findViewById(R.id.an_header_edit_text);
        bodyEditText = view.findViewById(R.id.an_body_edit_text);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Reads the arguments, so the fragment must come from newInstance, which always sets them,
        // before its view is created.
        activity.getSupportActionBar().setTitle(isInEditMode() ? R.string.edit_note_title : R.string.new_note_title);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without this, onCreateOptionsMenu is not called and the save action never appears.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attach comes before loadNote so the loaded note has a view to land in; the presenter
        // drops results while no view is attached.
        presenter.attach(this);
        if (isInEditMode()) {
            presenter.loadNote(getArguments().getInt(TAG_NOTE_ID));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here keeps late callbacks away from the destroyed edit texts; the action bar
        // then goes back to the notes title with no up arrow.
        presenter.detach();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setHomeButtonEnabled(false);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity.getSupportActionBar().setTitle(R.string.notes);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items already in the menu so only this form's save action shows.
        menu.clear();
        inflater.inflate(R.menu.add_note_fragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow hides the keyboard and goes back like the back key, discarding unsaved
        // text.
        if (item.getItemId() == android.R.id.home) {
            AppUtils.hideKeyboard(getActivity());
            getActivity().onBackPressed();
        } else if (item.getItemId() == R.id.action_save_note) {
            saveNote();
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isInEditMode() {
        return getArguments().containsKey(TAG_NOTE_ID);
    }

    private void saveNote() {
        String header = headerEditText.getText().toString();
        String body = bodyEditText.getText().toString();
        // An empty header stops the save with an alert; an empty body is accepted.
        if (header.isEmpty()) {
            AppUtils.showAlert(getContext(), getString(R.string.warning), getString(R.string.alert_enter_note_header));
            return;
        }
        AppUtils.hideKeyboard(getActivity());
        if (isInEditMode()) {
            presenter.editNote(getArguments().getInt(TAG_NOTE_ID), header, body);
        } else {
            presenter.addNote(header, body);
        }
        // The list behind this screen is refreshed by the presenter's change event, not by this
        // fragment.
        getActivity().onBackPressed();
    }

    @Override
    public void showNote(Note note) {
        headerEditText.setText(note.getHeader());
        bodyEditText.setText(note.getBody());
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
