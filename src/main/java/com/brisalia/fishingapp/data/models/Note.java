/*
 * An ORMLite-mapped note row with a database-generated id, a header, a body and a timestamp. The
 * column names are public constants so that queries can refer to the same columns.
 */
package com.brisalia.fishingapp.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stored note. DatabaseHelper.editNote updates the header and body columns by these names.
 */
@DatabaseTable
public class Note {

    public static final String FIELD_NAME_NOTE_HEADER = "header";
    public static final String FIELD_NAME_NOTE_BODY = "body";
    public static final String FIELD_NAME_NOTE_TIMESTAMP = "timestamp";

    /**
     * The database fills this in on insert, so a Note built with the three-argument constructor
     * reads 0 until ORMLite stores it.
     */
    @DatabaseField(generatedId = true, unique = true)
    private int noteID;

    @DatabaseField(columnName = FIELD_NAME_NOTE_HEADER)
    private String header;

    @DatabaseField(columnName = FIELD_NAME_NOTE_BODY)
    private String body;

    /**
     * Seconds since the epoch, set when the note is added.
     */
    @DatabaseField(columnName = FIELD_NAME_NOTE_TIMESTAMP)
    private long timestamp;

    /**
     * ORMLite uses this no-argument constructor when it builds a Note from a row.
     */
    public Note() {
    }

    /**
     * The id is left for the database to assign.
     */
    public Note(String header, String body, long timestamp) {
        this.header = header;
        this.body = body;
        this.timestamp = timestamp;
    }

    public int getNoteID() {
        return noteID;
    }

    public String getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
