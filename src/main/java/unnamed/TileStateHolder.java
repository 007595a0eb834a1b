/*
 * Publishes the full tile list and the selected subset through two state flows, and drives a
 * TileStateMachine from them. updateSelection rebuilds the selection from the current tiles, then
 * moves the machine's state and attempt counter according to selection size, loading tiles and
 * whether the repository has tiles. The query methods only read the flows' current values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TileStateHolder {
    public final TileRepository repository;
    public final MutableStateFlow tilesFlow;
    public final MutableStateFlow selectedFlow;
    public final LayoutHolder retryPolicy;
    public final TileStateMachine stateMachine;
    public final StateChangeListener addListener;
    public final StateChangeListener removeListener;
    public boolean started;
    public final Object owner;

    public TileStateHolder(Object owner, TileRepository repository) {
        this.owner = owner;
        this.repository = repository;
        // The machine receives this holder before the flows are assigned, so its constructor must
        // not read them.
        this.stateMachine = new TileStateMachine(this);

        EmptyList emptyList = EmptyList.INSTANCE;
        // Both flows start with the same empty list, so the getters never return null.
        this.tilesFlow = StateFlowFactory.create(emptyList);
        this.selectedFlow = StateFlowFactory.create(emptyList);

        this.retryPolicy = new LayoutHolder(
                new PackedOffset(0L), ComposeUiHelpers.OFFSET_CONVERTER,
                null, 12
        );
        addListener = new StateChangeListener(this, (byte) 0);
        removeListener = new StateChangeListener(this, (byte) 1);
    }

    /**
     * True if the machine reports loading or active, or if its state field is 2 (set by
     * updateSelection when several tiles are selected and one is loading).
     */
    public final boolean hasPendingState() {
        TileStateMachine c = this.stateMachine;
        return c.getState().isLoading() ||
                c.getState().isActive() ||
                c.state == 2;
    }

    public final List getTiles() {
        return (List) this.tilesFlow.getValue();
    }

    public final List getSelectedTiles() {
        return (List) this.selectedFlow.getValue();
    }

    /**
     * Stops at the first active selected tile; an empty selection gives false.
     */
    public final boolean hasActiveTile() {
        List wgs = getSelectedTiles();
        int len = wgs.size();
        int index = 0;
        boolean result = false;
        while (index < len) {
            boolean active = ((TileEntry) wgs.get(index++)).getState().isActive();
            if (active) {
                result = true;
                break;
            }
        }
        return result;
    }

    public final boolean hasActiveAction() {
        List wgs = getSelectedTiles();
        int index = 0;
        boolean result = false;
        int len = wgs.size();
        while (index < len) {
            boolean r = false;
            TileAction tileAction = ((TileEntry) wgs.get(index++)).getAction();
            // A selected entry without an action counts as inactive.
            if (tileAction != null) {
                r = tileAction.isActive();
            }
            if (r) {
                result = true;
                break;
            }
        }
        return result;
    }

    public final void updateSelection() {
        List wgs = getTiles();

        // A new list is built on each call; it keeps the order of the tiles flow.
        ArrayList<TileEntry> selected = new ArrayList<>();
        // Only selected tiles can set hasPending; an unselected loading tile is ignored.
        boolean hasPending = false;

        for (int index = 0, len = wgs.size(); index < len; index++) {
            TileEntry w = (TileEntry) wgs.get(index);
            if (w.isSelected()) {
                selected.add(w);
                if (w.getState().isLoading()) {
                    hasPending = true;
                }
            }
        }

        this.selectedFlow.setValue(selected);

        TileStateMachine c = this.stateMachine;
        TileStateHolder owner = c.owner;
        // retry is the machine's own RetryPolicy, not this holder's retryPolicy field.
        RetryPolicy retry = c.retryPolicy;

        // This check must come after setValue because it reads the selection back through the
        // machine's owner. Example: two selected tiles with one loading gives state 2 and
        // schedules attempt+1.
        if (owner.getSelectedTiles().size() > 1 && hasPending) {
            c.state = 2;
            retry.schedule(c.attempt + 1);
        } else {
            // With no tiles in the repository, state becomes 1, attempt takes retry.next() and the
            // UI is set to IDLE, whether or not anything is pending.
            if (!owner.repository.hasTiles()) {
                c.state = 1;
                c.attempt = retry.next();
                TileUiState uiState = TileUiState.IDLE;
                c.uiState.setValue(uiState);
            } else if (!hasPending) {
                c.state = 3;
                retry.schedule(c.attempt + 1);
            }
        }
        // Listeners are notified on every path, including when the state did not change.
        c.notifyChanged();
    }
}
