/*
 * Stand-in for the Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase).
 * The database is a JSON tree in the file named by the system property "firebase.database.file";
 * it is read afresh on each request. Without the property, or with a missing or unreadable file,
 * every read is cancelled with a DatabaseError.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    /** The system property naming the JSON file that holds the database tree. */
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Kept for the caller's sake; the file is the only store, so there is nothing more to cache. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    /** The node at a slash-separated path from the root, as "Country" or "cSatellites/Spain". */
    public DatabaseReference getReference(String path) {
        // Unlike Firebase, the path is not checked for forbidden characters such as '.', '#' or
        // '$'.
        return new DatabaseReference(path);
    }
}
