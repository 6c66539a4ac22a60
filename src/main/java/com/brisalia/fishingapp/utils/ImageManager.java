/*
 * Maps each catch id to a file named after that id in the app's private files directory; the other
 * methods all resolve the path through catchPhotoFile.
 */
package com.brisalia.fishingapp.utils;

import android.graphics.Bitmap;
import android.net.Uri;

import com.brisalia.fishingapp.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps each catch's photo as one JPEG file in the app's private files.
 */
public class ImageManager {

    private static File catchPhotoFile(int catchID) {
        // The name depends only on the id, so saving again replaces the earlier photo.
        return new File(App.getInstance().getFilesDir(), "catch_" + catchID + ".jpg");
    }

    public static Uri catchPhotoUri(int catchID) {
        return Uri.fromFile(catchPhotoFile(catchID));
    }

    public static boolean hasCatchPhoto(int catchID) {
        return catchPhotoFile(catchID).exists();
    }

    public static void saveCatchPhoto(int catchID, Bitmap photo) throws IOException {
        try (FileOutputStream out = new FileOutputStream(catchPhotoFile(catchID))) {
            // JPEG at quality 90; the stream is closed even if compress fails.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    public static void deleteCatchPhoto(int catchID) {
        // The result of delete is not read, so a missing file goes unnoticed.
        catchPhotoFile(catchID).delete();
    }
}
