/* Stand-in for the Firebase Realtime Database (com.google.firebase.database): why a read failed. */
package com.google.firebase.database;

public class DatabaseError {
    /** The database could not be reached (here: its file is not set, missing or unreadable). */
    public static final int UNAVAILABLE = -10;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
