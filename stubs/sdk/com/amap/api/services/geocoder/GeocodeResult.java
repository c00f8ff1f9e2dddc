// Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeResult): the answer to a geocode (address to
// point), which no caller asks for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
