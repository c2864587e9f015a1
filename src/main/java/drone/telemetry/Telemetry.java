/*
 * Immutable snapshot of one flight-state reading: position, GPS quality, attitude angles, three
 * integer speed components, flight time and several status codes and flags. Beyond storing fields,
 * it derives a horizontal speed from the x and y components, and supplies value equality, hashing
 * and a text form over every field. hashCode and toString also fold in a fixed battery value of -1
 * that has no backing field.
 */
package drone.telemetry;

public final class Telemetry {
    public final double latitude;

    public final double longitude;

    public final double altitude;

    public final int gpsNum;

    public final int gpsLevel;

    public final boolean isGpsUsed;

    public final double pitch;

    public final double roll;

    public final double yaw;

    public final int xSpeed;

    public final int ySpeed;

    public final int zSpeed;

    public final int flyTime;

    public final int droneType;

    public final int flycState;

    public final boolean isMotorUp;

    public final boolean rcConnected;

    public final int voltageWarning;

    public final int flightAction;

    /**
     * Stores every argument unchanged; no range or validity checks are made, so any int codes or
     * double coordinates are accepted.
     */
    public Telemetry(double latitude, double longitude, double altitude, int gpsNum, int gpsLevel, boolean isGpsUsed, double pitch, double roll, double yaw, int xSpeed, int ySpeed, int zSpeed, int flyTime, int droneType, int flycState, boolean isMotorUp, boolean rcConnected, int voltageWarning, int flightAction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.gpsNum = gpsNum;
        this.gpsLevel = gpsLevel;
        this.isGpsUsed = isGpsUsed;
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
        this.xSpeed = xSpeed;
        this.ySpeed = ySpeed;
        this.zSpeed = zSpeed;
        this.flyTime = flyTime;
        this.droneType = droneType;
        this.flycState = flycState;
        this.isMotorUp = isMotorUp;
        this.rcConnected = rcConnected;
        this.voltageWarning = voltageWarning;
        this.flightAction = flightAction;
    }

    /**
     * Euclidean length of the x and y components divided by 100; each square is taken in double,
     * so large components cannot overflow int. Example: xSpeed 300 and ySpeed 400 give sqrt(90000
     * + 160000) = 500, returned as 5.0. zSpeed plays no part.
     */
    public final double getHorizontalSpeed() {
        return Math.sqrt(((double) this.xSpeed * this.xSpeed) + ((double) this.ySpeed * this.ySpeed)) / 100.0d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Telemetry)) {
            return false;
        }
        Telemetry telemetry = (Telemetry) obj;
        // Double.compare makes NaN equal to NaN and keeps 0.0 distinct from -0.0, unlike ==, which
        // keeps equals consistent with Double.hashCode.
        if (Double.compare(this.latitude, telemetry.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, telemetry.longitude) != 0) {
            return false;
        }
        if (Double.compare(this.altitude, telemetry.altitude) != 0) {
            return false;
        }
        if (this.gpsNum != telemetry.gpsNum) {
            return false;
        }
        if (this.gpsLevel != telemetry.gpsLevel) {
            return false;
        }
        if (this.isGpsUsed != telemetry.isGpsUsed) {
            return false;
        }
        if (Double.compare(this.pitch, telemetry.pitch) != 0) {
            return false;
        }
        if (Double.compare(this.roll, telemetry.roll) != 0) {
            return false;
        }
        if (Double.compare(this.yaw, telemetry.yaw) != 0) {
            return false;
        }
        if (this.xSpeed != telemetry.xSpeed) {
            return false;
        }
        if (this.ySpeed != telemetry.ySpeed) {
            return false;
        }
        if (this.zSpeed != telemetry.zSpeed) {
            return false;
        }
        if (this.flyTime != telemetry.flyTime) {
            return false;
        }
        if (this.droneType != telemetry.droneType) {
            return false;
        }
        if (this.flycState != telemetry.flycState) {
            return false;
        }
        if (this.isMotorUp != telemetry.isMotorUp) {
            return false;
        }
        if (this.rcConnected != telemetry.rcConnected) {
            return false;
        }
        if (this.voltageWarning != telemetry.voltageWarning) {
            return false;
        }
        if (this.flightAction != telemetry.flightAction) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash and multiplies by 31, with int overflow wrapping
        // silently; field order fixes the result, so reordering these lines changes every hash.
        int hash = Double.hashCode(this.latitude) * 31;
        hash = (hash + Double.hashCode(this.longitude)) * 31;
        hash = (hash + Double.hashCode(this.altitude)) * 31;
        // the battery level is always taken as -1
        hash = (hash + -1) * 31;
        hash = (hash + this.gpsNum) * 31;
        hash = (hash + this.gpsLevel) * 31;
        // Booleans count as 1 for true and 0 for false.
        hash = (hash + (this.isGpsUsed ? 1 : 0)) * 31;
        hash = (hash + Double.hashCode(this.pitch)) * 31;
        hash = (hash + Double.hashCode(this.roll)) * 31;
        hash = (hash + Double.hashCode(this.yaw)) * 31;
        hash = (hash + this.xSpeed) * 31;
        hash = (hash + this.ySpeed) * 31;
        hash = (hash + this.zSpeed) * 31;
        hash = (hash + this.flyTime) * 31;
        hash = (hash + this.droneType) * 31;
        hash = (hash + this.flycState) * 31;
        hash = (hash + (this.isMotorUp ? 1 : 0)) * 31;
        hash = (hash + (this.rcConnected ? 1 : 0)) * 31;
        hash = (hash + this.voltageWarning) * 31;
        // flightAction is added after the final multiply rather than before it.
        return Integer.hashCode(this.flightAction) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Telemetry(latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", altitude=");
        sb.append(this.altitude);
        // The battery entry is a literal -1 in the text, matching hashCode; equals has nothing to
        // compare for it.
        sb.append(", battery=-1, gpsNum=");
        sb.append(this.gpsNum);
        sb.append(", gpsLevel=");
        sb.append(this.gpsLevel);
        sb.append(", isGpsUsed=");
        sb.append(this.isGpsUsed);
        sb.append(", pitch=");
        sb.append(this.pitch);
        sb.append(", roll=");
        sb.append(this.roll);
        sb.append(", yaw=");
        sb.append(this.yaw);
        sb.append(", xSpeed=");
        sb.append(this.xSpeed);
        sb.append(", ySpeed=");
        sb.append(this.ySpeed);
        sb.append(", zSpeed=");
        sb.append(this.zSpeed);
        sb.append(", flyTime=");
        sb.append(this.flyTime);
        sb.append(", droneType=");
        sb.append(this.droneType);
        sb.append(", flycState=");
        sb.append(this.flycState);
        sb.append(", isMotorUp=");
        sb.append(this.isMotorUp);
        sb.append(", rcConnected=");
        sb.append(this.rcConnected);
        sb.append(", voltageWarning=");
        sb.append(this.voltageWarning);
        sb.append(", flightAction=");
        // Fields appear in declaration order, ending with flightAction and a closing parenthesis.
        return sb.append(this.flightAction).append(')').toString();
    }
}
