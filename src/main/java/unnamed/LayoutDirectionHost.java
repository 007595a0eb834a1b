package unnamed;

public interface LayoutDirectionHost extends Config2 {
    Listener getLayoutDirection();

    boolean isVisible();
}
