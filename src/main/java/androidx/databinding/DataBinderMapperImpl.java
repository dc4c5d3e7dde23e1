/*
 * The mapper that the data-binding runtime loads by this name, through reflection, when
 * DataBindingUtil is first used. As the data-binding compiler generates it, it adds the app's own
 * mapper, which in turn names the mappers of the libraries it depends on.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.daltadex.teams.DataBinderMapperImpl());
  }
}
