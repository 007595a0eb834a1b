/*
 * Value type naming a place by certificate id, barcode index and page index. Two positions are
 * equal only when all three match, and the hash mixes the same three, so equal positions hash
 * alike.
 */
package unnamed;

public final class DocumentPosition {
    public final String certificateId;
    public final int barcode;
    public final int page;

    public DocumentPosition(
        final String certificateId,
        final int barcodeIndex,
        final int pageIndex
    ) {
        // Calling getClass on a null id throws NullPointerException here, so equals and hashCode
        // can call methods on certificateId without a null check.
        certificateId.getClass();
        this.certificateId = certificateId;
        this.barcode = barcodeIndex;
        this.page = pageIndex;
    }

    @Override
    public final boolean equals(Object that) {
        return
            this == that ||
            that instanceof DocumentPosition other &&
                certificateId.equals(other.certificateId) &&
                barcode == other.barcode &&
                page == other.page;
    }

    @Override
    public final int hashCode() {
        return (certificateId.hashCode() * 31 + barcode) * 31 + page;
    }

    @Override
    public final String toString() {
        return
            "DocumentPosition(" +
                (new StringBuilder()).append("certificateId=").append(certificateId).append(", ").append("barcode=").append(barcode).append(", ").append("page=").append(page) +
                ")";
    }
}
