/*
 * Value class pairing a page's barcode list with a completeness flag, compared by list contents
 * and flag.
 */
package unnamed;

import java.util.List;

public final class PageBarcodes {
  public final List barcodes;
  public final boolean complete;

  public PageBarcodes(List barcodes, boolean complete) {
    this.barcodes = barcodes;
    this.complete = complete;
  }

  @Override
  public boolean equals(Object other) {
    boolean result = true;
    if (this != other) {
      result = false;
      if (other instanceof PageBarcodes) {
        PageBarcodes barcodes = (PageBarcodes) other;
        if (this.barcodes.equals(barcodes.barcodes) && barcodes.complete == complete) {
          result = true;
        }
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    // Worked example: an empty list hashes to 1. So complete=true gives 31 + 1231 = 1262, and
    // false gives 31 + 1237 = 1268.
    return Boolean.hashCode(complete)
            + (this.barcodes.hashCode() * 31);
  }

  @Override
  public String toString() {
    return "PageBarcodes(barcodes=" + this.barcodes + ", complete=" + this.complete + ")";
  }
}
