/*
 * Holds a sequence's raw encoding and decodes it into the element array only when a caller needs
 * elements, a hash or a converted form. ensureParsed is the single path from bytes to elements.
 * Once it succeeds, encoded becomes null and every later call sees the parsed state. encode,
 * encodedLength and getObjects read encoded under the lock, and while it is still set they work
 * straight from the bytes without parsing. The other conversions go through toDERObject, which
 * forces the parse first.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;

public final class LazyDerSequence extends AsnObject {
  public final int tag;
  public byte[] encoded;

  public LazyDerSequence(int tag, byte[] encoded) {
    this.encoded = encoded;
    this.tag = tag;
  }

  // Decodes the stored encoding into the element array on first use.
  public final synchronized void ensureParsed() {
    // A null encoded means parsing has already happened, so repeat calls return at once. Because
    // the method is synchronized, two threads never parse the same bytes.
    if (encoded != null) {
      StreamParser parser = new StreamParser(tag, encoded);
      try {
        Primitive first = parser.readObject();
        Builder builder = first == null ? new Builder(0) : new Builder();
        for (Primitive current = first; current != null; current = parser.readObject()) {
          builder.add(current);
        }
        parser.close();
        // elements is assigned before encoded is cleared. If reading throws, the bytes stay in
        // place for encode and for a later attempt.
        elements = builder.build();
        encoded = null;
      } catch (IOException e) {
        // Read errors surface as an unchecked ParsingException that carries the original
        // IOException as its cause.
        throw new ParsingException("malformed ASN.1: " + e, e, (byte) 0);
      }
    }
  }

  @Override
  public final int hashCode() {
    ensureParsed();
    return super.hashCode();
  }

  @Override
  public final Iterator iterator() {
    ensureParsed();
    return super.iterator();
  }

  @Override
  public final void encode(Target out, boolean withTag) throws IOException {
    byte[] current;
    // The field is read once under the lock, so the null check and the write below use the same
    // snapshot even if ensureParsed clears the field in the meantime.
    synchronized (this) {
      current = encoded;
    }
    if (current != null) {
      // Unparsed bytes are written out directly under tag value 48 instead of being rebuilt from
      // elements.
      out.writeTagged(48, withTag, current);
    } else {
      super.toDERObject().encode(out, withTag);
    }
  }

  @Override
  public final int encodedLength(boolean explicit) {
    byte[] raw;
    synchronized (this) {
      raw = encoded;
    }
    // Like encode, this sizes the stored bytes while they exist and otherwise measures the parsed
    // form. Neither path triggers a parse of its own.
    return raw != null ? Target.encodedLengthOf(raw.length, explicit) : super.toDERObject().encodedLength(explicit);
  }

  @Override
  public final Primitive toASN1Primitive() {
    ensureParsed();
    return super.toASN1Primitive();
  }

  @Override
  public final Primitive toDERObject() {
    ensureParsed();
    return super.toDERObject();
  }

  @Override
  public final DLObject toDLObject() {
    // These three conversions build on toDERObject, so each of them forces the parse.
    return ((AsnObject) toDERObject()).toDLObject();
  }

  @Override
  public final CanonicalObject toCanonicalForm() {
    return ((AsnObject) toDERObject()).toCanonicalForm();
  }

  @Override
  public final EncodedObject toEncodedObject() {
    return ((AsnObject) toDERObject()).toEncodedObject();
  }

  @Override
  public final int size() {
    ensureParsed();
    return elements.length;
  }

  @Override
  public final Element getObjectAt(int index) {
    ensureParsed();
    return elements[index];
  }

  @Override
  public final Enumeration getObjects() {
    byte[] raw;
    synchronized (this) {
      raw = encoded;
    }
    // While still unparsed, a fresh parser streams over the bytes and reads one element ahead, so
    // enumerating never sets elements or clears encoded.
    if (raw != null) {
      ObjectEnumeration enumeration = new ObjectEnumeration();
      enumeration.parser = new StreamParser(tag, raw);
      enumeration.next = enumeration.readNext();
      return enumeration;
    }
    return new ChildEnumeration(this);
  }
}
