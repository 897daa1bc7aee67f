/*
 * Provides two orderings behind one Comparator, picked by type. Type 0 delegates to a6_2.a for
 * v2_2 records, and any other value orders File objects by name in reverse. The shared byRecord
 * and byFileNameDescending instances cover both orderings.
 */
package app.obnedor.callbacks;

import bo.app.a6_2;
import bo.app.v2_2;

import java.io.File;
import java.util.Comparator;

public final class SortOrderComparator implements Comparator {
    public static final SortOrderComparator byRecord = new SortOrderComparator(0);
    public static final SortOrderComparator byFileNameDescending = new SortOrderComparator(1);
    // Selects the ordering applied by this comparator.
    public final int type;

    public SortOrderComparator(final int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(final Object first, final Object second) {
        if (this.type != 0) {
            // Comparing second to first reverses natural String order, so a.txt and b.txt sort as
            // b.txt then a.txt.
            return ((File) second).getName().compareTo(((File) first).getName());
        }
        return a6_2.a((v2_2) first, (v2_2) second);
    }
}
