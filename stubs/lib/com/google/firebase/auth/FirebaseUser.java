/*
 * Stand-in for Firebase Auth's FirebaseUser (com.google.firebase:firebase-auth): the real service needs
 * Google's sign-in servers. The uid is derived from the phone number, so it is stable per number.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
