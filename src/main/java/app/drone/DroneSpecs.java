/*
 * Immutable camera description for one drone model, holding identifiers, names, field-of-view
 * angles, equivalent focal length and sensor size. equals, hashCode and toString also fold in a
 * fixed platform pair, DJIV5 and _DJIV5_, that is not stored per instance.
 */
package app.drone;

import kotlin.jvm.internal.Intrinsics;

/** Camera specs for one drone model. */
public final class DroneSpecs {
    public final int uavId;
    public final String code;
    public final String name;
    public final String category;
    public final String camera;
    public final double hfov;
    public final double vfov;
    public final double focalEq;
    public final String sensorSize;

    /**
     * No argument is checked, so a null string is stored as given. equals tolerates it, but
     * hashCode then throws NullPointerException.
     */
    public DroneSpecs(int uavId, String code, String name, String category, String camera, double hfov, double vfov, double focalEq, String sensorSize) {
        this.uavId = uavId;
        this.code = code;
        this.name = name;
        this.category = category;
        this.camera = camera;
        this.hfov = hfov;
        this.vfov = vfov;
        this.focalEq = focalEq;
        this.sensorSize = sensorSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DroneSpecs)) return false;
        DroneSpecs specs = (DroneSpecs) other;
        if (this.uavId != specs.uavId) return false;
        if (!Intrinsics.areEqual(this.code, specs.code)) return false;
        if (!Intrinsics.areEqual(this.name, specs.name)) return false;
        if (!Intrinsics.areEqual(this.category, specs.category)) return false;
        // These compare constant literals with themselves and always pass, so equality depends
        // only on the stored fields.
        if (!"DJIV5".equals("DJIV5")) return false;
        if (!"_DJIV5_".equals("_DJIV5_")) return false;
        if (!Intrinsics.areEqual(this.camera, specs.camera)) return false;
        // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0, consistent with
        // Double.hashCode below.
        if (Double.compare(this.hfov, specs.hfov) != 0) return false;
        if (Double.compare(this.vfov, specs.vfov) != 0) return false;
        if (Double.compare(this.focalEq, specs.focalEq) != 0) return false;
        return Intrinsics.areEqual(this.sensorSize, specs.sensorSize);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.uavId) * 31;
        result = (result + this.code.hashCode()) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + this.category.hashCode()) * 31;
        // The two platform literals add the same amount to every instance's hash, so they change
        // the values but never which specs collide.
        int platformHash = ("DJIV5".hashCode() + result) * 31;
        result = (("_DJIV5_".hashCode() + platformHash) * 31);
        result = (result + this.camera.hashCode()) * 31;
        result = (result + Double.hashCode(this.hfov)) * 31;
        result = (result + Double.hashCode(this.vfov)) * 31;
        result = (result + Double.hashCode(this.focalEq)) * 31;
        return this.sensorSize.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Platform and typeTag are printed as fixed text rather than read from fields, so every
        // instance shows platform=DJIV5 and typeTag=_DJIV5_.
        return new StringBuilder("DroneSpecs(uavId=").append(this.uavId)
                .append(", code=").append(this.code)
                .append(", name=").append(this.name)
                .append(", category=").append(this.category)
                .append(", platform=DJIV5")
                .append(", typeTag=_DJIV5_")
                .append(", camera=").append(this.camera)
                .append(", hfov=").append(this.hfov)
                .append(", vfov=").append(this.vfov)
                .append(", focalEq=").append(this.focalEq)
                .append(", sensorSize=").append(this.sensorSize).append(')').toString();
    }
}
