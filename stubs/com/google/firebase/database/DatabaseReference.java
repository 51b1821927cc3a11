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
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class DatabaseReference {
    /** Listeners added and not yet removed, from any reference. */
    private static final Set<ValueEventListener> LISTENING = Collections.newSetFromMap(new IdentityHashMap<>());

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the file now and delivers the node at this path (or the error) later, on the main
     * thread, unless removeEventListener comes first. The file is read once, so no later change is delivered.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LISTENING.add(listener);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        try {
            if (file == null || file.isEmpty()) {
                throw new IOException("No database file");
            }
            // The file is read on the calling thread, before this method returns.
            JSONObject root = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            DataSnapshot snapshot = new DataSnapshot(null, root).child(path);
            mainHandler.post(() -> {
                if (LISTENING.contains(listener)) listener.onDataChange(snapshot);
            });
        } catch (IOException | JSONException | RuntimeException e) {
            // A cancelled listener is removed, as the database does.
            mainHandler.post(() -> {
                if (LISTENING.remove(listener)) listener.onCancelled(new DatabaseError());
            });
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        // Firebase removes the listener from this reference's location only; here it leaves
        // LISTENING outright, so pending deliveries on every path are dropped.
        LISTENING.remove(listener);
    }
}
