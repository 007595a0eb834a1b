/*
 * Produces a default value for one kind fixed at construction, building a new object on each get()
 * call wherever the case allocates one. The remaining kinds try to build a window layout
 * extensions adapter through a class loader and reflection helper, and return null on any failure.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public final class DefaultStateFactory implements ValueSupplier {
  public final byte kind;

  public DefaultStateFactory(byte kind) {
    this.kind = kind;
  }

  @Override
  public final Object get() {
    Object value;
    switch (kind) {
      case 0 -> {
        value = new ValueHolder(Defaults.defaultInstance);
      }
      case 1 -> {
        value = new FloatHolder(0.0f);
      }
      case 2 -> {
        value = StateUtils.wrapState(Empties.LIST);
      }
      case 3 -> {
        // Kinds 3, 4 and 5 give the same result, as do kinds 6, 7 and 18.
        value = StateUtils.wrapState(Boolean.FALSE);
      }
      case 4 -> {
        value = StateUtils.wrapState(Boolean.FALSE);
      }
      case 5 -> {
        value = StateUtils.wrapState(Boolean.FALSE);
      }
      case 6 -> {
        value = StateUtils.wrapState(null);
      }
      case 7 -> {
        value = StateUtils.wrapState(null);
      }
      // Kinds 8 and 9 return null directly, unlike 6, 7 and 18, which return a wrapper around
      // null.
      case 8, 9 -> {
        value = null;
      }
      case 10 -> {
        value = NullValue.INSTANCE;
      }
      case 11 -> {
        value = new LongHolder(0L);
      }
      case 12 -> {
        value = new LongHolder(0L);
      }
      case 13 -> {
        value = NoopEffect.INSTANCE;
      }
      case 15 -> {
        // The zero offset is packed into one long before it is wrapped.
        long packedOffset = OffsetUtils.packOffset(0.0f, 0.0f);
        value = new OffsetHolder(packedOffset);
      }
      case 16 -> {
        value = Boolean.TRUE;
      }
      case 17 -> {
        value = u94.a;
      }
      case 18 -> {
        value = StateUtils.wrapState(null);
      }
      case 14 -> {
        Placeholder placeholder = PlaceholderDefaults.INSTANCE;
        value = EmptyTransform.INSTANCE;
      }
      default -> {
        value = null;
        try {
          // A null class loader skips the provider and leaves value null.
          ClassLoader classLoader = WindowSupport.class.getClassLoader();
          WindowLayoutProvider provider = null;
          if (classLoader != null) {
            provider = new WindowLayoutProvider(
                    classLoader,
                    new ReflectionAdapter(classLoader, (byte) 0));
          }

          if (provider != null) {
            WindowLayoutComponent component = provider.getWindowLayoutComponent();
            if (component != null) {
              ReflectionAdapter adapter = new ReflectionAdapter(classLoader, (byte) 0);
              // The highest matching tier wins: version 7 satisfies >= 6 and gets ExtensionsV6,
              // while 0 or a negative version gets ExtensionsFallback.
              int version = ExtensionsVersion.getVersion();
              if (version >= 9) {
                value = new ExtensionsV9(component, adapter);
              } else if (version >= 6) {
                value = new ExtensionsV6(component, adapter);
              } else if (version >= 2) {
                value = new ExtensionsV2(component, adapter);
              } else if (version == 1) {
                value = new ExtensionsV1(component, adapter);
              } else {
                value = new ExtensionsFallback();
              }
            } else {
              value = null;
            }
          }
        } catch (Throwable ignored) {
        }
      }
    }
    return value;
  }
}
