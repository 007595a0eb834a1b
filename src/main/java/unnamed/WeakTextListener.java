/*
 * Relays text, finish and pointer callbacks to one weakly held target chosen at construction: a
 * ServiceHolder in mode 0 or a ViewModelBase in mode 1. Because only a WeakReference is held, the
 * target can be collected, and after that every callback returns without effect. For a view model,
 * each callback type posts to its own LiveValue field, created on first use. Text events go to
 * messageValue, finish flags to stateUpdateValue and pointer events to titleEventValue.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakTextListener extends TextWatcherBase {
    // 0 when the reference holds a ServiceHolder, 1 when it holds a ViewModelBase
    public final byte mode;
    /**
     * Raw WeakReference; each callback casts get() according to mode.
     */
    public final WeakReference targetRef;

    public WeakTextListener(ServiceHolder holder) {
        super();
        this.mode = 0;
        this.targetRef = new WeakReference(holder);
    }

    public WeakTextListener(ViewModelBase viewModel) {
        super();
        this.mode = 1;
        this.targetRef = new WeakReference(viewModel);
    }

    @Override
    public void onTextChanged(int i, CharSequence charSequence) {
        // Any mode other than 0 takes the view model path, although the constructors only set 0 or
        // 1.
        switch (this.mode) {
            case 0:
                ServiceHolder serviceHolder = (ServiceHolder) targetRef.get();
                if (serviceHolder != null) {
                    serviceHolder.primaryService.getClass();
                    serviceHolder.secondaryService.getClass();
                    return;
                }
                return;
            default:
                // Text changes are dropped when the view model is destroyed or inactive;
                // onFinished and onEvent check only active.
                if (targetRef.get() != null && !((ViewModelBase) targetRef.get()).destroyed && ((ViewModelBase) targetRef.get()).active) {
                    ViewModelBase viewModel = (ViewModelBase) targetRef.get();
                    TextEvent event = new TextEvent(i, charSequence);
                    LiveValue messageValue = viewModel.messageValue;
                    // The new LiveValue is stored back on the view model, so later events reuse
                    // the same instance.
                    if (messageValue == null) {
                        messageValue = new LiveValue();
                        viewModel.messageValue = messageValue;
                    }
                    ViewModelBase.postValue(messageValue, event);
                    return;
                }
                return;
        }
    }

    @Override
    public void onFinished() {
        switch (this.mode) {
            case 0:
                ServiceHolder serviceHolder = (ServiceHolder) targetRef.get();
                if (serviceHolder != null) {
                    serviceHolder.secondaryService.getClass();
                    return;
                }
                return;
            default:
                if (targetRef.get() != null && ((ViewModelBase) targetRef.get()).active) {
                    ViewModelBase viewModel = (ViewModelBase) targetRef.get();
                    LiveValue stateUpdateValue = viewModel.stateUpdateValue;
                    if (stateUpdateValue == null) {
                        stateUpdateValue = new LiveValue();
                        viewModel.stateUpdateValue = stateUpdateValue;
                    }
                    // Only Boolean.TRUE is ever posted from this path.
                    ViewModelBase.postValue(stateUpdateValue, Boolean.TRUE);
                    return;
                }
                return;
        }
    }

    @Override
    public void onEvent(ws pointerEvent) {
        switch (this.mode) {
            case 0:
                ServiceHolder serviceHolder = (ServiceHolder) targetRef.get();
                if (serviceHolder != null) {
                    serviceHolder.secondaryService.getClass();
                    return;
                }
                return;
            default:
                if (targetRef.get() == null || !((ViewModelBase) targetRef.get()).active) {
                    return;
                }
                // Worked example: flags 0x8003 masks to 3, which is nonzero, so kind becomes 2
                // unless FlagUtils.isExcluded(flags) is true. Flags 0x8000 masks to 0, so kind
                // stays -1. Events whose kind is not -1 are posted unchanged.
                int flags;
                // an unset kind (-1) is resolved from the view model's flags
                ws withToolType = pointerEvent.kind == -1
                        ? new ws(pointerEvent.payload, ((flags = ((ViewModelBase) targetRef.get()).flags) & 0x7fff) != 0 && !FlagUtils.isExcluded(flags) ? 2 : -1)
                        : pointerEvent;
                ViewModelBase viewModelBase = (ViewModelBase) targetRef.get();
                LiveValue titleEventValue = viewModelBase.titleEventValue;
                if (titleEventValue == null) {
                    titleEventValue = new LiveValue();
                    viewModelBase.titleEventValue = titleEventValue;
                }
                ViewModelBase.postValue(titleEventValue, withToolType);
                return;
        }
    }
}
