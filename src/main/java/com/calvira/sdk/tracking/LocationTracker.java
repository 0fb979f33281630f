package com.calvira.sdk.tracking;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Caches the last known latitude and longitude, persists them through TrackingHelper, and reloads
 * them at startup.
 */
public class LocationTracker {

    public Context context;
    public double latitude;
    public double longitude;
    public LocationManager locationManager;
    public String provider;

    public static LocationTracker instance;

    /**
     * The first caller's context is kept for the lifetime of the singleton, and later context
     * arguments are ignored. There is no locking.
     */
    public static LocationTracker getInstance(Context context) {
        if (instance == null) {
            instance = new LocationTracker(context);
        }
        return instance;
    }

    public LocationTracker(Context context) {

        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A fine-location grant selects GPS, otherwise a coarse grant selects network; with
        // neither, provider stays null and requestLocation does nothing.
        if (TrackingUtil.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            this.provider = LocationManager.GPS_PROVIDER;
        } else if (TrackingUtil.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            this.provider = LocationManager.NETWORK_PROVIDER;
        }


        String lat = TrackingHelper.getConfig(context, "gps_lat");
        // "_default_" marks a value that was never saved; it and unparseable text both become 0.
        if ("_default_".equals(lat)) {
            this.latitude = 0;
        } else {
            try {
                this.latitude = Double.parseDouble(lat);
            } catch (NumberFormatException e1) {
                this.latitude = 0;
            }
        }
        String lon = TrackingHelper.getConfig(context, "gps_lon");

        if ("_default_".equals(lon)) {
            this.longitude = 0;
        } else {
            try {
                this.longitude = Double.parseDouble(lon);
            } catch (NumberFormatException e1) {
                this.longitude = 0;
            }
        }

    }

    @Override
    public String toString() {
        String cur = "unknown";
        // 0,0 is treated as "no fix", so a real reading at exactly 0,0 also prints as "unknown".
        if (latitude == 0 && longitude == 0) {
            return cur;
        } else {
            return this.latitude + "|" + this.longitude;
        }
    }

    /**
     * 定位
     */
    public void requestLocation() {
        if (this.provider == null) {
            TrackingUtil.logDebug(LocationTracker.class.getSimpleName(), "Need gps permission!");
            return;
        }
        try {
            // GPS is tried first when it is the chosen provider, then network; a
            // SecurityException from a provider without permission lands in the catch block.
            Location location = null;
            if (LocationManager.GPS_PROVIDER.equals(this.provider)) {
                location = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location == null) {
                location = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            if (location != null) {
                this.latitude = location.getLatitude();
                this.longitude = location.getLongitude();
                TrackingHelper.saveDefault(this.context, "gps_lat", String.valueOf(this.latitude));
                TrackingHelper.saveDefault(this.context, "gps_lon", String.valueOf(this.longitude));
            } else {
                TrackingUtil.logDebug(LocationTracker.class.getSimpleName(), "Get deivce gps failed!");
                // With no cached fix, the listener waits for updates at a 100 ms minimum interval
                // and 0 m minimum distance, and removes itself after the first location.
                this.locationManager.requestLocationUpdates(this.provider, 100, 0, this.locationListener);
            }

        } catch (Exception e) {
            TrackingUtil.logDebug(LocationTracker.class.getSimpleName(), "Get deivce gps failed!" + e.getMessage());
        }


    }

    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                TrackingHelper.saveDefault(context, "gps_lat", String.valueOf(latitude));
                TrackingHelper.saveDefault(context, "gps_lon", String.valueOf(longitude));
                TrackingUtil.logDebug(LocationTracker.class.getSimpleName(),
                        StringBuilderUtil.createBuilder("get gps location!").append(latitude).append(",")
                                .append(longitude).toString());

                if (locationManager != null) {
                    locationManager.removeUpdates(this);
                }

            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
            // Re-enabling any provider retries the whole lookup.
            requestLocation();
        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
}
