/*
 * Holds the fields of an X.509 to-be-signed certificate and turns them into an encodable sequence.
 * A cached encoding is returned instead when one is set and the system property allows it.
 */
package unnamed;

public final class TbsCertificateBuilder extends EncodableBase {
    public IntegerValue version;
    public IntegerValue serialNumber;
    public AlgorithmId signature;
    public DistinguishedName issuer;
    public ValidityPeriod validity;
    public DistinguishedName subject;
    public PublicKeyInfo subjectPublicKeyInfo;
    public EncodedSequence cachedTbsCertificate;
    public BitStringValue issuerUniqueId;
    public BitStringValue subjectUniqueId;
    public ExtensionSet extensions;

    public static void throwIllegalArgument(final String message) {
        throw new IllegalArgumentException(message);
    }

    @Override
    public final PrimitiveValue toPrimitive() {
        // The cached encoding is reused unless non-DER certificates are explicitly disallowed
        if (cachedTbsCertificate != null
            && (SystemProperties.getValue("org.bouncycastle.x509.allow_non-der_tbscert") == null
            || SystemProperties.isTrue("org.bouncycastle.x509.allow_non-der_tbscert"))) {
            return cachedTbsCertificate;
        }
        // A capacity of 10 covers every possible element: version, the six required fields, two
        // unique ids and extensions.
        final EncodableList ep = new EncodableList(10);
        // A version of 0 is left out, so tag 0 is written only for other versions.
        if (!version.hasValue(0)) {
            ep.add(new TaggedValue(true, 0, version, (byte) 1));
        }
        ep.add(serialNumber);
        ep.add(signature);
        ep.add(issuer);
        ep.add(validity);
        ep.add(subject);
        ep.add(subjectPublicKeyInfo);
        // Optional parts are added only when set, in the order the structure fixes, with tags 1
        // and 2 for the unique ids and 3 for extensions.
        if (issuerUniqueId != null) {
            ep.add(new TaggedValue(false, 1, issuerUniqueId, (byte) 1));
        }
        if (subjectUniqueId != null) {
            ep.add(new TaggedValue(false, 2, subjectUniqueId, (byte) 1));
        }
        if (extensions != null) {
            ep.add(new TaggedValue(true, 3, extensions, (byte) 1));
        }
        // The new sequence is not stored in cachedTbsCertificate, so each call without a cache
        // builds it afresh.
        final RepeatedFieldWriter cachedCert = new RepeatedFieldWriter(ep, (byte) 0);
        cachedCert.cachedSize = -1;

        return cachedCert;
    }
}
