/*
 * Owns the app's SQLite database through ORMLite. When the file is first created, it builds nine
 * tables and seeds one example location. Cached DAOs back add, edit, delete and query methods for
 * catches, locations, notes, and per-location weather, sun/moon and tide days. A day row is found
 * by location ID plus its time in seconds. Hour and extreme rows point at their day through a
 * "day" column, so a day is stored before its children are attached.
 */
package com.brisalia.fishingapp.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brisalia.fishingapp.data.models.Catch;
import com.brisalia.fishingapp.data.models.CatchLocation;
import com.brisalia.fishingapp.data.models.Note;
import com.brisalia.fishingapp.data.models.sunmoon.AerisSunMoonDay;
import com.brisalia.fishingapp.data.models.tides.WorldTidesDay;
import com.brisalia.fishingapp.data.models.tides.WorldTidesExtreme;
import com.brisalia.fishingapp.data.models.tides.WorldTidesHour;
import com.brisalia.fishingapp.data.models.weather.DarkSkyWeatherDay;
import com.brisalia.fishingapp.data.models.weather.DarkSkyWeatherHour;
import com.brisalia.fishingapp.utils.FishingLocationsUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * Database helper class used to create the database tables. This class also
 * provides the DAOs used by the other classes.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    // name of the database file for this application
    private static final String DATABASE_NAME = "angler_database";
    /**
     * The open helper compares this number with the version stored on the device. onCreate runs
     * only when the file does not exist yet, and onUpgrade runs when this number is higher than
     * the stored one.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Each DAO field stays null until its getter is first called. After that, the same DAO is
     * reused for the helper's lifetime.
     */
    private Dao<Catch, Integer> catchDao;
    private Dao<CatchLocation, Integer> locationDao;
    private Dao<Note, Integer> noteDao;
    private Dao<AerisSunMoonDay, Integer> sunMoonDao;
    private Dao<WorldTidesDay, Integer> tideDayDao;
    private Dao<WorldTidesExtreme, Integer> tideExtremeDao;
    private Dao<WorldTidesHour, Integer> tideHourDao;
    private Dao<DarkSkyWeatherDay, Integer> weatherDayDao;
    private Dao<DarkSkyWeatherHour, Integer> weatherHourDao;
    private Context mContext;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    /**
     * Tables are created one after another, and the seed data comes last. An SQLException is only
     * printed, so onCreate returns normally and the remaining tables and the seed are skipped.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Catch.class);
            TableUtils.createTable(connectionSource, CatchLocation.class);
            TableUtils.createTable(connectionSource, Note.class);
            TableUtils.createTable(connectionSource, AerisSunMoonDay.class);
            TableUtils.createTable(connectionSource, WorldTidesDay.class);
            TableUtils.createTable(connectionSource, WorldTidesExtreme.class);
            TableUtils.createTable(connectionSource, WorldTidesHour.class);
            TableUtils.createTable(connectionSource, DarkSkyWeatherDay.class);
            TableUtils.createTable(connectionSource, DarkSkyWeatherHour.class);
            // This must come after the CatchLocation table exists, because seeding inserts into
            // that table.
            addInitialData();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void addInitialData() throws SQLException {
        addInitialLocation();
    }

    private void addInitialLocation() throws SQLException {
        // A fresh install therefore starts with exactly one location row.
        CatchLocation initialLocation = FishingLocationsUtils.getExampleLocation();
        getLocationDao().create(initialLocation);
    }

    /**
     * Returns the Database Access Object (DAO)
     * get the Catch
     */
    public Dao<Catch, Integer> getCatchDao() throws SQLException {
        // The first call builds the DAO through getDao, and later calls return the cached field.
        if (catchDao == null) {
            catchDao = getDao(Catch.class);
        }
        return catchDao;

    }

    /**
     * Returns the Database Access Object (DAO)
     * get the locations
     */
    public Dao<CatchLocation, Integer> getLocationDao() throws SQLException {
        if (locationDao == null) {
            locationDao = getDao(CatchLocation.class);
        }
        return locationDao;

    }

    /**
     * Returns the Database Access Object (DAO)
     * get the notes
     */

    public Dao<Note, Integer> getNoteDao() throws SQLException {
        if (noteDao == null) {
            noteDao = getDao(Note.class);
        }
        return noteDao;

    }

    /**
     * These getters use the same lazy caching as getCatchDao, one for each remaining table.
     */
    public Dao<AerisSunMoonDay, Integer> getSunMoonDao() throws SQLException {
        if (sunMoonDao == null) {
            sunMoonDao = getDao(AerisSunMoonDay.class);
        }
        return sunMoonDao;

    }

    public Dao<WorldTidesDay, Integer> getTideDayDao() throws SQLException {
        if (tideDayDao == null) {
            tideDayDao = getDao(WorldTidesDay.class);
        }
        return tideDayDao;

    }

    public Dao<WorldTidesExtreme, Integer> getTideExtremeDao() throws SQLException {
        if (tideExtremeDao == null) {
            tideExtremeDao = getDao(WorldTidesExtreme.class);
        }
        return tideExtremeDao;

    }

    public Dao<WorldTidesHour, Integer> getTideHourDao() throws SQLException {
        if (tideHourDao == null) {
            tideHourDao = getDao(WorldTidesHour.class);
        }
        return tideHourDao;

    }

    public Dao<DarkSkyWeatherDay, Integer> getWeatherDayDao() throws SQLException {
        if (weatherDayDao == null) {
            weatherDayDao = getDao(DarkSkyWeatherDay.class);
        }
        return weatherDayDao;

    }

    public Dao<DarkSkyWeatherHour, Integer> getWeatherHourDao() throws SQLException {
        if (weatherHourDao == null) {
            weatherHourDao = getDao(DarkSkyWeatherHour.class);
        }
        return weatherHourDao;

    }


    public void addCatch(String name, String note, double speciesLength, double speciesWeight, long catchDate, CatchLocation catchLocation) throws SQLException {
        Catch newCatch = new Catch(name, note, speciesLength, speciesWeight, catchDate, catchLocation);
        getCatchDao().create(newCatch);
    }

    public int getLastAddedCatchID() throws SQLException {
        // Sorting by catchID in descending order and keeping one row gives the highest ID. For
        // example, with IDs 3, 7 and 5 the result is 7. On an empty table the list is empty and
        // get(0) throws IndexOutOfBoundsException.
        List<Catch> lastAddedCatch = getCatchDao().queryBuilder().orderBy("catchID", false).limit(1L).query();
        return lastAddedCatch.get(0).getCatchID();
    }

    public void editCatch(int catchID, String name, String note, double speciesLength, double speciesWeight, long catchDate, CatchLocation catchLocation) throws SQLException {
        Dao<Catch, Integer> catchDao = getCatchDao();

        UpdateBuilder<Catch, Integer> updateBuilder = catchDao.updateBuilder();

        // All six columns are overwritten, so callers must pass the full current values, not only
        // the changed ones.
        updateBuilder.updateColumnValue(Catch.FIELD_NAME_CATCH_NAME, name);
        updateBuilder.updateColumnValue(Catch.FIELD_NAME_CATCH_NOTE, note);
        updateBuilder.updateColumnValue(Catch.FIELD_NAME_CATCH_LENGTH, speciesLength);
        updateBuilder.updateColumnValue(Catch.FIELD_NAME_CATCH_WEIGHT, speciesWeight);
        updateBuilder.updateColumnValue(Catch.FIELD_NAME_CATCH_TIMESTAMP, catchDate);
        updateBuilder.updateColumnValue(Catch.FIELD_NAME_CATCH_LOCATION, catchLocation);

        // Only the row whose ID equals catchID changes. An unknown ID updates nothing and raises
        // no error, because the returned row count is ignored.
        updateBuilder.where().idEq(catchID);

        updateBuilder.update();

    }

    public void deleteCatch(int catchID) throws SQLException {
        // deleteById with an ID that is not present removes nothing.
        getCatchDao().deleteById(catchID);
    }


    // methods to access the locations table
    // -------------------------------------------------------------------------------------------------

    public void addLocation(String name, String description, double latitude, double longitude, int icon) throws SQLException {
        CatchLocation newLocation = new CatchLocation(name, description, latitude, longitude, icon, 0);
        getLocationDao().create(newLocation);
    }

    public void editLocation(int locationID, String name, String description, double latitude, double longitude, int icon) throws SQLException {
        Dao<CatchLocation, Integer> locationDao = getLocationDao();

        UpdateBuilder<CatchLocation, Integer> updateBuilder = locationDao.updateBuilder();

        updateBuilder.updateColumnValue(CatchLocation.FIELD_NAME_NAME, name);
        updateBuilder.updateColumnValue(CatchLocation.FIELD_NAME_DESCRIPTION, description);
        updateBuilder.updateColumnValue(CatchLocation.FIELD_NAME_LATITUDE, latitude);
        updateBuilder.updateColumnValue(CatchLocation.FIELD_NAME_LONGITUDE, longitude);
        // The icon argument is written to the column named by FIELD_NAME_RESERVOIR.
        updateBuilder.updateColumnValue(CatchLocation.FIELD_NAME_RESERVOIR, icon);

        // All five columns are replaced on the single row matching locationID.
        updateBuilder.where().idEq(locationID);

        updateBuilder.update();

    }

    public void deleteLocation(int locationID) throws SQLException {
        getLocationDao().deleteById(locationID);
    }


    // methods to access the notes table
    // -------------------------------------------------------------------------------------------------

    public void addNote(String header, String body, long timestamp) throws SQLException {
        // The timestamp is set only here. editNote changes header and body only, so a note keeps
        // its first timestamp.
        Note newNote = new Note(header, body, timestamp);
        getNoteDao().create(newNote);
    }

    public void editNote(int noteID, String header, String body) throws SQLException {
        Dao<Note, Integer> noteDao = getNoteDao();

        UpdateBuilder<Note, Integer> updateBuilder = noteDao.updateBuilder();

        updateBuilder.updateColumnValue(Note.FIELD_NAME_NOTE_HEADER, header);
        updateBuilder.updateColumnValue(Note.FIELD_NAME_NOTE_BODY, body);

        updateBuilder.where().idEq(noteID);

        updateBuilder.update();

    }

    public void deleteNote(int noteID) throws SQLException {
        getNoteDao().deleteById(noteID);

    }

    public void addWeatherDay(DarkSkyWeatherDay darkSkyWeatherDay) throws SQLException {
        getWeatherDayDao().create(darkSkyWeatherDay);
    }

    public int getLastAddedWeatherDayID() throws SQLException {
        // The highest dayID is taken, just as in getLastAddedCatchID. An empty table makes get(0)
        // throw.
        List<DarkSkyWeatherDay> lastAddedWeatherDay = getWeatherDayDao().queryBuilder().orderBy("dayID", false).limit(1L).query();
        return lastAddedWeatherDay.get(0).getDayID();
    }

    public DarkSkyWeatherDay getWeatherDay(Date date, CatchLocation location) throws SQLException {
        // Matches on location ID and the exact start time in seconds. Integer division drops the
        // milliseconds, so 86400500 ms becomes 86400. queryForFirst returns null when no row
        // matches.
        return getWeatherDayDao().queryBuilder().where().eq("location", location.getLocationID())
                .and()
                .eq("time", date.getTime() / 1000L) //time is stored in seconds while Date uses millis.
                .queryForFirst();
    }

    //method to delete a single day from db
    public void deleteWeatherDay(Date date, CatchLocation catchLocation) throws SQLException {
        // Removes every weather day for this location whose time equals the given second. This
        // method deletes no hour rows itself; deleteWeatherDayHours does that using the day's ID.
        DeleteBuilder<DarkSkyWeatherDay, Integer> dayDeleteBuilder = getWeatherDayDao().deleteBuilder();
        dayDeleteBuilder.where().eq("location", catchLocation.getLocationID())
                .and()
                .eq("time", date.getTime() / 1000L);
        dayDeleteBuilder.delete();
    }

    public void addWeatherDayHours(List<DarkSkyWeatherHour> weatherHourList, DarkSkyWeatherDay parentDay) throws SQLException {
        for (DarkSkyWeatherHour weatherHour : weatherHourList) {
            // Linking through setDay stores the parent's ID in each hour row, so parentDay should
            // already be saved. Each hour is inserted separately, so an exception partway through
            // leaves the earlier hours stored.
            weatherHour.setDay(parentDay);
            getWeatherHourDao().create(weatherHour);
        }
    }

    //method to delete the hours from a single day from db
    public void deleteWeatherDayHours(int parentDayID) throws SQLException {
        DeleteBuilder<DarkSkyWeatherHour, Integer> hourDeleteBuilder = getWeatherHourDao().deleteBuilder();
        // Removes all hour rows whose "day" column equals parentDayID. An ID with no hours deletes
        // nothing.
        hourDeleteBuilder.where().eq("day", parentDayID);
        hourDeleteBuilder.delete();
    }

    //method to get weather hours from a single day
    public List<DarkSkyWeatherHour> getWeatherDayHours(int parentDayID) throws SQLException {
        // Returns an empty list when the day has no hours.
        return getWeatherHourDao().queryBuilder().where().eq("day", parentDayID).query();
    }

    public void addSunMoonDay(List<AerisSunMoonDay> sunMoonDays) throws SQLException {
        for (AerisSunMoonDay sunMoonDay : sunMoonDays) {
            // Each day is inserted as its own row, and no existing row with the same location and
            // time is removed first. deleteSunMoonDays can clear a time range beforehand.
            getSunMoonDao().create(sunMoonDay);
        }

    }

    public AerisSunMoonDay getSunMoonDay(Date date, CatchLocation location) throws SQLException {
        return getSunMoonDao().queryBuilder().where().eq("location", location.getLocationID())
                .and()
                .eq("time", date.getTime() / 1000L) //time is stored in seconds while Date uses millis.
                .queryForFirst();
    }

    public void deleteSunMoonDays(Date startDate, Date endDate, CatchLocation catchLocation) throws SQLException {
        DeleteBuilder<AerisSunMoonDay, Integer> sunMoonDeleteBuilder = getSunMoonDao().deleteBuilder();
        sunMoonDeleteBuilder.where().eq("location", catchLocation.getLocationID())
                .and()
                .between("time", startDate.getTime() / 1000L, endDate.getTime() / 1000L);
        sunMoonDeleteBuilder.delete();
    }

    public void addTidesDay(WorldTidesDay day) throws SQLException {
        getTideDayDao().create(day);
    }

    public int getLastAddedTidesDayID() throws SQLException {
        List<WorldTidesDay> lastTideDay = getTideDayDao().queryBuilder().orderBy("dayID", false).limit(1L).query();
        return lastTideDay.get(0).getDayID();
    }

    public WorldTidesDay getTidesDay(Date date, CatchLocation location) throws SQLException {
        // Same lookup as getWeatherDay, on the tide day table. It returns null when nothing
        // matches.
        return getTideDayDao().queryBuilder().where().eq("location", location.getLocationID())
                .and()
                .eq("time", date.getTime() / 1000L) //time is stored in seconds while Date uses millis.
                .queryForFirst();
    }

    public void deleteTidesDay(int dayID) throws SQLException {
        // Deletes only the day row. The hours and extremes for the same dayID are removed by
        // deleteTidesDayHours and deleteTidesDayExtremes.
        getTideDayDao().deleteById(dayID);
    }

    public void addTidesDayHours(List<WorldTidesHour> tideHours, WorldTidesDay parentDay) throws SQLException {
        for (WorldTidesHour tideHour : tideHours) {
            // Each tide hour is linked to parentDay before its insert, so the parent should
            // already have its ID.
            tideHour.setDay(parentDay);
            getTideHourDao().create(tideHour);
        }

    }

    public void deleteTidesDayHours(int dayID) throws SQLException {
        DeleteBuilder<WorldTidesHour, Integer> deleteBuilder = getTideHourDao().deleteBuilder();
        deleteBuilder.where().eq("day", dayID);
        deleteBuilder.delete();
    }

    //method to get the list of tide hours from a single day
    public List<WorldTidesHour> getTidesDayHours(int parentDayID) throws SQLException {
        return getTideHourDao().queryBuilder().where().eq("day", parentDayID).query();
    }

    public void addTidesDayExtremes(List<WorldTidesExtreme> tideExtremes, WorldTidesDay parentDay) throws SQLException {
        for (WorldTidesExtreme tideExtreme : tideExtremes) {
            // Extremes are attached the same way as hours, and a failure partway through leaves
            // the earlier rows stored.
            tideExtreme.setDay(parentDay);
            getTideExtremeDao().create(tideExtreme);
        }
    }

    public void deleteTidesDayExtremes(int parentDayID) throws SQLException {
        DeleteBuilder<WorldTidesExtreme, Integer> tideExtremeDeleteBuilder = getTideExtremeDao().deleteBuilder();
        tideExtremeDeleteBuilder.where().eq("day", parentDayID);
        tideExtremeDeleteBuilder.delete();
    }

    public List<WorldTidesExtreme> getTidesDayExtremes(int parentDayID) throws SQLException {
        // Returns every extreme stored under this day ID, or an empty list when there are none.
        return getTideExtremeDao().queryBuilder().where().eq("day", parentDayID).query();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
    }
}
