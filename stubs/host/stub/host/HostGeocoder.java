/*
 * The phone's geocoding service, as the host runs it: android.location.Geocoder answers every
 * query with the addresses the run placed the phone at (place), or none. Registered for all
 * runs in robolectric.properties. See README.md (stubs/host).
 */
package stub.host;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Geocoder.class)
public class HostGeocoder {
    private static final List<Address> addresses = new ArrayList<Address>();

    /** Places the phone at the address. */
    public static void place(Address address) {
        addresses.clear();
        addresses.add(address);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // The coordinates are ignored, unlike Geocoder, which looks up the given point.
        return new ArrayList<Address>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }

    @Resetter
    public static void reset() {
        addresses.clear();
    }
}
