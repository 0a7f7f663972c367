// Stands in for Firebase Messaging's intent handler.
package com.google.firebase.messaging;

import android.content.Intent;

public interface j_2 {
    void a(Intent intent);
}
