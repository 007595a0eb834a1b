/*
 * Holds screen state as a flow started from lp.a and wrapped in a q03 store, plus an event channel
 * exposed through eventFlow; errorMessage starts null.
 */
package unnamed;

public final class StoreViewModel extends ed4 {

    public final co3 stateFlow;
    public final q03 stateStore;
    public final ov eventChannel;
    public final m00 eventFlow;
    public final BackupImporter host;
    public String errorMessage;

    public StoreViewModel(BackupImporter host) {
        super();
        this.host = host;
        this.stateFlow = wn1.k(lp.a);
        this.stateStore = new q03(this.stateFlow, null);
        this.eventChannel = g00.a(-2, 0, 6);
        this.eventFlow = new m00(this.eventChannel);
    }
}
