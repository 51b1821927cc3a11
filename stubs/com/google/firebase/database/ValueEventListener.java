/* Stand-in for the Firebase Realtime Database (com.google.firebase.database): the listener a
 * DatabaseReference answers, with the node's data or with the reason it could not be read. */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
