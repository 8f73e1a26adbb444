// Stand-in for the mapper the data-binding compiler writes into the app build: it merges the
// app module's mapper, which brings in the mappers of the modules it depends on.
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valledor.landleveler.DataBinderMapperImpl());
    }
}
