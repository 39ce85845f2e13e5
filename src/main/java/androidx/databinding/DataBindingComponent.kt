package androidx.databinding

/** The component interface the data-binding compiler would generate; this app declares no binding adapters. */
interface DataBindingComponent
