/*
 * Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException
 * (com.google.firebase:firebase-auth): the real service needs Google's sign-in servers. Extends the
 * served com.google.firebase.FirebaseException (play-services-basement).
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
