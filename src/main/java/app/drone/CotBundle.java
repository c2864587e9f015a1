/*
 * Immutable value holding four optional CoT text parts and an enrichment flag, compared and hashed
 * field by field. nonNullValues skips absent parts so callers can use the list without null
 * checks.
 */
package app.drone;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Optional CoT parts: operator, UAS, home and SPI, plus the
 * {@code atakEnriched} flag.
 */
public final class CotBundle {
    public final String operator;
    public final String uas;
    public final String home;
    public final String spi;
    public final boolean atakEnriched;

    public CotBundle(String operator, String uas, String home, String spi, boolean atakEnriched) {
        this.operator = operator;
        this.uas = uas;
        this.home = home;
        this.spi = spi;
        this.atakEnriched = atakEnriched;
    }

    /** Non-null parts, in field order. */
    public final ArrayList<String> nonNullValues() {
        ArrayList<String> out = new ArrayList<>();
        // The array fixes the order operator, uas, home, spi. A bundle with only uas and spi set
        // yields the two-element list [uas, spi], and one with all four null yields an empty list.
        for (String s : new String[]{operator, uas, home, spi}) {
            if (s != null) out.add(s);
        }
        return out;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CotBundle)) return false;
        CotBundle bundle = (CotBundle) other;
        if (!Intrinsics.areEqual(this.operator, bundle.operator)) return false;
        if (!Intrinsics.areEqual(this.uas, bundle.uas)) return false;
        if (!Intrinsics.areEqual(this.home, bundle.home)) return false;
        if (!Intrinsics.areEqual(this.spi, bundle.spi)) return false;
        return this.atakEnriched == bundle.atakEnriched;
    }

    @Override
    public final int hashCode() {
        // A null part contributes 0 and atakEnriched contributes 1 or 0, so two bundles that
        // equals accepts, including ones with matching nulls, always hash the same.
        int result = (operator == null ? 0 : operator.hashCode()) * 31;
        result = (result + (uas == null ? 0 : uas.hashCode())) * 31;
        result = (result + (home == null ? 0 : home.hashCode())) * 31;
        result = (result + (spi == null ? 0 : spi.hashCode())) * 31;
        return result + (atakEnriched ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "CotBundle(operator=" + operator + ", uas=" + uas + ", home=" + home + ", spi=" + spi
                + ", atakEnriched=" + atakEnriched + ")";
    }
}
