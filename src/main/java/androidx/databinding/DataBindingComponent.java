/*
 * The component interface that the data-binding compiler generates for an app. This app declares
 * no instance binding adapters, so it has no getters; the binding classes and the mapper pass it
 * through unchanged.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
