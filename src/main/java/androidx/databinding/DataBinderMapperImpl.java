package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name; the app's mapper brings in the
 * libraries' mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talrodex.vassar.DataBinderMapperImpl());
  }
}
