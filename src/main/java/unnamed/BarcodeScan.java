/*
 * Immutable scan result holding the found pages, a completeness flag and a set of chosen page ids.
 * From these the constructor derives filtered: the found pages whose id is chosen, or an empty
 * list when none match while chosen is non-empty and the scan is incomplete, or else the
 * preselected pages. withChosen rebuilds the scan so filtered is recomputed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeScan {
    public final int pageCount;
    public final List found;
    public final boolean complete;
    public final Set chosen;

    /**
     * Derived from the other fields, so equals and hashCode leave it out.
     */
    public final List filtered;

    public BarcodeScan(int pageCount, List found, boolean complete, Set chosen) {
        found.getClass();
        this.pageCount = pageCount;
        this.found = found;
        this.complete = complete;
        this.chosen = chosen;
        ArrayList<ThumbnailPage> selectedPages = new ArrayList<>();
        Iterator iterator = this.found.iterator();
        List result = null;
        while (iterator.hasNext()) {
            ThumbnailPage page = (ThumbnailPage) iterator.next();
            if (this.chosen.contains(page.id)) {
                selectedPages.add(page);
            }
        }

        // Example: chosen={p2} with no found page of id p2 and complete=false gives an empty list.
        // With complete=true it falls through to the preselected pages.
        if (!selectedPages.isEmpty()) {
            result = selectedPages;
        } else if (!this.chosen.isEmpty() && !this.complete) {
            result = EmptyList.INSTANCE;
        } else {
            // Nothing chosen: fall back to the pages marked as preselected.
            ArrayList<ThumbnailPage> preselectedPages = new ArrayList<>();
            for (Object item : this.found) {
                ThumbnailPage page = (ThumbnailPage) item;
                if (page.preselected) {
                    preselectedPages.add(page);
                }
            }
            result = preselectedPages;
        }

        this.filtered = result;
    }

    /**
     * complete is true unless n2 is 8, and chosen is empty, so filtered is always the preselected
     * pages.
     */
    public BarcodeScan(int pageCount, int n2, List found) {
        this(pageCount, found, n2 != 8, EmptySet.INSTANCE);
    }

    /**
     * Copies every field except chosen and runs the full constructor again, so filtered reflects
     * the new set.
     */
    public static BarcodeScan withChosen(BarcodeScan currentScan, Set newChosen) {
        int pageCount = currentScan.pageCount;
        List found = currentScan.found;
        boolean complete = currentScan.complete;
        BarcodeScan result = new BarcodeScan(pageCount, found, complete, newChosen);
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (this != object) {
            if (object instanceof BarcodeScan) {
                BarcodeScan otherScan = (BarcodeScan)object;
                if ((this.pageCount != otherScan.pageCount)
                    || !Intrinsics.areEqual(this.found, otherScan.found)
                    || this.complete != otherScan.complete
                    || !Intrinsics.areEqual(this.chosen, otherScan.chosen)) {
                    result = false;
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Mixes pageCount, found and complete, then adds chosen's hash. These
        // are the four fields equals compares, so equal scans hash alike.
        return this.chosen.hashCode() + (
                (this.found.hashCode() + Integer.hashCode(this.pageCount) * 31) * 31
                + Boolean.hashCode(this.complete)) * 31;
    }

    @Override
    public final String toString() {
        return "BarcodeScan(" + "pageCount=" + this.pageCount + ", " + "found=" + this.found + ", " + "complete=" + this.complete + ", " + "chosen=" + this.chosen + ')';
    }
}
