/*
 * Holds a clock time for a time picker in either 24-hour or 12-hour form, and can be passed
 * through a Parcel. In 12-hour form, setHours keeps hours as a 24-hour value using amPm, and
 * getHours converts it back for display. amPm is derived from hours at construction, and setAmPm
 * shifts hours by 12. Each instance carries input validators capped to suit the format. Equality,
 * hashing and parceling use hours, minutes, seconds and format but not amPm.
 */
package o;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class ClockTime implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor, so fields are read in the order
     * writeToParcel wrote them.
     */
    public static final Creator<ClockTime> CREATOR = new Creator<ClockTime>() {
        @Override
        public ClockTime createFromParcel(Parcel in) {
            return create(in);
        }

        @Override
        public ClockTime[] newArray(int size) {
            return createArray(size);
        }

        public ClockTime create(Parcel parcel) {
            return new ClockTime(parcel);
        }

        public ClockTime[] createArray(int size) {
            return new ClockTime[size];
        }
    };
    // 1 selects the 24-hour clock
    public final int hourFormat;
    /**
     * Validators for typed input, built once in the constructor from the format and exposed by the
     * getters.
     */
    private final MaxInputValidator hourDial;
    private final MaxInputValidator minuteDial;
    // 0 for AM, 1 for PM
    int amPm;
    int hours;
    int minutes;
    int seconds;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ClockTime() {
        this(0);
    }

    public ClockTime(int hourFormat) {
        this(0, 0, 10, hourFormat);
    }

    public ClockTime(int hours, int minutes, int seconds, int hourFormat) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.hourFormat = hourFormat;
        // A parceled or constructed time gets its half of day from the stored hours: 15 gives PM,
        // 0 through 11 give AM.
        this.amPm = toAmPm(hours);
        this.minuteDial = new MaxInputValidator(59);
        // The hour cap is 23 for 24-hour input and 12 for 12-hour input, where 12 is a valid
        // displayed hour.
        this.hourDial = new MaxInputValidator(hourFormat == 1 ? 23 : 12);
    }

    public ClockTime(Parcel in) {
        // The arguments are evaluated left to right, matching the write order hours, minutes,
        // seconds, format.
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public void setHours(int hours) {
        int format = this.hourFormat;
        if (format == 1) {
            this.hours = hours;
            return;
        }
        int amPmVal = 0;
        if (this.amPm == 1) {
            amPmVal = 12;
        }
        // The displayed hour is mapped into the current half: with PM, 3 becomes 15 and 12 becomes
        // 0 + 12 = 12; with AM, 12 becomes 0.
        this.hours = (hours % 12) + amPmVal;
    }

    public void setMinutes(int minutes) {
        // Minutes wrap modulo 60, so 75 is stored as 15.
        this.minutes = minutes % 60;
    }

    public int getHours() {
        if (this.hourFormat == 1) {
            return this.hours % 24;
        }
        int hour = this.hours;
        // Both midnight (0) and noon (12) display as 12 in the 12-hour form.
        if (hour % 12 == 0) {
            return 12;
        }
        // With PM, stored 15 displays as 3.
        if (this.amPm == 1) {
            return hour - 12;
        }
        return hour;
    }

    public int getHoursPlural() {
        return this.hourFormat == 1 ? com.google.android.material.R.string.material_hour_24h_suffix : com.google.android.material.R.string.material_hour_suffix;
    }

    public MaxInputValidator getMinuteDial() {
        return this.minuteDial;
    }

    public MaxInputValidator getHourDial() {
        return this.hourDial;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.hourFormat), Integer.valueOf(this.hours), Integer.valueOf(this.minutes), Integer.valueOf(this.seconds)});
    }

    /**
     * amPm is left out because it normally follows from hours, which are compared directly.
     */
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClockTime)) {
            return false;
        }
        ClockTime other = (ClockTime) o;
        if (!(this.hours == other.hours && this.minutes == other.minutes && this.hourFormat == other.hourFormat && this.seconds == other.seconds)) {
            result = false;
        }
        return result;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.hours);
        parcel.writeInt(this.minutes);
        parcel.writeInt(this.seconds);
        parcel.writeInt(this.hourFormat);
    }

    public void setAmPm(int amPm) {
        // hours are only adjusted on a real change, so repeating the same value does not shift
        // them twice.
        if (amPm != this.amPm) {
            this.amPm = amPm;
            int hour = this.hours;
            // Switching to PM moves a morning hour up, 3 to 15; switching to AM moves an afternoon
            // hour down, 15 to 3.
            if (hour < 12 && amPm == 1) {
                this.hours = hour + 12;
            } else if (hour >= 12 && amPm == 0) {
                this.hours = hour - 12;
            }
        }
    }

    public static String formatTwoDigits(Resources res, CharSequence value) {
        return format(res, value, "%02d");
    }

    public static String format(Resources res, CharSequence value, String format) {
        try {
            // The value is parsed as an integer and formatted in the resources' locale, so "7"
            // with %02d yields "07"; non-numeric text returns null instead of throwing.
            return String.format(res.getConfiguration().locale, format, Integer.valueOf(Integer.parseInt(String.valueOf(value))));
        } catch (NumberFormatException ignore) {
            return null;
        }
    }

    private static int toAmPm(int hours) {
        return hours >= 12 ? 1 : 0;
    }
}
