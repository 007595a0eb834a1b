/*
 * Returns a CacheEntry for an arranger and bias. It reuses the static defaultEntry when both are
 * the defaults, and otherwise keeps one entry in the composer's remembered slot. Each path opens
 * and closes its own group, so the slot layout stays consistent whichever path runs.
 */
package unnamed;

public abstract class ComposeMemo {
    public static final CacheEntry defaultEntry = new CacheEntry(Arrangers.Default, JobKey.DEFAULT);

    public static final CacheEntry rememberCachedEntry(SizeArranger arranger, HorizontalBias bias, GroupComposer $composer, int $changed) {
        CacheEntry rememberCachedEntry;
        if(arranger.equals(Arrangers.Default) && ComposeUiHelpers.equalsNullable(bias, JobKey.DEFAULT)) {
            $composer.startGroup(-1446604504);
            $composer.endGroup(false);
            rememberCachedEntry = defaultEntry;
        } else {
            $composer.startGroup(-1446550657);
            // Recreate the entry when either argument changed since the last composition
            boolean invalid$iv = ((($changed & 14 ^ 6) > 4 && $composer.changed(arranger)) || ($changed & 6) == 4)
                    | ((($changed & 112 ^ 48) > 32 && $composer.changed(bias)) || ($changed & 48) == 32);
            Object value = $composer.rememberedValue();
            // An entry is also built when rememberedValue returns Defaults.defaultInstance instead
            // of a stored entry.
            if(invalid$iv || value == Defaults.defaultInstance) {
                value = new CacheEntry(arranger, bias);
                $composer.updateRememberedValue(value);
            }
            rememberCachedEntry = (CacheEntry) value;
            $composer.endGroup(false);
        }
        return rememberCachedEntry;
    }
}
