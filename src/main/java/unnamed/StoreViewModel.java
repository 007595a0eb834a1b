/*
 * The backup screen's view model: holds screen state as a flow started from IdleState and exposed
 * read-only as stateStore, plus an event channel exposed through eventFlow; errorMessage starts
 * null.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StoreViewModel extends ViewModel {

    public final MutableStateFlow<Object> stateFlow;
    public final StateFlow<Object> stateStore;
    public final Channel<ap> eventChannel;
    public final Flow<ap> eventFlow;
    public final BackupImporter host;
    public String errorMessage;

    public StoreViewModel(BackupImporter host) {
        super();
        this.host = host;
        this.stateFlow = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
        this.stateStore = FlowKt.asStateFlow(this.stateFlow);
        this.eventChannel = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        this.eventFlow = FlowKt.receiveAsFlow(this.eventChannel);
    }
}
