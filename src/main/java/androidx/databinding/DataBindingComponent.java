package androidx.databinding;

/** Normally generated per app; this app has no binding adapters, so it is empty. */
public interface DataBindingComponent {
}
