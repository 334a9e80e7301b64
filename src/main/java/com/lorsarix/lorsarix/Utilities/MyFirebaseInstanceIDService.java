/*
 * Empty subclass of Firebase's instance-ID service that inherits all behavior unchanged.
 */
package com.lorsarix.lorsarix.Utilities;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
}
