// Stand-in for the data binding runtime's DataBindingComponent: the (here empty) set of binding
// adapters handed to every binding.
package androidx.databinding;

public interface DataBindingComponent {
}
