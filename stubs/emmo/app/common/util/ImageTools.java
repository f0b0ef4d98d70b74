// Stand-in for emmo.app.common.util.ImageTools from the maker's own library (emmo.app.common),
// which no registry serves: saves a bitmap as a PNG file and empties a folder of pictures.
package emmo.app.common.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageTools {

    /** Writes photo as PNG to path/photoName, making path if it is missing. */
    public static void savePhotoToSDCard(Bitmap photo, String path, String photoName) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, photoName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            file.delete();
        }
    }

    /** Deletes the files in path; the folder itself stays. */
    public static void deleteAllPhoto(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
