/*
 * Loads typefaces for a key of family, weight, style and synthesis through a shared TypefaceCache
 * whose monitor guards each cache access. requestFont shifts the weight by the settings'
 * weightAdjustment and then calls loadFont. loadFont returns a cacheable hit, drops a
 * non-cacheable one, or builds a typeface with the factory in fontFactory and stores it. Despite
 * the names, lock holds the cache and cache holds the settings.
 */
package unnamed;

public final class FontLoader implements FontLoaderApi {
    public final TypefaceCache lock;
    public final FontSettings cache;
    public final ValueHolder fontFactory;

    public FontLoader(FontResourceLoader context, FontSettings cache) {

        TypefaceCache loader = TypefaceCaches.GLOBAL;

        FallbackHandler dispatcher = FontHandlers.DEFAULT;

        DispatcherRef scope = Dispatch.DEFAULT;
        dispatcher.getClass();
        CommonHelpers.scopeOf(ContextOps.combine(dispatcher, scope)
                .plus(ContextDefaults.DEFAULT)
                .plus(new ParentJob(null)));

        this.cache = cache;
        this.lock = loader;
        this.fontFactory = new ValueHolder((byte) 19);

        new FontLoaderCallback(this, (byte) 1);
    }

    public final LoadedTypeface loadFont(TypefaceKey key) {
        TypefaceCache lock = this.lock;

        synchronized ((SyncLock) lock.monitor) {
            Object cached = ((BoundedCache) lock.entries).get(key);
            if (cached != null) {
                LoadedTypeface font = (LoadedTypeface) cached;
                if (font.cacheable) {
                    return font;
                }

                BoundedCache inner = (BoundedCache) lock.entries;
                Object removed;

                // Removal uses the inner map's own monitor and decrements size only if a mapping
                // was present; entryRemoved runs after that lock is released.
                synchronized (inner.monitor) {
                    removed = inner.store.map.remove(key);
                    if (removed != null) {
                        inner.size--;
                    }
                }

                if (removed != null) {
                    inner.entryRemoved(key, removed, null);
                }
            }
        }

        LoadedTypeface result;
        // Building runs without the lock, so two threads may build the same key; each returns its
        // own result, but the cache keeps whichever was stored first.
        try {
            FontSource type = key.family;
            int style = key.style;
            FontWeightValue weight = key.weight;
            TypefaceFactory factory = (TypefaceFactory) this.fontFactory.value;

            // A null family is treated like the default source; a source of any other type is
            // reported as a load failure.
            if (type instanceof DefaultFontSource || type == null) {
                result = new LoadedTypeface(factory.createDefault(weight, style));
            } else if (type instanceof NamedFontSource) {

                result = new LoadedTypeface(factory.createNamed((NamedFontSource) type, weight, style));
            } else {
                result = null;
            }

            if (result == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }


        synchronized ((SyncLock) lock.monitor) {
            if (((BoundedCache) lock.entries).get(key) == null && result.cacheable) {
                ((BoundedCache) lock.entries).put(key, result);
            }
        }

        return result;
    }

    public final LoadedTypeface requestFont(FontSource fontFamily, FontWeightValue requestedWeight, int fontStyle, int fontSynthesis) {

        int cacheWeight = this.cache.weightAdjustment;

        // 0 and Integer.MAX_VALUE both leave the weight unchanged; otherwise the sum is passed
        // through coerceIn with bounds 1 and 1000, so 400 with an adjustment of 300 asks for 700.
        if (cacheWeight != 0 && cacheWeight != 2147483647) {

            int adjusted = requestedWeight.value;
            int result = adjusted + cacheWeight;

            result = CommonHelpers.coerceIn(result, 1, 1000);

            requestedWeight = new FontWeightValue(result);
        }

        TypefaceKey key = new TypefaceKey(fontFamily, requestedWeight, fontStyle, fontSynthesis);

        return this.loadFont(key);
    }
}
