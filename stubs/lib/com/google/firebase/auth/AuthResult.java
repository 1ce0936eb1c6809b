/*
 * Stand-in for Firebase Auth's AuthResult (com.google.firebase:firebase-auth): the real service needs
 * Google's sign-in servers. Only the member the app calls.
 */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
