/*
 * A two-argument function whose behaviour is picked by kind, with each branch casting the receiver
 * and arguments to its own types. Kind 1 reacts to a toggle change. Kind 0 and the default fetch a
 * thumbnail from a cache by a prefixed id, and kinds 2 and 3 both copy from a ByteSource into a
 * consumer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.ThumbnailLoadParts.Toggle;
import unnamed.ThumbnailLoadParts.WidgetUpdater2;
import unnamed.ThumbnailLoadParts.ContinuationTask;
import unnamed.ThumbnailLoadParts.Results;
import unnamed.ThumbnailLoadParts.ResultAssigner;
import unnamed.ThumbnailLoadParts.ContinuationInterceptor;
import unnamed.ThumbnailLoadParts.TaskHandle;
import unnamed.ThumbnailLoadParts.PaneState;
import unnamed.ThumbnailLoadParts.ContentSetter;
import unnamed.ThumbnailLoadParts.SheetState;
import unnamed.ThumbnailLoadParts.ContentState;
import unnamed.ThumbnailLoadParts.ContentWrapper;
import unnamed.ThumbnailLoadParts.ByteSource;
import unnamed.ThumbnailLoadParts.ByteStreamsKt;

public final class DispatchLambda2 extends FunctionReferenceImpl implements Function2 {
  public final byte kind;

  public DispatchLambda2(int nParams, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
    super(nParams, receiver, owner, name, signature, flags);
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object id, Object history) {
    switch (kind) {
      case 1:
        Toggle oldToggle = (Toggle) id;
        Toggle newToggle = (Toggle) history;
        WidgetUpdater2 handler = (WidgetUpdater2) receiver;
        // Nothing happens when the handler is disabled or the on state did not change.
        if (handler.enabled) {
          boolean state = newToggle.isOn();
          if (state != oldToggle.isOn()) {
            Function1 callback = handler.onToggle;
            if (callback != null) {
              callback.invoke(Boolean.valueOf(state));
            }
            if (state) {
              // Switching on launches a task, then collects a TaskHandle into handle through
              // ResultAssigner, starts it if present and stores it. The detail pane refreshes only
              // when it exists and its settings are visible.
              Async.launch(1, null, handler.getScope(), new ContinuationTask(handler, null, (byte) 8));
              Results handle = new Results();
              ContinuationInterceptor.dispatch(handler, new ResultAssigner(handle, handler, (byte) 1));
              TaskHandle task = (TaskHandle) handle.value;
              if (task != null) task.start();
              else task = null;
              handler.task = task;
              PaneState currentPane = handler.detailPane;
              if (currentPane != null && currentPane.getSettings().visible) {
                handler.refresh();
              }
            } else {
              // Switching off cancels and clears the stored task and always refreshes.
              TaskHandle task = handler.task;
              if (task != null) task.cancel();
              handler.task = null;
              handler.refresh();
            }
            ContentSetter.forWidget(handler).apply();
            SheetState sheet = handler.sheet;
            if (sheet != null) {
              ContentState pending = handler.pendingContent;
              // When on, any pending content is wrapped and sent first, then a fresh ContentState
              // is sent and kept as pending. When off, only existing pending content is wrapped,
              // sent and cleared. So after on the pending field holds the new root, and after off
              // it is null.
              if (state) {
                if (pending != null) {
                  handler.transition(sheet, new ContentWrapper(pending));
                  handler.pendingContent = null;
                }
                ContentState root = new ContentState();
                handler.transition(sheet, root);
                handler.pendingContent = root;
              } else if (pending != null) {
                handler.transition(sheet, new ContentWrapper(pending));
                handler.pendingContent = null;
              }
            }
          }
        }
        return Unit.INSTANCE;
      case 0:
        String threadId = (String) id;
        Continuation continuation = (Continuation) history;
        ThumbnailCacheStore store = ((DocumentListViewModel) receiver).cache;
        // getClass throws NullPointerException on a null cache before the load starts.
        store.getClass();
        // The cache key is the id with a thumb- prefix, so id 42 gives thumb-42. The continuation
        // is passed on so the load can suspend.
        return store.getOrLoad("thumb-" + threadId, new ThumbnailLoadBlock(threadId, store, null, (byte) 4), continuation);
      case 2:
        Function1 consumer = (Function1) id;
        Continuation continuationRaw = (Continuation) history;
        return ByteStreamsKt.copy((ByteSource) receiver, consumer, continuationRaw);
      case 3:
        Function1 otherConsumer = (Function1) id;
        Continuation otherContinuation = (Continuation) history;
        return ByteStreamsKt.copy((ByteSource) receiver, otherConsumer, otherContinuation);
      default:
        String versionId = (String) id;
        Continuation loadContinuation = (Continuation) history;
        ThumbnailCacheStore provider = (ThumbnailCacheStore) receiver;
        provider.getClass();
        return provider.getOrLoad("thumb-" + versionId, new ThumbnailLoadBlock(versionId, provider, null, (byte) 4), loadContinuation);
    }
  }
}
