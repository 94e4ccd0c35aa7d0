// Stand-in for Play services' PlacePicker: Play services are missing here, so the picker can't open and no place is ever picked.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.places.Place;

public class PlacePicker {
    /** The picker never opens here, so no result carries a place. */
    public static Place getPlace(Intent intent, Context context) {
        return null;
    }

    public static class IntentBuilder {
        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            throw new GooglePlayServicesNotAvailableException(GooglePlayServicesUtil.SERVICE_MISSING);
        }
    }
}
