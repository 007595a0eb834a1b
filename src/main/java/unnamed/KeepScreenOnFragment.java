/*
 * Keeps the host view's screen on while at least one such fragment is started. It does this by
 * counting starts and stops on a counter shared through the host.
 */
package unnamed;

public final class KeepScreenOnFragment extends BaseFragment {
    @Override
    public final void onStart() {
        OwnerView ownerView = (OwnerView) ContentSetter.requireHost(this);
        ownerView.keepScreenOnCount += 1;
        ownerView.getView().setKeepScreenOn(ownerView.keepScreenOnCount > 0);
    }

    @Override
    public final void onStop() {
        OwnerView ownerView = (OwnerView) ContentSetter.requireHost(this);
        ownerView.keepScreenOnCount -= 1;
        ownerView.getView().setKeepScreenOn(ownerView.keepScreenOnCount > 0);
    }

    public KeepScreenOnFragment() {}
}
