/*
 * Computes, for a given time and location, the evening and morning times when the sun crosses a
 * fixed altitude below the horizon. It uses a simplified sunrise equation counted in days from the
 * epoch 946728000000 ms, and stores the results and a day or night flag in public fields. One
 * shared instance, created lazily and without synchronization by getInstance, is overwritten by
 * each calculate call, so the fields must be read after calling it.
 */
package o;

class SunTimes {
    private static SunTimes instance = null;
    public long setTime; // Milliseconds since 1970 epoch
    public long riseTime; // Milliseconds since 1970 epoch
    public int state; // 0 = day, 1 = night

    static SunTimes getInstance() {
        if(instance == null) instance = new SunTimes();
        return instance;
    }

    public void calculate(long epoch, double latitude, double longitude) {
        double zenith = -0.10471975803375244; // -6 degrees (civil twilight)
        long millsToDays = 1000 * 60 * 60 * 24;

        float days = (epoch - 946728000000L) / (float)millsToDays; // Days since 2000-01-01 12:00 UTC
        float anomaly = 0.01720197f * days + 6.24006f; // Solar anomaly
        double longitudeSun = Math.sin(anomaly) * 0.03341960161924362 + anomaly + Math.sin(2.0f * anomaly) * 0.00034906598739326 + Math.sin(anomaly * 3.0f) * 5.236000106378924e-06
                + 1.796593063 + Math.PI; // Ecliptic solar longitude

        // Converts longitude in degrees to a fraction of a day, e.g. 90 gives -0.25, so the solar
        // transit shifts earlier for eastern longitudes.
        double lonOffset = -longitude / 360.0;
        // Rounds to the day cycle nearest to the given time at this longitude.
        long julianCycle = Math.round(days - 9.0E-4f - lonOffset);
        // Estimated solar transit, in days since the epoch, with small anomaly and longitude
        // corrections.
        double approximateSolarTransit = julianCycle + 9.0E-4f + lonOffset + Math.sin(anomaly) * 0.0053 + Math.sin(2.0 * longitudeSun) * -0.0069;
        double solarDeclination = Math.asin(Math.sin(longitudeSun) * Math.sin(0.4092797040939331));

        // Cosine of the hour angle at which the sun reaches the zenith threshold for this latitude
        // and declination.
        double cosine = (Math.sin(zenith) - Math.sin(0.01745329238474369 * latitude) * Math.sin(solarDeclination)) / (Math.cos(0.01745329238474369 * latitude)
                * Math.cos(solarDeclination));
        // A value of at least 1 means the sun stays below the threshold all cycle, so it is night
        // and both times are -1; at or below -1 it stays above, so it is day.
        if(cosine >= 1) {
            state = 1;
            setTime = -1;
            riseTime = -1;
            return;
        } else if(cosine <= -1) {
            state = 0;
            setTime = -1;
            riseTime = -1;
            return;
        }

        // Hour angle as a fraction of a day; e.g. acos of pi/2 gives 0.25, placing set 6 hours
        // after transit and rise 6 hours before it.
        double hourAngle = (float)(Math.acos(cosine) / (2f * Math.PI));
        setTime = Math.round((approximateSolarTransit + hourAngle) * millsToDays) + 946728000000L;
        riseTime = Math.round((approximateSolarTransit - hourAngle) * millsToDays) + 946728000000L;

        // Counts as day only when epoch lies strictly between this cycle's rise and set.
        if(riseTime < epoch && setTime > epoch) {
            state = 0; // Day
        } else {
            state = 1; // Night
        }
    }
}
