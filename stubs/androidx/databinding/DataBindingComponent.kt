// Stand-in for the DataBindingComponent that the data-binding compiler generates in each app (no compiler
// runs here): the app declares no binding adapters, so it has no members. DataBinderMapper and the
// DataBinderMapperImpl classes name it.
package androidx.databinding

interface DataBindingComponent
