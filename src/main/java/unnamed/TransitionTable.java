/*
 * Builds at class load a static TransitionMap keyed by ordered pairs of Modes. It holds PRIMARY to
 * PRIMARY, PRIMARY to SECONDARY and SECONDARY to PRIMARY.
 */
package unnamed;

public abstract class TransitionTable {
    public static final TransitionMap TABLE;

    static {
        int sourceKey = Modes.PRIMARY.id;
        unnamed.PairTransition transition0 = new unnamed.PairTransition(Modes.PRIMARY, Modes.PRIMARY, 1);
        int destinationKey = Modes.SECONDARY.id;
        unnamed.Transition transition1 = new unnamed.Transition(Modes.PRIMARY, Modes.SECONDARY, 0);
        unnamed.Transition transition2 = new unnamed.Transition(Modes.SECONDARY, Modes.PRIMARY, 0);
        unnamed.TransitionMap delegate = Presets.EMPTY;
        unnamed.TransitionMap map = new TransitionMap();
        // keys hold the first mode's id in the low six bits and the second mode's id above them
        int key = sourceKey | sourceKey << 6;
        map.put(key, transition0);
        // This key encodes first PRIMARY and second SECONDARY, and the next key the reverse; mode
        // ids must stay below 64 or the fields overlap.
        key = destinationKey << 6 | sourceKey;
        map.put(key, transition1);
        key = destinationKey | sourceKey << 6;
        map.put(key, transition2);
        TABLE = map;
    }

}
