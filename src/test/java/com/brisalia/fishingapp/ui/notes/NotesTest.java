/*
 * Robolectric tests of the Notes tab. A note is added through the list's add button, a form with
 * header and body fields, and the save menu item. It is edited by tapping its row and deleted by a
 * long press followed by a confirmation dialog. setUp starts the app and opens the tab before each
 * test, and the form is looked up again by its tag on every helper call.
 */
package com.brisalia.fishingapp.ui.notes;

import android.widget.EditText;

import com.brisalia.fishingapp.MainActivity;
import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.TestApp;
import com.brisalia.fishingapp.app.App;
import com.brisalia.fishingapp.data.models.Note;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    private App app;
    private MainActivity activity;
    private NotesFragment tab;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        activity = TestApp.start().get();
        TestApp.selectTab(activity, R.id.navigation_notes);
        // Kept for the whole test; TestApp.rows reads the list text from this fragment after every
        // change.
        tab = (NotesFragment) activity.getSupportFragmentManager().findFragmentByTag("Notes");
    }

    private AddNoteFragment form() {
        return (AddNoteFragment) activity.getSupportFragmentManager().findFragmentByTag("NoteFragment");
    }

    private EditText field(int id) {
        return form().getView().findViewById(id);
    }

    private void addNote(String header, String body) throws Exception {
        // Opens the form tagged "NoteFragment", which field() and form() then reach.
        TestApp.click(tab, R.id.list_add_button);
        field(R.id.an_header_edit_text).setText(header);
        field(R.id.an_body_edit_text).setText(body);
        TestApp.menu(form(), R.id.action_save_note);
    }

    @Test
    public void addedNotesAreListed() throws Exception {
        addNote("Bait", "Sweetcorn works for carp");
        addNote("Knots", "Palomar");

        List<String> rows = TestApp.rows(tab);
        assertEquals(2, rows.size());
        // Rows read "header | body · " followed by further text, in the order the notes were
        // added.
        assertTrue(rows.get(0), rows.get(0).startsWith("Bait | Sweetcorn works for carp · "));
        assertTrue(rows.get(1), rows.get(1).startsWith("Knots | Palomar · "));
    }

    @Test
    public void editingChangesTheTextAndKeepsTheDate() throws Exception {
        addNote("Bait", "Sweetcorn");
        // Holds the stored timestamp so it can be compared after the edit.
        Note added = app.getDbHelper().getNoteDao().queryForAll().get(0);

        TestApp.tapRow(tab, 0);
        // The form opened from a row is filled with that note's stored body.
        assertEquals("Sweetcorn", field(R.id.an_body_edit_text).getText().toString());
        field(R.id.an_body_edit_text).setText("Maggots");
        TestApp.menu(form(), R.id.action_save_note);

        Note edited = app.getDbHelper().getNoteDao().queryForAll().get(0);
        assertEquals("Maggots", edited.getBody());
        // Saving an edit keeps the note's first timestamp instead of stamping a new one.
        assertEquals(added.getTimestamp(), edited.getTimestamp());
        assertTrue(TestApp.rows(tab).get(0).startsWith("Bait | Maggots · "));
    }

    @Test
    public void aDeletedNoteLeavesTheList() throws Exception {
        addNote("Bait", "Sweetcorn");
        addNote("Knots", "Palomar");
        // Row 0 is "Bait"; after confirming, only "Knots" is left.
        TestApp.longPressRow(tab, 0);
        TestApp.confirmDialog();

        List<String> rows = TestApp.rows(tab);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).startsWith("Knots"));
    }
}
