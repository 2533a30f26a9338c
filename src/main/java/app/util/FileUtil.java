/*
 * Static file helpers for recordings: building and stripping names, choosing storage directories
 * that differ by Android version, copying a descriptor's content into a file, creating a file
 * without overwriting one, and measuring free space. Most failures show up only as logs or null
 * and false returns; getRecordsDir instead throws FileNotFoundException.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.util.Log;

import com.torvaza.fakecallerid.prankcall.fakecall.App;

import appbase.AppHolder;


import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public final class FileUtil {

    /**
     * Example: ("Rec-1", "m4a") gives "Rec-1.m4a"; no dots are trimmed, so ("a.", "b") gives
     * "a..b".
     */
    public static String joinWithDot(String first, String second)
    {
        return first + "." + second;
    }

    //returns true if fileDescriptor's size>0
    public static boolean copyStreamToFile(FileDescriptor fileDescriptor, File file) {
        // Both streams close when the try block exits; any exception, including failing to open
        // either stream, returns false. total counts copied bytes, so an empty source returns
        // false even though an empty target was created.
        try (FileInputStream fileInputStream = new FileInputStream(fileDescriptor);
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            int read;
            byte[] buffer = new byte[4096];
            long total = 0;
            while (true) {
                read = fileInputStream.read(buffer);
                if (-1 == read) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
                total += (long) read;
            }
            return total > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static String createRecordingName() {
        long now = System.currentTimeMillis();
        // Two calls that fall within the same formatted time give the same name; createUniqueFile
        // handles such clashes.
        return "Rec-" + DateFormats.RECORD_DATE_FORMAT.format(new Date(now));
    }

    /**
     * Cuts at the last dot: "a.b.mp3" becomes "a.b" and ".hidden" becomes an empty string; a null
     * name throws.
     */
    public static String stripExtension(String name) {
        if (name.contains(".")) {
            return name.substring(0, name.lastIndexOf("."));
        }
        return name;
    }

    public static File getRecordingsDir() {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "FakeCallRecords");
        Handler handler = App.mainHandler;
        // On Android 9 and lower the public Music/FakeCallRecords folder is used, and null is
        // returned only if it cannot be created; an existing folder skips both branches.
        if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) && !folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }

        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // Above Android 9 the app's internal files directory replaces the public folder.
            folder = new File(AppHolder.appContext.getFilesDir().getAbsolutePath());
        }
        ensureDirExists(folder);
        return folder;
    }

    /**
     * Uses the app-specific external Music directory's "records" subfolder, throwing when external
     * storage gives no directory or mkdirs fails.
     */
    public static File getRecordsDir(Context context) throws FileNotFoundException {
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File file = null;
        if (externalFilesDir != null) {
            File recordsDir = new File(externalFilesDir, "records");
            if (!recordsDir.exists()) {
                if (recordsDir.mkdirs()) {
                    file = recordsDir;
                } else {
                    Log.e("FileUtil", "Directory not created");
                }
            } else {
                file = recordsDir;
            }
        }
        if (file == null) {
            throw new FileNotFoundException();
        }
        return file;
    }

    /**
     * Reports only through logs: a null file, a failed mkdirs or an exception all reach the final
     * error log, so callers cannot tell success from failure.
     */
    public static void ensureDirExists(File file) {
        if (file != null) {
            if (file.exists()) {
                Log.d("FileUtil", "Dir already exists");
                return;
            }
            try {
                if (file.mkdirs()) {
                    Log.d("FileUtil", "Dirs are successfully created");
                    return;
                }
                Log.e("FileUtil", "Dirs are NOT created! Please check permission write to external storage!");
            } catch (Exception e) {
            }
        }
        Log.e("FileUtil", "File is null or unable to create dirs");
    }

    /**
     * Returns a new empty file in the directory, or null for a null directory or an IOException.
     * On a clash it recurses with "1" prepended: "a.m4a", then "1a.m4a", then "11a.m4a".
     */
    public static File createUniqueFile(File file, String fileName) {
        if (file != null) {
            ensureDirExists(file);
            Log.d("FileUtil", "createFile path = " + file.getAbsolutePath() + " fileName = " + fileName);
            File newFile = new File(file, fileName);
            if (!newFile.exists()) {
                try {
                    boolean createNewFile = newFile.createNewFile();
                    StringBuilder stringBuilder;
                    if (createNewFile) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append("The file was successfully created! - ");
                        stringBuilder.append(newFile.getAbsolutePath());
                        Log.i("FileUtil", stringBuilder.toString());
                    } else {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append("The file exist! - ");
                        stringBuilder.append(newFile.getAbsolutePath());
                        Log.i("FileUtil", stringBuilder.toString());
                    }
                } catch (IOException e) {
                    Log.e("FileUtil", "Failed to create the file.", e);
                    return null;
                }
                // An unwritable file is only logged and still returned.
                if (!newFile.canWrite()) {
                    Log.e("FileUtil", "The file can not be written.");
                }
                return newFile;
            }
            Log.e("FileUtil", "File already exists!! Please rename file!");
            Log.i("FileUtil", "Renaming file");
            return createUniqueFile(file, "1" + fileName);
        }
        return null;
    }

    public static long getAvailableSpace(File file) {
        StatFs statFs;
        // Walks up to the nearest existing ancestor, so a path not yet created is measured on its
        // volume; returns 0 when no ancestor exists.
        while (!file.exists()) {
            file = file.getParentFile();
            if (file == null) {
                return 0;
            }
        }
        statFs = new StatFs(file.getPath());
        // Free bytes are available blocks times block size.
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }

}
