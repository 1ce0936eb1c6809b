/*
 * Stand-in for Firebase Auth's PhoneAuthCredential (com.google.firebase:firebase-auth): the real
 * service needs Google's sign-in servers. Holds the verification id and the typed code.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential {

    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
