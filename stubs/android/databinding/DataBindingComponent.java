// Stand-in for the data-binding runtime (the library AAR is not on the class path): the component
// interface the binding compiler generates. This app binds no instance adapters, so it is empty.
package android.databinding;

public interface DataBindingComponent {
}
