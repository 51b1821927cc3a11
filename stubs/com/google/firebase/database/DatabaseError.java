/* Stand-in for the Firebase Realtime Database (com.google.firebase.database): a read that failed. */
package com.google.firebase.database;

/**
 * Carries no code or message, unlike Firebase's DatabaseError.
 */
public class DatabaseError {
}
