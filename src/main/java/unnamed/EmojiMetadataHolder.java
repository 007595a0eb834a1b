/*
 * Holds four untyped slots whose meaning depends on which of seven constructors built the
 * instance: a coroutine channel with completion hook, a view-model store with its factory, an
 * emoji codepoint table read from a metadata buffer, four state boxes, an action dispatcher with
 * registries, a list-backed map, or an ActionMode callback with cached wrappers and menus. Each
 * instance method casts the slots to the types that one constructor stored. registerHandler,
 * addAction, addPriorityAction and startDispatch need the Callback constructor. getOrCreate needs
 * the ModelStore one. The ActionMode methods need the Context one. Calling a method on a holder
 * built another way fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ActionMode;
import android.view.Menu;

import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.HashMap;

public final class EmojiMetadataHolder {
    public final Object dispatcher;
    public final Object lock;
    public final Object owner;
    public final Object registry;

    public EmojiMetadataHolder(Coroutine coroutine, CompletionTarget target, CompletionState completionState, SuspendTask suspendTask) {
        this.owner = coroutine;
        this.dispatcher = suspendTask;
        this.registry = CoroutineUtils.newChannel(Integer.MAX_VALUE, 0, 6);
        this.lock = new ChannelBuffer((byte) 10);
        // A completion hook is registered only when the coroutine context carries a job; without
        // one the holder never hears of completion.
        JobHandle job = (JobHandle) coroutine.getContext().get(JobKey.JOB);
        if (job != null) {
            job.onCompletion(new OwnerCallback(target, this, completionState, (byte) 28));
        }
    }

    public EmojiMetadataHolder(ModelStore store, Factory factory, ViewModelOwner viewModelOwner) {
        this.owner = store;
        this.dispatcher = factory;
        this.registry = viewModelOwner;
        this.lock = new DispatcherWrapper((byte) 3);
    }

    public EmojiMetadataHolder(Typeface typeface, MetadataReader metadataReader) {
        this.lock = typeface;
        this.owner = metadataReader;
        this.registry = new CodepointMap(1024);
        // vector lengths: the field at the offset points to the vector, whose first int is its length
        int listOffset = metadataReader.offset(6);
        int i = 0;
        // Reads the entry count as the length of the vector referenced at field offset 6, or 0
        // when that field is absent. The count sizes the char buffer, and the loop bound re-reads
        // the same field.
        int size = listOffset != 0 ? metadataReader.buffer.getInt(metadataReader.buffer.getInt(listOffset + metadataReader.position) + listOffset + metadataReader.position) : 0;
        this.dispatcher = new char[(size << 1)];
        int countOffset = metadataReader.offset(6);
        int count = countOffset != 0 ? metadataReader.buffer.getInt(metadataReader.buffer.getInt(countOffset + metadataReader.position) + countOffset + metadataReader.position) : 0;
        while (i < count) {
            CodepointEntry codepointEntry = new CodepointEntry(this, i);
            EntryTable item = codepointEntry.getItem();
            int codepointOffset = item.offset(4);
            Character.toChars(codepointOffset != 0 ? item.buffer.getInt(codepointOffset + item.position) : 0, (char[]) this.dispatcher, i << 1);
            EntryTable lengthTable = codepointEntry.getItem();
            int lengthOffset = lengthTable.offset(16);
            // Every entry must carry a non-empty vector at field 16. A zero or missing length
            // aborts construction, so i only advances on the success path.
            boolean hasCodepoints = (lengthOffset != 0 ? lengthTable.buffer.getInt(lengthTable.buffer.getInt(lengthOffset + lengthTable.position) + lengthOffset + lengthTable.position) : 0) > 0;
            if (hasCodepoints) {
                CodepointMap codepointMap = (CodepointMap) this.registry;
                EntryTable rangeTable = codepointEntry.getItem();
                int rangeOffset = rangeTable.offset(16);
                // Passes 0 and the last index of the entry's field-16 vector, so a vector of
                // length 2 gives the pair 0 and 1.
                codepointMap.put(codepointEntry, 0, (rangeOffset != 0 ? rangeTable.buffer.getInt(rangeTable.buffer.getInt(rangeOffset + rangeTable.position) + rangeOffset + rangeTable.position) : 0) - 1);
                i++;
            } else {
                Assertions.fail("invalid metadata codepoint length");
                throw null;
            }
        }
    }

    public EmojiMetadataHolder(long stateValue, long primaryOffset, long secondaryOffset) {
        this.owner = StateFactory.createState(new StateBox(stateValue));
        this.dispatcher = StateFactory.createState(new PackedOffset(primaryOffset));
        this.registry = StateFactory.createState(new PackedOffset(secondaryOffset));
        // Starts from the same primaryOffset as dispatcher but wraps it in a separate state
        // object, so the two can later diverge.
        this.lock = StateFactory.createState(new PackedOffset(primaryOffset));
    }

    public EmojiMetadataHolder(Callback callback) {
        this.owner = callback;
        this.dispatcher = new ActionDispatcher();
        Platform.newRegistry();
        this.registry = Platform.newRegistry();
        this.lock = Platform.newRegistry();
    }

    public EmojiMetadataHolder(PrivateKey decryptedPrivateKeyInfo) {
        boolean z = AssertionFlags.$assertionsOff;
        this.dispatcher = new ListHolder();
        // registry and dispatcher alias one ListHolder, so a change made through either field is
        // visible through the other.
        this.registry = this.dispatcher;
        this.lock = new HashMap();
        this.owner = decryptedPrivateKeyInfo;
    }

    public EmojiMetadataHolder(Context context, ActionMode.Callback callback) {
        this.dispatcher = context;
        this.owner = callback;
        this.registry = new ArrayList();
        this.lock = new CompactMap(0);
    }

    public static void registerHandler(EmojiMetadataHolder emojiMetadataHolder, ActionHandler actionHandler) {
        // These getClass calls throw NullPointerException on a null holder or handler before
        // anything is registered.
        emojiMetadataHolder.getClass();
        actionHandler.getClass();
        // Only a handler newly accepted by the registry proceeds; a duplicate add leaves the
        // dispatcher untouched.
        if (((Registry) emojiMetadataHolder.registry).add(actionHandler)) {
            ActionDispatcher actionDispatcher = (ActionDispatcher) emojiMetadataHolder.dispatcher;
            // A handler already bound to a holder is reported and not inserted, even though the
            // registry has just accepted it.
            if (actionHandler.owner != null) {
                Assertions.failWithValue(actionHandler, "' is already registered with a dispatcher", "Handler '");
                return;
            }
            // Inserting at the front puts the most recently registered handler first. The owner is
            // set before onHandlersChanged runs so the dispatcher sees the binding.
            actionDispatcher.handlers.addFirst(actionHandler);
            actionHandler.owner = emojiMetadataHolder;
            actionDispatcher.onHandlersChanged();
        }
    }

    public final void addAction(Action action) {
        // Plain actions are registered with priority -1, and only when the registry reports them
        // as new.
        if (((Registry) this.lock).add(action)) {
            ((ActionDispatcher) this.dispatcher).register(this, action, -1);
        }
    }

    public final void addPriorityAction(PriorityAction priorityAction, int i) {
        // Only priorities 0 and 1 are accepted. For example, 2 is reported as unsupported and the
        // action is neither recorded nor registered.
        if (!(i == 1 || i == 0)) {
            Assertions.reportFailure(InlineHelpers.concat("Unsupported priority value: ", i));
        } else if (((Registry) this.lock).add(priorityAction)) {
            ((ActionDispatcher) this.dispatcher).register(this, priorityAction, i);
        }
    }

    public final void startDispatch(Action action, DispatchCallback dispatchCallback) {
        ActionDispatcher actionDispatcher = (ActionDispatcher) this.dispatcher;
        // Dispatch starts only from state 0. Setting state to -1 makes a second call before a
        // reset do nothing.
        if (actionDispatcher.state == 0) {
            ActionHandler handler = actionDispatcher.findHandler(-1);
            actionDispatcher.activeHandler = handler;
            actionDispatcher.state = -1;
            actionDispatcher.currentAction = action;
            if (dispatchCallback != null) {
                if (handler != null) {
                    // The handler gets its own DispatchState. eventState is filled only while it
                    // is still null, so an earlier recorded state is kept.
                    handler.dispatchState = new DispatchState(dispatchCallback, -1);
                    handler.onStart(dispatchCallback);
                }
                actionDispatcher.eventState.compareAndSet(null, new DispatchState(dispatchCallback, -1));
            }
        }
    }

    public final ActionModeWrapper getActionModeWrapper(ActionModeBase actionModeBase) {
        ArrayList wrappers = (ArrayList) this.registry;
        int size = wrappers.size();
        // Searches by identity, skipping null entries. On a miss a new wrapper is created and
        // cached, so later calls for the same mode reuse it.
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) wrappers.get(i);
            if (wrapper != null && wrapper.actionMode == actionModeBase) {
                return wrapper;
            }
        }
        ActionModeWrapper created = new ActionModeWrapper((Context) this.dispatcher, actionModeBase);
        wrappers.add(created);
        return created;
    }

    public final ClosEableRegistryPlaceholder getOrCreate(ModelType modelType, String str) {
        ClosEableRegistryPlaceholder model;
        // Lookup, creation and replacement run under the store's lock, so two callers asking for
        // the same key cannot both install a model.
        synchronized ((DispatcherWrapper) this.lock) {
            ClosEableRegistryPlaceholder existing = (ClosEableRegistryPlaceholder) ((ModelStore) this.owner).map.get(str);
            // A stored model of the wrong type, or none at all, falls through to creation. That
            // new model then replaces the old one.
            if (modelType.isInstance(existing)) {
                Factory factory = (Factory) this.dispatcher;
                if (factory instanceof SavedStateFactory) {
                    SavedStateFactory savedStateFactory = (SavedStateFactory) factory;
                    existing.getClass();
                    LifecycleHolder lifecycle = savedStateFactory.lifecycle;
                    // Saved-state handles are attached only when the factory is a
                    // SavedStateFactory whose lifecycle is set.
                    if (lifecycle != null) {
                        StateRegistryHolder stateRegistry = savedStateFactory.registry;
                        stateRegistry.getClass();
                        HandleAttacher.attach(existing, stateRegistry, lifecycle);
                    }
                }
                existing.getClass();
                model = existing;
            } else {
                ExtrasMap extras = new ExtrasMap((ViewModelOwner) this.registry);
                DispatcherWrapper key = ExtrasKeys.KEY_NAME;
                // The extras passed to the factory carry the lookup key under ExtrasKeys.KEY_NAME.
                extras.values.put(key, str);
                Factory factory = (Factory) this.dispatcher;
                try {
                    // Tries the richest factory entry point first. Each AbstractMethodError drops
                    // to an older signature: type with extras, then raw class with extras, then
                    // class alone.
                    model = factory.createForType(modelType, extras);
                } catch (AbstractMethodError error) {
                    try {
                        model = factory.createWithExtras(modelType.type, extras);
                    } catch (AbstractMethodError fallbackError) {
                        model = factory.create(modelType.type);
                    }
                }
                ModelStore store = (ModelStore) this.owner;
                model.getClass();
                ClosEableRegistryPlaceholder previous = (ClosEableRegistryPlaceholder) store.map.put(str, model);
                // A model displaced under the same key is cleared after the new one is stored.
                if (previous != null) {
                    previous.clear();
                }
            }
        }
        return model;
    }

    public final boolean onActionItemClicked(ActionModeBase actionModeBase, MenuItemProxy item) {
        // Both the mode and the menu item are wrapped before reaching the platform callback. The
        // mode wrapper is cached, but a new item wrapper is built on every click.
        return ((ActionMode.Callback) this.owner).onActionItemClicked(getActionModeWrapper(actionModeBase), new MenuItemWrapper((Context) this.dispatcher, item));
    }

    public final boolean onCreateActionMode(ActionModeBase actionModeBase, MenuKey menuKey) {
        ActionMode.Callback callback = (ActionMode.Callback) this.owner;
        ActionModeWrapper wrapper = getActionModeWrapper(actionModeBase);
        CompactMap menus = (CompactMap) this.lock;
        Menu menu = (Menu) menus.get(menuKey);
        // Menus are wrapped once per MenuKey and cached, so repeated creation for the same menu
        // reuses the wrapper.
        if (menu == null) {
            menu = new MenuWrapper((Context) this.dispatcher, menuKey);
            menus.put(menuKey, menu);
        }
        return callback.onCreateActionMode(wrapper, menu);
    }
}
