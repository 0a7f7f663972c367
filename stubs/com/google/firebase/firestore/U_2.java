// Stands in for a Firestore snapshot.
package com.google.firebase.firestore;

public class U_2 {
}
