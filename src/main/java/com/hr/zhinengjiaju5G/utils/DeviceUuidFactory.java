/*
 * Gives one UUID per install and keeps it in SharedPreferences. On the first call it is a
 * name-based UUID of ANDROID_ID, or a random UUID when ANDROID_ID is missing, empty or the known
 * shared value. Later calls return the stored value. saveToSD and recoverFromSD write and read a
 * UUID string in a file of the external files folder, or of the internal one when external storage
 * is not available.
 */
package com.hr.zhinengjiaju5G.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * A stable id for this device: derived from ANDROID_ID (or random when that is missing or the
 * well-known broken value) and kept in SharedPreferences. saveToSD / recoverFromSD keep a copy in
 * a file of the app's external files folder.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";
    /**
     * A single ANDROID_ID value known to be shared by many devices; it is treated like a missing
     * id.
     */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DeviceUuidFactory instance;

    private final Context mContext;
    private final UUID mUuid;

    private DeviceUuidFactory(Context context) {
        // Keeping the application context stops the singleton from holding an Activity alive.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String saved = prefs.getString(PREFS_DEVICE_ID, null);
        // A stored id always wins, so the UUID stays the same until the app's data is cleared.
        if (saved != null) {
            // UUID.fromString throws IllegalArgumentException if the stored text is not a UUID.
            mUuid = UUID.fromString(saved);
        } else {
            String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null && !androidId.isEmpty() && !BROKEN_ANDROID_ID.equals(androidId)) {
                // nameUUIDFromBytes builds a type-3 (MD5) UUID, so the same ANDROID_ID always
                // gives the same UUID.
                mUuid = UUID.nameUUIDFromBytes(androidId.getBytes(UTF8));
            } else {
                mUuid = UUID.randomUUID();
            }
            // apply writes asynchronously, but mUuid is already set, so this instance does not
            // depend on the write finishing.
            prefs.edit().putString(PREFS_DEVICE_ID, mUuid.toString()).apply();
        }
    }

    public static DeviceUuidFactory getInstance(Context context) {
        // Only the first call's context is used; later contexts are ignored once the instance
        // exists.
        if (instance == null) {
            synchronized (DeviceUuidFactory.class) {
                if (instance == null) {
                    instance = new DeviceUuidFactory(context);
                }
            }
        }
        return instance;
    }

    public UUID getDeviceUuid() {
        return mUuid;
    }

    public void saveToSD(String uuid, String fileName) {
        File file = new File(folder(), fileName);
        OutputStream out = null;
        try {
            // FileOutputStream replaces any earlier content of the file; failures are only
            // printed, and the caller is not told.
            out = new FileOutputStream(file);
            out.write(uuid.getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The text saved by saveToSD under fileName, or "" when there is none.
     */
    public String recoverFromSD(String fileName) {
        File file = new File(folder(), fileName);
        if (!file.isFile()) {
            return "";
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), UTF8));
            // Only the first line is read and trimmed; saveToSD writes a single line, so this
            // returns the saved text.
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private File folder() {
        File dir = mContext.getExternalFilesDir(null);
        // Both saving and recovering use this folder, so a file saved while external storage was
        // missing sits in the internal folder and is found only while external storage is still
        // missing.
        return dir != null ? dir : mContext.getFilesDir();
    }
}
