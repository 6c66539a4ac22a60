package com.brisalia.fishingapp.ui.notes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisalia.fishingapp.MainActivity;
import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.models.Note;
import com.brisalia.fishingapp.di.Injectable;
import com.brisalia.fishingapp.events.NotesChangedEvent;
import com.brisalia.fishingapp.ui.common.ItemsAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * The notes tab: each note's header, the start of its body and its date. Tapping one edits it, a
 * long press deletes it.
 */
public class NotesFragment extends Fragment implements Injectable {

    private static final int BODY_PREVIEW_LENGTH = 60;

    @Inject
    NotesPresenter presenter;

    private ItemsAdapter<Note> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        adapter = new ItemsAdapter<Note>(getContext()) {
            @Override
            protected void bind(Note item, TextView title, TextView subtitle, ImageView image) {
                String body = item.getBody() != null ? item.getBody() : "";
                title.setText(item.getHeader());
                subtitle.setText(getString(R.string.note_subtitle,
                        body.length() > BODY_PREVIEW_LENGTH ? body.substring(0, BODY_PREVIEW_LENGTH) + "…" : body,
                        DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(item.getTimestamp() * 1000L))));
            }
        };
        ListView listView = view.findViewById(R.id.list_view);
        listView.setEmptyView(view.findViewById(R.id.list_empty_text_view));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> openNote(adapter.getItem(position)));
        listView.setOnItemLongClickListener((parent, v, position, id) -> {
            confirmDelete(adapter.getItem(position));
            return true;
        });
        view.findViewById(R.id.list_add_button).setOnClickListener(v -> openNote(null));
        return view;
    }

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
        adapter.clear();
        adapter.addAll(notes);
    }

    void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    private void openNote(Note note) {
        ((MainActivity) getActivity()).openScreen(AddNoteFragment.newInstance(note), "NoteFragment");
    }

    private void confirmDelete(Note note) {
        new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.delete)
                .setMessage(getString(R.string.confirm_delete, note.getHeader()))
                .setPositiveButton(R.string.delete, (dialog, which) -> presenter.deleteNote(note))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
