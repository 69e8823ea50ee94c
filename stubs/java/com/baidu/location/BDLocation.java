// Stand-in for the location SDK's BDLocation (com.baidu.location): one fix, made from LocationSettings.
package com.baidu.location;

public class BDLocation {
    /** Fix type of a successful network location. */
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final Address address;

    BDLocation(double latitude, double longitude, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres; the set position is exact, so the locator's usual 30 m is reported. */
    public float getRadius() {
        return 30f;
    }

    /** Heading in degrees; the machine does not move. */
    public float getDirection() {
        return 0f;
    }

    public Address getAddress() {
        return address;
    }
}
