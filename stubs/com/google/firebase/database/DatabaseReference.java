/*
 * Stand-in for the Firebase Realtime Database (com.google.firebase.database.DatabaseReference):
 * a path in the tree that FirebaseDatabase serves from its JSON file.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * addListenerForSingleValueEvent under the name the app calls it: reads the file now and
     * delivers the node at this path (or the error) once, later, on the main thread.
     */
    public void b(ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        if (file == null || file.isEmpty()) {
            mainHandler.post(() -> listener.onCancelled(new DatabaseError()));
            return;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            DataSnapshot snapshot = new DataSnapshot(null, root).child(path);
            mainHandler.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | JSONException | RuntimeException e) {
            mainHandler.post(() -> listener.onCancelled(new DatabaseError()));
        }
    }
}
