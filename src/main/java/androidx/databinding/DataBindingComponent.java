package androidx.databinding;

/**
 * Generated for the app's data binding: its layouts use no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
