/*
 * Routes Android drag events for one view to a DragHandler tree and a list of DragListener
 * observers. Each call wraps the DragEvent once and picks the handler method by action. Only drag
 * start and drop can return true; other actions return false.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

public final class DragEventDispatcher implements View.OnDragListener, DragSource {
    public final DragHandler dragHandler = new DragHandler(null, 3);
    public final BoundedList listeners = new BoundedList(0);

    public final DragHelper dragHelper = new DragHelper(this);

    @Override
    public final boolean onDrag(View view, final DragEvent dragEvent) {
        DragEventWrapper dragEventWrapper = new DragEventWrapper(dragEvent);
        DragHandler handler = dragHandler;
        BoundedList listeners = this.listeners;
        boolean result = false;

        switch (dragEvent.getAction()) {
            // The handler itself is visited first, and its descendants are traversed only if that
            // visit says to continue. The buffer value set by the traversal becomes the return
            // value, which Android reads as whether this view wants further events for this drag.
            case DragEvent.ACTION_DRAG_STARTED: {
                Buffer buffer = new Buffer();
                DragTraversal visitable = new DragTraversal(dragEventWrapper, handler, buffer, (byte) 14);
                if (visitable.visit(handler) == TraversalResult.ContinueTraversal) {
                    NodeTraversal.traverse(handler, visitable);
                }
                result = buffer.value;
                // Every registered listener is then told of the start.
                BoundedIterator iterator = new BoundedIterator(listeners);

                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    DragListener listener = (DragListener) next;
                    listener.onDragEvent(dragEventWrapper);
                }
                break;
            }
            case DragEvent.ACTION_DRAG_ENTERED: {
                handler.onDragEntered(dragEventWrapper);
                break;
            }
            case DragEvent.ACTION_DRAG_EXITED: {
                handler.onDragExited(dragEventWrapper);
                break;
            }
            case DragEvent.ACTION_DRAG_LOCATION: {
                handler.onDragLocation(dragEventWrapper);
                break;
            }
            case DragEvent.ACTION_DROP: {
                result = handler.onDragDrop(dragEventWrapper);
                break;
            }
            case DragEvent.ACTION_DRAG_ENDED: {
                handler.onDragEnded(dragEventWrapper);
                // Listeners are cleared only when the drag ends, after the handler has seen the
                // end event.
                listeners.clear();
                break;
            }
        }

        return result;
    }

    }
